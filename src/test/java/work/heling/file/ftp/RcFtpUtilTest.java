package work.heling.file.ftp;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import work.heling.file.RoFileAttr;

class RcFtpUtilTest
{
    @TempDir
    static Path root;

    static FtpServer server;
    static int port;

    @BeforeAll
    static void start() throws Exception
    {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("u");
        user.setPassword("p");
        user.setHomeDirectory(Files.createDirectory(root.resolve("srv")).toString());
        user.setAuthorities(List.of(new WritePermission()));
        factory.getUserManager().save(user);
        server = factory.createServer();
        server.start();
        port = factory.getListener("default").getPort();
    }

    @AfterAll
    static void stop()
    {
        server.stop();
    }

    @Test
    void connectUploadDownloadListDelete() throws Exception
    {
        assertFalse(new RcFtpUtil("127.0.0.1", port, "u", "bad").connect());
        RcFtpUtil ftp = new RcFtpUtil("127.0.0.1", port, "u", "p");
        assertTrue(ftp.connect());
        Path local = Files.writeString(root.resolve("a.txt"), "hello ftp");
        assertTrue(ftp.uploadFile("/x/y", "a.txt", local.toString()));
        Path remoteDir = root.resolve("srv/x/y");
        assertEquals("hello ftp", Files.readString(remoteDir.resolve("a.txt")));
        assertEquals(List.of("a.txt"), Files.list(remoteDir).map(p -> p.getFileName().toString()).collect(Collectors.toList()));

        assertTrue(ftp.isDirExist("/x/y"));
        assertFalse(ftp.isDirExist("/none"));
        assertTrue(ftp.cdDir("/x"));
        assertFalse(ftp.cdDir("/none"));
        assertTrue(ftp.createAndCdDir("/x/z"));
        assertTrue(Files.isDirectory(root.resolve("srv/x/z")));

        Path dl = Files.createDirectory(root.resolve("dl"));
        assertTrue(ftp.downloadFile("/x/y", "a.txt", dl.toString(), "b.txt"));
        assertEquals("hello ftp", Files.readString(dl.resolve("b.txt")));
        try (InputStream is = ftp.downloadFile("/x/y", "a.txt"))
        {
            assertEquals("hello ftp", new String(is.readAllBytes()));
        }
        assertNull(ftp.downloadFile("/x/y", "missing.txt"));

        List<RoFileAttr> top = ftp.traverseDirectory("/x", false);
        assertEquals(List.of("y", "z"), top.stream().map(RoFileAttr::getFileName).sorted().collect(Collectors.toList()));
        assertTrue(top.stream().allMatch(RoFileAttr::isDirectory));
        List<RoFileAttr> all = ftp.traverseDirectory("/x", true);
        assertEquals(3, all.size());
        RoFileAttr file = all.stream().filter(f -> !f.isDirectory()).findFirst().get();
        assertEquals("/x/y/a.txt", file.getFilePath());
        assertEquals(9, file.getFileSize());

        assertEquals("a.txt", ftp.getFirstFile("/x/y").getFileName());
        assertNull(ftp.getFirstFile("/x"));
        Path first = Files.createDirectory(root.resolve("first"));
        ftp.downloadFirstFile("/x/y", first.toString());
        assertEquals("hello ftp", Files.readString(first.resolve("a.txt")));

        assertTrue(ftp.deleteFile("/x/y", "a.txt"));
        assertFalse(Files.exists(remoteDir.resolve("a.txt")));
        assertFalse(ftp.deleteFile("/x/y", "a.txt"));
        ftp.disconnect();
    }

    @Test
    void batchUpload() throws Exception
    {
        // Made beforehand: two connections creating the same directory at once may race, and the retry then sleeps 5-10 s.
        Files.createDirectory(root.resolve("srv/batch"));
        Map<String, String> map = new LinkedHashMap<>();
        map.put(Files.writeString(root.resolve("1.txt"), "one").toString(), "/batch/1.txt");
        map.put(Files.writeString(root.resolve("2.txt"), "two").toString(), "/batch/2.txt");
        assertEquals(2, RcFtpUtil.batchUpload("127.0.0.1", port, "u", "p", 2, map));
        assertEquals("two", Files.readString(root.resolve("srv/batch/2.txt")));
    }
}
