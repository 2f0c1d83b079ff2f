/*
 * Resizes images with Java2D. One method reads a local file and scales each axis to the requested
 * size. The two others download an image over HTTP and save a resized copy to a path. The download
 * methods open an HttpURLConnection, accept only status 200, decode the body with ImageIO and
 * disconnect in a finally block. They report failures by printing and returning false, while the
 * local method lets errors propagate to the caller.
 */
package work.heling.file;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.imageio.ImageIO;

public class HlPicDeal {

    /**
     * 缩放图片
     *
     * @param src  源文件位置
     * @param dest 目标文件位置，暂时只支持jpg，jpeg，png，bmp格式
     * @param w    目标文件图片宽度
     * @param h    目标文件图片高度
     * @throws Exception
     */
    public static void zoomImage(String src, String dest, int w, int h) throws Exception {
        double wr = 0;
        double hr = 0;
        File srcFile = new File(src);
        File destFile = new File(dest);

        // A missing file makes ImageIO.read throw; for an unreadable format it returns null, and
        // the next line then throws.
        BufferedImage bufImg = ImageIO.read(srcFile); // 读取图片
        Image Itemp = bufImg.getScaledInstance(w, h, BufferedImage.SCALE_SMOOTH); // 设置缩放目标图片模板

        // The two ratios are independent, so the aspect can change. A 800x600 source with w=400
        // and h=300 gives wr=hr=0.5, but h=150 gives hr=0.25 and a squashed result.
        wr = w * 1.0 / bufImg.getWidth(); // 获取缩放比例
        hr = h * 1.0 / bufImg.getHeight();

        AffineTransformOp ato = new AffineTransformOp(AffineTransform.getScaleInstance(wr, hr), null);
        // With a null destination, filter builds a new BufferedImage sized by the scale, which
        // replaces the getScaledInstance template; the cast at write time relies on this.
        Itemp = ato.filter(bufImg, null);
        try {
            // The format name is the text after the last dot in dest, so "out/a.png" is written as
            // "png". Write errors are printed and rethrown.
            ImageIO.write((BufferedImage) Itemp, dest.substring(dest.lastIndexOf(".") + 1), destFile); // 写入缩减后的图片
        } catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * 根据图片宽度缩放比例，调整图片大小，调整为目标宽度和高度
     * @param srcurl
     * @param path
     * @param width
     * @param height
     * @return
     */
    public static Boolean dealByWidth(String srcurl, String path, int width, int height) {
        HttpURLConnection connection = null;
        URL url = null;
        try {
            url = new URL(srcurl);
            // 打开连接
            connection = (HttpURLConnection) url.openConnection();
            // getResponseCode performs the request; any status other than 200 ends with false.
            int code = connection.getResponseCode();
            if (code == 200) {
                BufferedImage bufImg;
                try (InputStream in = connection.getInputStream()) {
                    // ImageIO.read returns null when no reader handles the data; the later
                    // getWidth call then throws, and the outer catch returns false.
                    bufImg = ImageIO.read(in); // 读取图片
                }
                Image image = bufImg.getScaledInstance(width, height, BufferedImage.SCALE_DEFAULT); // 设置缩放目标图片模板

                double wr = 0;
                double hr = 0;
                // The longer side picks one ratio for both axes, so the aspect ratio is kept. A
                // 1000x500 image with width 200 scales by 0.2 to 200x100. A square or portrait
                // image uses height instead, so 500x1000 with height 300 scales by 0.3 to 150x300.
                if (bufImg.getWidth() > bufImg.getHeight()) {
                    // 按照图片的宽度进行比例压缩
                    wr = width * 1.0 / bufImg.getWidth(); // 获取缩放比例
                    AffineTransformOp ato = new AffineTransformOp(AffineTransform.getScaleInstance(wr, wr), null);
                    image = ato.filter(bufImg, null);
                } else {
                    // 按照图片的高度进行比例压缩
                    hr = height * 1.0 / bufImg.getHeight();
                    AffineTransformOp ato = new AffineTransformOp(AffineTransform.getScaleInstance(hr, hr), null);
                    image = ato.filter(bufImg, null);
                }

                // 生成压缩图
                File file = new File(path);
                try {
                    // The format is the text after the last dot in path, and a write failure also
                    // returns false.
                    ImageIO.write((BufferedImage) image, path.substring(path.lastIndexOf(".") + 1), file); // 写入缩减后的图片
                } catch (Exception e) {
                    System.out.println("下载封面图片失败：" + e.getMessage());
                    return false;
                }
            } else {
                System.out.println("下载封面图片失败：" + code);
                return false;
            }
            return true;
        } catch (Exception e) {
            System.out.println("下载封面图片失败：" + e.getMessage());
            return false;
        } finally {
            // Releases the connection on every exit path, including the early returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 按照固定步长方式调整图片大小，调整为目标宽度和高度
     * @param srcurl
     * @param path
     * @param width
     * @param height
     * @return
     */
    public static Boolean cutImg(String srcurl, String path, int width, int height) {
        HttpURLConnection connection = null;
        URL url = null;
        try {
            url = new URL(srcurl);
            // 打开连接
            connection = (HttpURLConnection) url.openConnection();
            int code = connection.getResponseCode();
            if (code == 200) {
                BufferedImage src;
                try (InputStream in = connection.getInputStream()) {
                    src = ImageIO.read(in);
                }
                // Stretches to exactly width by height without keeping the aspect ratio, then
                // paints onto an RGB canvas, which has no alpha channel.
                Image image = src.getScaledInstance(width, height, BufferedImage.SCALE_DEFAULT);
                BufferedImage tag = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
                Graphics g = tag.getGraphics();
                g.drawImage(image, 0, 0, null); // 绘制缩小后的图
                g.dispose();
                File file = new File(path);
                Integer size = 3 * 1024 * 1024;
                if (size < file.length()) {
                    // 超过3M
                }
                // Always written as JPEG, whatever extension path has.
                ImageIO.write(tag, "jpg", file);
            } else {
                System.out.println("下载封面图片失败：" + code);
                return false;
            }
            return true;
        } catch (Exception e) {
            // Malformed URLs, I/O errors and a null decode all end here.
            System.out.println("下载封面图片失败：" + e.getMessage());
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
