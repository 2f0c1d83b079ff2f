/*
 * Static helpers for local files: writing strings or bytes, reading whole files or lines, parsing
 * path names, creating files with their parent directories, copying through NIO channels, and
 * deleting files or directory trees. Writes go through createFile(String), which makes any missing
 * parent directories and an empty file before opening a stream. Copies call createFile(File) for
 * the same reason. Failures are mostly logged and reported as false or null rather than thrown, so
 * callers must check return values.
 */
package work.heling.file;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RcFileUtil {

    private static final Logger logger = LoggerFactory.getLogger(RcFileUtil.class);


    /**
     * @param content  文件内容
     * @param fullPath 文件绝对路径
     * @param encoding 编码
     * @return
     * @Description: 写入字符串到文件
     */
    public static boolean write2File(String content, String fullPath, String encoding) {

        byte[] bytes = null;
        try {
            // getBytes with a charset name throws for an unknown name; this becomes false before
            // anything touches the disk.
            bytes = content.getBytes(encoding);
        } catch (UnsupportedEncodingException e) {
            logger.error("编码转换失败", e);
            return false;
        }
        return write2File(bytes, fullPath);

    }

    /**
     * @param contents 文件二进制内容
     * @param fullPath 文件绝对路径
     * @return
     * @Description: 写入二进制
     */
    public static boolean write2File(byte[] contents, String fullPath) {

        boolean bret = true;
        // Creates parent directories and truncates an existing file; null means the file or its
        // stream could not be made.
        BufferedOutputStream bos = createFile(fullPath);
        if (null == bos) {
            return false;
        }

        try {
            bos.write(contents);
        } catch (Exception e) {
            logger.error("写入文件失败", e);
            bret = false;
        } finally {
            // flush and close run even after a failed write, and a close failure also yields
            // false.
            try {
                bos.flush();
                bos.close();
            } catch (IOException e) {
                e.printStackTrace();
                bret = false;
            }
        }
        return bret;
    }

    /**
     * @param fullPath 文件绝对路径
     * @return 二进制内容
     * @Description: 读取文件二进制内容
     */
    public static byte[] read2Byte(String fullPath) {
        File file = new File(fullPath);
        long fileLength = file.length();
        // length() is 0 for a missing file, so a missing file yields an empty array once the open
        // below fails.
        byte[] fileContent = new byte[(int) fileLength];
        try {
            FileInputStream in = new FileInputStream(file);
            in.read(fileContent);
            in.close();
        } catch (IOException e) {
            // The error is only logged, and the zero-filled array is still returned.
            logger.error("读取文件{}的内容失败", fullPath);
        }

        return fileContent;

    }

    /**
     * @param fullPath 文件绝对路径
     * @param encoding 编码
     * @return 文件内容
     * @Description: 读取文件为字符串
     */
    public static String read2String(String fullPath, String encoding) {
        byte[] fileContent = read2Byte(fullPath);
        if (null == fileContent) {
            return null;
        }

        String content = null;
        try {
            // An unknown charset name yields null.
            content = new String(fileContent, encoding);
        } catch (UnsupportedEncodingException e) {
            logger.error("编码转换失败", e);
            return null;
        }
        return content;
    }

    public static List<String> readLines2List(String fullPath, String encoding) {

        // Resources close in reverse order. Any failure, including a missing file or an unknown
        // encoding, returns null rather than a partial list.
        try (FileInputStream fis = new FileInputStream(fullPath);
             InputStreamReader isr = new InputStreamReader(fis, encoding);
             BufferedReader br = new BufferedReader(isr)) {
            List<String> list = new ArrayList<>();
            String line = null;
            // readLine strips line terminators, so a file ending in a newline gives no trailing
            // empty entry.
            while ((line = br.readLine()) != null) {
                list.add(line);
            }
            return list;
        } catch (Exception ex) {

            return null;
        }


    }

    /**
     * @param fullPath 文件绝对路径
     * @return true 文件存在 false 文件不存在
     * @Description: 检查文件是否存在
     */
    public static boolean isFileExist(String fullPath) {
        File file = new File(fullPath);
        return file.exists();
    }

    /**
     * @param filePath
     * @return
     * @Description: 获取文件的扩展名
     */
    public static String getFileExtension(String filePath) {
        try {
            // A dot at index 0, or no dot, means no extension. "a.txt" gives "txt", ".bashrc"
            // gives null, and "a." gives an empty string.
            if (filePath.lastIndexOf(".") <= 0) {
                return null;
            }
            return filePath.substring(filePath.lastIndexOf(".") + 1);
        } catch (IndexOutOfBoundsException e) {
            logger.error("获取文件的扩展名失败：", e);
        }
        return null;
    }

    /**
     * @param filePath
     * @return
     * @Description: 获取文件名称
     */
    public static String getFileName(String filePath) {

        try {

            // Forward slash is checked before backslash. A separator found only at index 0, as in
            // "/b.txt", is not split on, so the whole input is returned.
            if (filePath.lastIndexOf("/") > 0) {
                return filePath.substring(filePath.lastIndexOf("/") + 1);
            } else if (filePath.lastIndexOf("\\") > 0) {
                return filePath.substring(filePath.lastIndexOf("\\") + 1);
            }
        } catch (IndexOutOfBoundsException e) {
            logger.error("获取文件名称失败：", e);
            return "";
        }
        return filePath;
    }

    /**
     * @param file 输入文件，会创建多层目录
     * @return
     * @Description: 创建文件的父父目录
     */
    public static boolean createFileParent(File file) {

        File dir = file.getParentFile();
        // A bare file name has no parent, and an existing directory needs no work, so both count
        // as success.
        if (dir == null || dir.exists()) {
            return true;
        }

        boolean bRet = dir.mkdirs();
        if (!bRet) {
            logger.error("创建父文件夹失败:{}", dir.getPath());
        }
        return bRet;

    }

    /**
     * @param file 输入文件
     * @return
     * @Description: 创建文件
     */
    public static boolean createFile(File file) {
        // Any existing path counts as success, even a directory.
        if (file.exists()) {
            return true;
        }

        boolean bRet = createFileParent(file);
        if (!bRet) {
            return false;
        }

        try {
            // createNewFile returns false if the file appeared after the exists check.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * @param fullPath 文件绝对路径
     * @return 输出文件流，如果创建文件失败会返回null
     * @Description: 创建文件
     */
    public static BufferedOutputStream createFile(String fullPath) {
        BufferedOutputStream bos = null;
        File f = new File(fullPath);

        boolean bret = createFile(f);
        if (!bret) {
            logger.error("创建文件失败:{}", fullPath);
            return null;
        }

        try {
            // FileOutputStream truncates the file, so existing content is replaced.
            bos = new BufferedOutputStream(new FileOutputStream(f));
        } catch (FileNotFoundException e) {
            logger.error("创建文件流失败", e);
            bos = null;
        }

        return bos;
    }

    /**
     * 更快速度复制文件
     *
     * @param source 源文件路径
     * @param dest   目标文件路径
     * @return
     */
    public static boolean copyFileByChannel(File source, File dest) {
        // The result is ignored. The call matters because it creates missing parent directories
        // before the output stream opens.
        createFile(dest);
        try (FileChannel sourceChannel = new FileInputStream(source).getChannel();
             FileChannel targetChannel = new FileOutputStream(dest).getChannel()) {

            long count = sourceChannel.size();
            long transferred = 0;
            // transferTo may move fewer bytes than requested, so the loop repeats until count
            // reaches 0. An empty source skips the loop and leaves an empty target.
            while (count > 0) {
                // 逐块拷贝
                transferred = sourceChannel.transferTo(sourceChannel.position(), count,
                        targetChannel);
                // transferTo with an explicit position leaves the channel's own position
                // unchanged, so it is advanced here.
                sourceChannel.position(sourceChannel.position() + transferred);
                count -= transferred;
            }

            logger.info("文件从【{}】成功复制到【{}】", source.getPath(), dest.getPath());
            return true;
        } catch (Exception ex) {
            logger.error("文件从【{}】复制到【{}】失败", source.getPath(), dest.getPath(),
                    ex);
        }
        return false;
    }

    /**
     * 复制文件内容
     *
     * @param source
     * @param target
     * @return
     */
    public static boolean copyFile(String source, String target) {

        Path path = Path.of(source);

        // Checked first so a missing source logs its own message instead of a copy failure.
        boolean exists = Files.exists(path);
        if (!exists) {
            logger.error("源文件:{}不存在", source);
            return false;
        }

        File sourceFile = path.toFile();
        File targetFile = new File(target);


        return copyFileByChannel(sourceFile, targetFile);


    }

    /**
     * @param fullPath 文件绝对路径
     * @return true 删除成功 false 删除失败，其中文件不存在的情况下直接返回false
     * @Description: 删除文件
     */
    public static boolean deleteFile(String fullPath) {
        File file = new File(fullPath);
        // A missing path and a directory both return false without deleting anything.
        if (file.exists() && file.isFile()) {
            if (file.delete()) { // 删除单个文件
                return true;
            } else {
                return false;
            }
        } else {
            logger.debug("要删除的文件不存在:{}", fullPath);
            return false;
        }
    }

    /**
     * 删除文件目录，注意，非空目录也可以删除
     *
     * @param dir 源路径目录
     * @return
     */
    public static boolean deleteDir(String dir) {
        File dirFile = new File(dir);
        // 如果dir对应的文件不存在，则退出
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            logger.debug("文件目录不存在:{}", dir);
            return false;
        }
        boolean flag = true;
        // 删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            // 删除子文件
            if (files[i].isFile()) {
                flag = files[i].delete();
                if (!flag) {
                    break;
                }
            }
            // 删除子目录
            else if (files[i].isDirectory()) {
                // Recurses with the absolute path, and each level repeats the existence and
                // directory checks.
                flag = deleteDir(files[i].getAbsolutePath());
                if (!flag) {
                    break;
                }
            }
        }
        if (!flag) {
            System.out.println("删除文件夹失败！");
            return false;
        }
        // 删除当前目录
        if (dirFile.delete()) {
            System.out.println("删除文件夹" + dir + "成功！");
            return true;
        } else {
            return false;
        }
    }

    public static boolean copyDirFiles(String source, String target) {

        logger.info("将目录【{}】中的文件复制到目录【{}】开始", source, target);

        File destDir = new File(target);
        // The target is created first, along with any missing parents.
        if (!destDir.exists()) {
            boolean bmkdir = destDir.mkdirs();
            if (!bmkdir) {
                logger.error("创建目录失败【{}】", target);
                return false;
            }
        }

        File srcDir = new File(source);
        File[] files = srcDir.listFiles();
        // listFiles returns null when source is missing or is not a directory, which counts as
        // nothing to copy.
        if (files == null) {
            return true;
        }

        boolean bret = true;
        for (File file : files) {
            // Only top-level regular files are copied; subdirectories are logged and skipped, not
            // recursed into.
            if (file.isDirectory()) {
                logger.error("发现文件目录【{}】，请确认", file.getName());
                continue;
            }
            // Each copy keeps its source file name, joined to target with a forward slash.
            String destFilePath = target + "/" + file.getName();
            // A file that fails to copy makes the result false; the other files are still copied.
            if (!copyFileByChannel(file, new File(destFilePath))) {
                bret = false;
            }
        }

        logger.info("将目录【{}】中的文件复制到目录【{}】结束", source, target);
        return bret;
    }

}
