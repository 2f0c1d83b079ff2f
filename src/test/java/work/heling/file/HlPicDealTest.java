/*
 * Tests HlPicDeal's image helpers against a loopback HTTP server that serves two solid red PNGs
 * made in memory at startup: one wide (100x50) and one tall (50x100). The remote tests fetch these
 * by URL, built from the shared base. The local resize test writes its own source file into a temp
 * folder. Each test checks the decoded output size through read, which fails with both dimensions
 * shown on a mismatch.
 */
package work.heling.file;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

class HlPicDealTest {
    private static HttpServer server;
    private static String base;

    @BeforeAll
    static void start() throws IOException {
        // Port 0 lets the OS pick a free port, so the real port is read back after start to build
        // base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each pair is width and height and also names the path, so {100, 50} is served at
        // /100x50.png.
        for (int[] s : new int[][] {{100, 50}, {50, 100}}) {
            // Encoded once, outside the handler, so every request returns the same bytes and the
            // length sent matches the body.
            byte[] body = png(s[0], s[1]);
            server.createContext("/" + s[0] + "x" + s[1] + ".png", ex -> {
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
                // Only these two paths have handlers; any other path gets the server's 404, which
                // badUrlAndNon200 relies on.
                ex.close();
            });
        }
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @AfterAll
    static void stop() {
        server.stop(0);
    }

    private static byte[] png(int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static BufferedImage read(Path f, int w, int h) throws IOException {
        BufferedImage img = ImageIO.read(f.toFile());
        assertEquals(w + "x" + h, img.getWidth() + "x" + img.getHeight());
        return img;
    }

    @Test
    void zoomImageToGivenSize(@TempDir Path dir) throws Exception {
        Files.write(dir.resolve("src.png"), png(80, 60));
        HlPicDeal.zoomImage(dir.resolve("src.png").toString(), dir.resolve("out.png").toString(), 40, 40);
        read(dir.resolve("out.png"), 40, 40);
    }

    @Test
    void dealByWidthKeepsRatio(@TempDir Path dir) throws IOException {
        // A 100x50 source in a 20x20 box: the width limits it, and 20/100 scales the height from
        // 50 to 10.
        assertTrue(HlPicDeal.dealByWidth(base + "100x50.png", dir.resolve("w.png").toString(), 20, 20));
        read(dir.resolve("w.png"), 20, 10);
        // A tall 50x100 source in the same box: the height limits it, and 20/100 scales the width
        // from 50 to 10.
        assertTrue(HlPicDeal.dealByWidth(base + "50x100.png", dir.resolve("t.png").toString(), 20, 20));
        read(dir.resolve("t.png"), 10, 20);
    }

    @Test
    void cutImgWritesFixedSizeJpeg(@TempDir Path dir) throws IOException {
        Path f = dir.resolve("c.png");
        assertTrue(HlPicDeal.cutImg(base + "100x50.png", f.toString(), 30, 30));
        byte[] b = Files.readAllBytes(f);
        // 0xFF 0xD8 is the JPEG start-of-image marker.
        assertTrue(b[0] == (byte) 0xFF && b[1] == (byte) 0xD8, "JPEG whatever the extension");
        // the picture is drawn, not a blank canvas
        assertTrue(new Color(read(f, 30, 30).getRGB(15, 15)).getRed() > 200);
    }

    @Test
    void badUrlAndNon200(@TempDir Path dir) {
        String out = dir.resolve("x.png").toString();
        assertFalse(HlPicDeal.dealByWidth("not a url", out, 20, 20));
        assertFalse(HlPicDeal.cutImg("not a url", out, 20, 20));
        // a 404 reports failure and writes nothing
        assertFalse(HlPicDeal.dealByWidth(base + "missing.png", out, 20, 20));
        assertFalse(HlPicDeal.cutImg(base + "missing.png", out, 20, 20));
        // Both failing calls targeted this same path, so its absence shows that neither left an
        // empty file behind.
        assertFalse(new File(out).exists());
    }
}
