/*
 * Runs RcFtpUtil against an embedded Apache FtpServer on a loopback port chosen by the OS. The
 * server has one user, u/p, whose home is root/srv and who has write permission.
 * RiFtpInterfaceChecks drives the shared upload, download, listing and delete steps. This class
 * adds the first-file helpers and the static batchUpload.
 */
package work.heling.file.ftp;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RcFtpUtilTest
{
    /**
     * Static, so one folder serves the whole class; both tests write under the same srv tree.
     */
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
        // Port 0 binds a free port, and the real one is read from the named listener after start.
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("u");
        user.setPassword("p");
        user.setHomeDirectory(Files.createDirectory(root.resolve("srv")).toString());
        // Without WritePermission the user could only read, and the uploads, directory creation
        // and deletes here would be refused.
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
        // A wrong password must make connect return false rather than throw.
        assertFalse(new RcFtpUtil("127.0.0.1", port, "u", "bad").connect());
        RcFtpUtil ftp = new RcFtpUtil("127.0.0.1", port, "u", "p");
        assertTrue(ftp.connect());
        RiFtpInterfaceChecks.uploadDownloadAndList(ftp, root, "hello ftp");

        // After the shared checks, /x/y holds only a.txt, while /x holds only the y and z folders,
        // so it has no first file.
        assertEquals("a.txt", ftp.getFirstFile("/x/y").getFileName());
        assertNull(ftp.getFirstFile("/x"));
        Path first = Files.createDirectory(root.resolve("first"));
        assertTrue(ftp.cdDir("/x/y"));
        // The working directory /x/y holds a.txt, so an empty first folder shows that the missing
        // /none was not replaced by the current folder.
        ftp.downloadFirstFile("/none", first.toString());
        assertFalse(Files.exists(first.resolve("a.txt")));
        ftp.downloadFirstFile("/x/y", first.toString());
        assertEquals("hello ftp", Files.readString(first.resolve("a.txt")));

        RiFtpInterfaceChecks.deleteAndDisconnect(ftp, root);
    }

    @Test
    void batchUpload() throws Exception
    {
        // Made beforehand: two connections creating the same directory at once may race, and the retry then sleeps 5-10 s.
        Files.createDirectory(root.resolve("srv/batch"));
        Map<String, String> map = new LinkedHashMap<>();
        map.put(Files.writeString(root.resolve("1.txt"), "one").toString(), "/batch/1.txt");
        map.put(Files.writeString(root.resolve("2.txt"), "two").toString(), "/batch/2.txt");
        // Each map entry pairs a local file with its remote target, and 2 is expected back for the
        // two entries.
        assertEquals(2, RcFtpUtil.batchUpload("127.0.0.1", port, "u", "p", 2, map));
        assertEquals("two", Files.readString(root.resolve("srv/batch/2.txt")));
    }
}
