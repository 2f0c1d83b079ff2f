package work.heling.compress;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * zip 压缩工具类
 */
public class RcZipUtil {
    private static final Logger logger = LoggerFactory.getLogger(RcZipUtil.class);

    /**
     * 压缩目录下的所有文件，条目名为相对该目录的路径（以 / 分隔）
     *
     * @param dir     待压缩目录
     * @param zipFile 压缩文件路径
     * @return true 成功 false 失败
     */
    public static boolean zipDirectory(String dir, String zipFile) {
        Path root = Paths.get(dir);
        try (Stream<Path> walk = Files.walk(root);
             ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            List<Path> files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
            for (Path file : files) {
                String name = root.relativize(file).toString().replace('\\', '/');
                zos.putNextEntry(new ZipEntry(name));
                Files.copy(file, zos);
                zos.closeEntry();
            }
            return true;
        } catch (IOException e) {
            logger.error("压缩目录【{}】到【{}】失败", dir, zipFile, e);
            return false;
        }
    }
}
