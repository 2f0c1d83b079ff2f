/*
 * Runs RcSftpUtil against an embedded Apache SSHD server with SFTP, rooted at root/srv and
 * accepting only u/p. Startup writes the server's public key into a known_hosts file under a
 * substitute home and points user.home there; stop restores the old value. The shared
 * RiFtpInterfaceChecks cover the transfer steps. One test empties known_hosts to show that an
 * unknown host is refused.
 */
package work.heling.file.ftp;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.sshd.common.config.keys.KeyUtils;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.common.keyprovider.KeyPairProvider;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RcSftpUtilTest
{
    @TempDir
    static Path root;

    static SshServer server;
    static String oldHome;
    static Path knownHosts;
    static String hostLine;

    @BeforeAll
    static void start() throws Exception
    {
        // A fresh P-256 key is made each run, so its known_hosts entry can only be written after
        // the server exists.
        KeyPair key = KeyUtils.generateKeyPair(KeyPairProvider.ECDSA_SHA2_NISTP256, 256);
        server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        server.setKeyPairProvider(KeyPairProvider.wrap(key));
        server.setPasswordAuthenticator((u, p, s) -> "u".equals(u) && "p".equals(p));
        // Remote paths such as /x/y map into root/srv, where the checks read the uploaded files
        // directly from disk.
        server.setFileSystemFactory(new VirtualFileSystemFactory(Files.createDirectory(root.resolve("srv"))));
        server.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
        server.start();
        // The known_hosts format names a non-default port as [host]:port, followed by the key type
        // and the encoded key.
        hostLine = "[127.0.0.1]:" + server.getPort() + " " + PublicKeyEntry.toString(key.getPublic()) + "\n";
        knownHosts = Files.createDirectories(root.resolve("home/.ssh")).resolve("known_hosts");
        Files.writeString(knownHosts, hostLine);
        oldHome = System.getProperty("user.home");
        // user.home is JVM-wide, so every test in the run sees the substitute home until stop puts
        // the old value back.
        System.setProperty("user.home", root.resolve("home").toString());
    }

    @AfterAll
    static void stop() throws Exception
    {
        System.setProperty("user.home", oldHome);
        server.stop();
    }

    static RcSftpUtil client(String password)
    {
        return new RcSftpUtil("127.0.0.1", server.getPort(), "u", password);
    }

    @Test
    void connectChecksPasswordAndHostKey() throws Exception
    {
        assertFalse(client("bad").connect());
        // Emptying the file makes the host unknown; the finally block restores the entry so later
        // tests can connect even if this assertion fails.
        Files.writeString(knownHosts, "");
        try
        {
            assertFalse(client("p").connect());
        }
        finally
        {
            Files.writeString(knownHosts, hostLine);
        }
    }

    @Test
    void uploadDownloadListDelete() throws Exception
    {
        RcSftpUtil sftp = client("p");
        assertTrue(sftp.connect());
        RiFtpInterfaceChecks.uploadDownloadAndList(sftp, root, "hello sftp");
        RiFtpInterfaceChecks.deleteAndDisconnect(sftp, root);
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
        assertEquals(2, RcSftpUtil.batchUpload("127.0.0.1", server.getPort(), "u", "p", 2, map));
        assertEquals("two", Files.readString(root.resolve("srv/batch/2.txt")));
    }
}
