/*
 * Holds the step sequences both FTP clients must pass, run in order. uploadDownloadAndList leaves
 * /x/y/a.txt and an empty /x/z. deleteAndDisconnect then removes that file and ends the session.
 * Each result is checked both through the client and by reading root/srv directly on disk.
 */
package work.heling.file.ftp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import work.heling.file.RoFileAttr;

/**
 * The RiFtpInterface jobs both clients share, run against a connected client whose server stores
 * its files under root/srv.
 */
class RiFtpInterfaceChecks
{
    /**
     * Needs a connected client and an empty server tree. The text's length is compared with the
     * remote file size, so the text must be ASCII for characters to equal bytes.
     */
    static void uploadDownloadAndList(RiFtpInterface client, Path root, String text) throws Exception
    {
        Path local = Files.writeString(root.resolve("a.txt"), text);
        assertTrue(client.uploadFile("/x/y", "a.txt", local.toString()));
        Path remoteDir = root.resolve("srv/x/y");
        assertEquals(text, Files.readString(remoteDir.resolve("a.txt")));
        // Listing the server folder shows that the upload left no extra or temporary file beside
        // a.txt.
        assertEquals(List.of("a.txt"), Files.list(remoteDir).map(p -> p.getFileName().toString()).collect(Collectors.toList()));

        assertTrue(client.isDirExist("/x/y"));
        assertFalse(client.isDirExist("/none"));
        // An existing file path still does not count as a directory.
        assertFalse(client.isDirExist("/x/y/a.txt"));
        assertTrue(client.cdDir("/x"));
        assertFalse(client.cdDir("/none"));
        // /x/z does not exist yet, so this call must both create it and enter it.
        assertTrue(client.createAndCdDir("/x/z"));
        assertTrue(Files.isDirectory(root.resolve("srv/x/z")));

        Path dl = Files.createDirectory(root.resolve("dl"));
        assertTrue(client.downloadFile("/x/y", "a.txt", dl.toString(), "b.txt"));
        assertEquals(text, Files.readString(dl.resolve("b.txt")));
        try (InputStream is = client.downloadFile("/x/y", "a.txt"))
        {
            assertEquals(text, new String(is.readAllBytes()));
        }
        // A missing file gives null rather than an empty stream.
        assertNull(client.downloadFile("/x/y", "missing.txt"));
        // A missing directory must not fall back to the working directory, which holds a.txt.
        assertTrue(client.cdDir("/x/y"));
        assertFalse(client.downloadFile("/none", "a.txt", dl.toString(), "c.txt"));
        assertNull(client.downloadFile("/none", "a.txt"));

        List<RoFileAttr> top = client.traverseDirectory("/x", false);
        assertEquals(List.of("y", "z"), top.stream().map(RoFileAttr::getFileName).sorted().collect(Collectors.toList()));
        assertTrue(top.stream().allMatch(RoFileAttr::isDirectory));
        // The recursive listing of /x holds y, z and y/a.txt, 3 entries, and each file carries its
        // full path from the root.
        List<RoFileAttr> all = client.traverseDirectory("/x", true);
        assertEquals(3, all.size());
        RoFileAttr file = all.stream().filter(f -> !f.isDirectory()).findFirst().get();
        assertEquals("/x/y/a.txt", file.getFilePath());
        assertEquals(text.length(), file.getFileSize());
    }

    static void deleteAndDisconnect(RiFtpInterface client, Path root)
    {
        assertTrue(client.cdDir("/x/y"));
        assertFalse(client.deleteFile("/none", "a.txt"));
        assertTrue(client.deleteFile("/x/y", "a.txt"));
        assertFalse(Files.exists(root.resolve("srv/x/y/a.txt")));
        // A second delete of the same file fails, so the result reflects whether a file was
        // actually removed.
        assertFalse(client.deleteFile("/x/y", "a.txt"));
        client.disconnect();
    }
}
