/*
 * Wraps one Apache Commons Net FTPClient session per instance. connect opens the connection and
 * logs in; the directory, listing, download, upload and delete methods then act on that session
 * and its working directory; disconnect ends it. The ftp field is the shared state, so those
 * methods depend on connect having run first. Remote paths and names are re-encoded into
 * ISO-8859-1 strings before they are sent. batchUpload spreads uploads over a thread pool, gives
 * each task its own instance and connection, and counts the uploads that passed the size check.
 */
package work.heling.file.ftp;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import work.heling.date.RcDateTimeUtil;
import work.heling.file.RcFileUtil;
import work.heling.file.RoFileAttr;

/**
 * ⭐ ftp 相关操作
 *
 */
public class RcFtpUtil extends RcAbsFtpUtil
{
    private static final Logger logger = LoggerFactory.getLogger(RcFtpUtil.class);

    private final String host;
    private final Integer port;
    private final String userName;
    private final String password;

    /**
     * Replaced by each connect call and null until the first one; disconnect checks for null,
     * while the other methods use it directly.
     */
    private FTPClient ftp;


    public RcFtpUtil(String host, Integer port, String userName, String password)
    {
        this.userName = userName;
        this.password = password;
        this.host = host;
        this.port = port;
    }


    @Override
    public boolean connect()
    {
        ftp = new FTPClient();
        try
        {
            // A null port makes the client connect on its default FTP port.
            if (port != null)
            {
                ftp.connect(host, port);
            }
            else
            {
                ftp.connect(host);
            }
            // The server's greeting code decides whether the connection is usable before any login
            // is tried.
            int replyCode = ftp.getReplyCode();
            if (!FTPReply.isPositiveCompletion(replyCode))
            {
                logger.error("ftp【{}:{}】 连接失败. replyCode : {}", host, port, replyCode);
                ftp.disconnect();
                return false;
            }
            logger.info("**************连接************************");
            boolean bRet = ftp.login(userName, password);
            if (!bRet)
            {
                logger.error("ftp【{}】登录失败，用户名或密码错误.", host);
                ftp.disconnect();
                return false;
            }
            // These settings are applied only after a successful login; binary type keeps file
            // bytes unchanged, and passive mode has the client open each data connection to the
            // server.
            ftp.setControlEncoding("utf-8");
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            ftp.enterLocalPassiveMode();  //使用被动模式
            logger.info("ftp【{}】连接并登录成功.", host);
            return true;
        }
        catch (IOException e)
        {
            logger.error("ftp 连接失败.");
            // Closes a socket that is still open when the failure came after the connection was
            // made, e.g. during login.
            if (ftp.isConnected())
            {
                try
                {
                    ftp.disconnect();
                }
                catch (IOException ioException)
                {
                    ioException.printStackTrace();
                }
            }
            return false;
        }
    }


    public RoFileAttr getFirstFile(String remotePath)
    {
        try
        {
            // getBytes uses the platform default charset, and ISO-8859-1 maps each resulting byte
            // to one char of the same value, so the byte sequence is carried in the string.
            String enFtpPath = new String(remotePath.getBytes(), "ISO-8859-1");
            FTPFile[] files = ftp.listFiles(enFtpPath);
            // Only the first regular file in listing order counts; directories are skipped, and an
            // empty result or an IOException gives null.
            for (FTPFile ftpFile : files)
            {
                if (ftpFile.isFile())
                {
                    RoFileAttr fileAttr = new RoFileAttr();
                    fileAttr.setFileName(ftpFile.getName());
                    fileAttr.setFileSize(ftpFile.getSize());
                    return fileAttr;
                }
            }
            return null;
        }
        catch (IOException ex)
        {
            logger.error("获取文件夹【{}】下第一个文件信息失败", remotePath, ex);
            return null;
        }
    }


    @Override
    public boolean isDirExist(String remotePath)
    {
        boolean bRet = false;
        try
        {
            // A successful check also leaves the session in that directory, which changes how
            // later relative names resolve.
            bRet = ftp.changeWorkingDirectory(remotePath);
        }
        catch (IOException e)
        {
            logger.error("ftp判断目录【{}】是否存在失败", remotePath, e);
        }
        return bRet;
    }


    @Override
    public boolean cdDir(String remotePath)
    {
        boolean bRet = false;
        try
        {
            bRet = ftp.changeWorkingDirectory(remotePath);
        }
        catch (IOException ex)
        {
            logger.error("ftp定位到目录【{}】失败", remotePath, ex);
        }
        return bRet;
    }


    @Override
    public boolean createAndCdDir(String remotePath)
    {
        // Starting at the root makes every segment relative to it, whether or not remotePath
        // begins with a slash.
        cdRootDir();
        String[] paths = remotePath.split("/");
        for (String dir : paths)
        {
            // Blank segments from a leading, trailing or doubled slash are skipped, so "/a//b"
            // enters or creates a, then b.
            if (StringUtils.isBlank(dir))
            {
                continue;
            }
            try
            {
                boolean bRet = ftp.changeWorkingDirectory(dir);
                if (!bRet)
                {
                    // Only missing segments are created; on any failure the session stays in the
                    // last directory reached.
                    boolean made = ftp.makeDirectory(dir);
                    if (!made)
                    {
                        int replyCode = ftp.getReplyCode();
                        logger.error("createAndCdDir-makeDirectory到【{}】失败。dir:【{}】,replyCode:【{}】", remotePath, dir, replyCode);
                        return false;
                    }
                    boolean changed = ftp.changeWorkingDirectory(dir);
                    if (!changed) {
                        int replyCode = ftp.getReplyCode();
                        logger.error("createAndCdDir-changeWorkingDirectory【{}】失败。dir:【{}】, replyCode:【{}】", remotePath, dir, replyCode);
                        return false;
                    }
                }
            }
            catch (IOException ex)
            {
                logger.error("createAndCdDir到【{}】失败", remotePath, ex);
                return false;
            }
        }
        return true;
    }


    @Override
    public boolean downloadFile(String remotePath, String remoteFileName, String localPath, String localFileName)
    {
        // A null from createFile means the local file could not be opened, so nothing is fetched.
        BufferedOutputStream bos = RcFileUtil.createFile(localPath + "/" + localFileName);
        if (bos == null)
        {
            return false;
        }
        return downloadFile(remotePath, remoteFileName, bos);
    }


    @Override
    public InputStream downloadFile(String remotePath, String remoteFileName)
    {
        // The whole file is held in memory before a stream over its bytes is returned; null
        // signals a failed download.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        return downloadFile(remotePath, remoteFileName, bos) ? new ByteArrayInputStream(bos.toByteArray()) : null;
    }


    /**
     * 下载文件
     *
     * @param remotePath
     * @param remoteFileName
     * @param os          输出流
     * @return 是否下载成功
     */
    public boolean downloadFile(String remotePath, String remoteFileName, OutputStream os)
    {
        boolean success = false;
        try
        {
            String enFtpPath = new String(remotePath.getBytes(), "ISO-8859-1");
            success = ftp.changeWorkingDirectory(enFtpPath);//转移到FTP服务器目录
            String codeFile = new String(remoteFileName.getBytes(), "ISO-8859-1");
            // A failed directory change skips the transfer, so the result is false and nothing is
            // written to the stream.
            success = success && ftp.retrieveFile(codeFile, os);
            os.flush();
        }
        catch (IOException e)
        {
            logger.error("下载文件【{}】失败,", remotePath + "/" + remoteFileName, e);
            success = false;
        }
        finally
        {
            // The given stream is closed here whether or not the download worked, so the caller
            // cannot keep writing to it afterwards.
            if (os != null)
            {
                try
                {
                    os.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        return success;
    }


    /********
     *
     * @param ftpPath 上传到ftp的路径
     * @param ftpFileName 上传完成后的文件名
     * @param localFullPath 需要上传的文件路径+文件名
     * @return
     */
    @Override
    public boolean uploadFile(String ftpPath, String ftpFileName, String localFullPath)
    {
        boolean success = false;
        FileInputStream fis = null;
        try
        {
            fis = new FileInputStream(localFullPath);
            // The channel size is the local size for the check below; available() stops at 2 GB.
            long localFileSize = fis.getChannel().size();
            // The re-encoded path is what createAndCdDir splits, so the directory names are sent
            // in that form.
            String enFtpPath = new String(ftpPath.getBytes(), "ISO-8859-1");
            // 创建并定位目录
            if (!createAndCdDir(enFtpPath)) //从ftp的根目录开始切入，按路径逐级切换
            {
                logger.error("创建目录【{}】失败", ftpPath);
                return false;
            }

            String enFtpFileName = new String(ftpFileName.getBytes(), "ISO-8859-1");
            // The file is stored under the interface's TEMP_SUFFIX name first and only gets its
            // final name by the rename after the transfer.
            String tempFtpFileName = enFtpFileName + TEMP_SUFFIX;
            success = ftp.storeFile(tempFtpFileName, fis); //先上传成 ftpFileName.tmp
            // The local stream is closed and cleared here so the finally block does not close it
            // again.
            fis.close();
            fis = null;
            if (!success)
            {
                int errCode = ftp.getReplyCode();
                logger.error("文件上传失败, 错误码:【{}】", errCode);
                return false;
            }
            ftp.rename(tempFtpFileName, enFtpFileName); // 重命名
            // 检查FTP文件状态
            FTPFile[] files = ftp.listFiles(enFtpFileName);
            // Listing the final name must return exactly one entry; anything else, including no
            // entry, fails the upload.
            if (files == null || files.length != 1)
            {
                logger.info("文件检查异常, FTP上没有发现文件：【{}】", ftpPath + "/" + ftpFileName);
                return false;
            }
            long ftpFileSize = files[0].getSize();
            // Comparing the remote size with the local channel size, e.g. 1048000 against 1048576,
            // catches a truncated transfer and returns false so uploadFileRetry can try again.
            if (ftpFileSize != localFileSize)  // 这里有可能是网络路由控制等类似软件引起的上传丢包
            {
                logger.warn("文件检查异常, 出现上传丢包(多为网络路由控制等类似软件引起)， ftpFile：【{}】， localFile:【{}】", ftpPath + "/" + ftpFileName, localFullPath);
                return false;
            }
            logger.info("文件上传成功, ftpFile：【{}】， localFile:【{}】", ftpPath + "/" + ftpFileName, localFullPath);
            return true;
        }
        catch (IOException ex)
        {
            logger.error("上传到ftp失败,ftpFile：【{}】， localFile:【{}】", ftpPath + "/" + ftpFileName, localFullPath, ex);
            // A later step that threw leaves the upload unchecked, so it counts as failed.
            return false;
        }
        finally
        {
            if (fis != null)
            {
                try
                {
                    fis.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }


    public void downloadFirstFile(String ftpPath, String localPath)
    {
        OutputStream os = null;
        try
        {
            String enFtpPath = new String(ftpPath.getBytes(), "ISO-8859-1");
            // The listing below is of this directory, so failing to enter it ends the call with
            // only a log entry.
            if (!ftp.changeWorkingDirectory(enFtpPath))//转移到FTP服务器目录
            {
                logger.error("下载文件夹【{}】下第一个文件失败, 无法进入该目录", ftpPath);
                return;
            }
            FTPFile[] files = ftp.listFiles();
            for (FTPFile ftpFile : files)
            {
                if (!ftpFile.isFile())
                {
                    continue;
                }
                File localFile = new File(localPath + "/" + ftpFile.getName());
                // A name that would resolve outside localPath is skipped, and the next file in the
                // listing is tried.
                if (!isInsideDir(localPath, localFile))
                {
                    logger.warn("跳过文件名不合法的ftp文件:【{}】", ftpFile.getName());
                    continue;
                }
                os = new FileOutputStream(localFile);
                String codeFile = new String(ftpFile.getName().getBytes(), "ISO-8859-1");
                ftp.retrieveFile(codeFile, os);
                os.flush();
                os.close();
                // Only the first accepted regular file is downloaded.
                break;
            }
        }
        catch (IOException ex)
        {
            logger.error("下载文件夹【{}】下第一个文件失败", ftpPath, ex);
        }
        finally
        {
            if (os != null)
            {
                try
                {
                    os.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }


    private static boolean isInsideDir(String localPath, File localFile) throws IOException
    {
        // Canonical paths resolve ".." and symbolic links, so a name "../x" under "/tmp/dl"
        // becomes "/tmp/x" and fails the prefix test.
        String basePath = new File(localPath + "/").getCanonicalPath();
        // The trailing separator stops a sibling such as "/tmp/dl2/f" from matching the base
        // "/tmp/dl".
        if (!basePath.endsWith(File.separator))
        {
            basePath = basePath + File.separator;
        }
        String filePath = localFile.getCanonicalPath();
        return filePath.startsWith(basePath) && filePath.length() > basePath.length();
    }


    /**
     * 删除Ftp文件
     *
     * @param ftpPath  ftp路径
     * @param fileName 文件名
     * @return 删除操作是否成功
     */
    @Override
    public boolean deleteFile(String ftpPath, String fileName)
    {
        try
        {
            String enFtpPath = new String(ftpPath.getBytes(), "ISO-8859-1");
            boolean bret = ftp.changeWorkingDirectory(enFtpPath);//转移到FTP服务器目录
            String enFileName = new String(fileName.getBytes(), "ISO-8859-1");
            // The delete runs only if the directory change succeeded; the logged reply code comes
            // from whichever step ran last.
            bret = bret && ftp.deleteFile(enFileName);
            if (!bret)
            {
                int replyCode = ftp.getReplyCode();
                logger.error("删除ftp文件失败:【{}/{}】, ftp状态码：{}", ftpPath, fileName, replyCode);
                return false;
            }
            logger.info("成功删除ftp文件:【{}/{}】", ftpPath, fileName);
            return true;
        }
        catch (IOException ex)
        {
            logger.error("删除ftp文件失败:【{}/{}】", ftpPath, fileName, ex);
            return false;
        }
    }


    @Override
    public List<RoFileAttr> traverseDirectory(String remotePath, boolean containChild)
    {
        List<RoFileAttr> list = new ArrayList<>();
        try
        {
            String enFtpPath = new String(remotePath.getBytes(), "ISO-8859-1");
            // The given path is listed directly, so the session's working directory is not
            // changed.
            FTPFile[] files = ftp.listFiles(enFtpPath);
            for (FTPFile file : files)
            {
                String fileName = file.getName();
                // Skipping the self and parent entries keeps the recursion from descending into
                // them.
                if (fileName.equals(".") || fileName.equals(".."))
                {
                    continue;
                }
                // Paths are built from the unencoded remotePath, and each recursive call encodes
                // its own path again.
                String filePath = remotePath + "/" + fileName;

                RoFileAttr fileAttr = new RoFileAttr();
                fileAttr.setFilePath(filePath);
                fileAttr.setFileName(fileName);
                fileAttr.setDirectory(file.isDirectory());
                fileAttr.setFileSize(file.getSize());
                // A listing line whose date the parser cannot read leaves the timestamp null.
                fileAttr.setModifiedTime(file.getTimestamp() == null ? null : RcDateTimeUtil.date2LocalDateTime(file.getTimestamp().getTime()));
                list.add(fileAttr);
                if (file.isDirectory() && containChild)
                {
                    // Recursion is depth-first: a directory's contents follow its own entry in the
                    // list.
                    list.addAll(traverseDirectory(filePath, containChild));
                }
            }
        }
        catch (Exception ex)
        {
            // Any exception, not only an IOException, ends this level and returns the entries
            // gathered so far.
            logger.error("遍历ftp目录【{}】失败", remotePath, ex);
        }
        return list;
    }


    @Override
    public void disconnect()
    {
        // Before any connect call the field is null, so nothing is done.
        if (ftp != null)
        {
            try
            {
                // If logout throws, the catch below still closes the connection.
                ftp.logout();
                ftp.disconnect();
                logger.info("ftp【{}】退出登录并关闭连接.", host);
            }
            catch (IOException e)
            {
                e.printStackTrace();
                try
                {
                    ftp.disconnect();
                }
                catch (IOException ex)
                {
                    ex.printStackTrace();
                }
            }
        }
    }


    /**
     * @param host
     * @param port
     * @param userName
     * @param password
     * @param connNum        最大连接数
     * @param ftpPathFileMap key -> 本地文件名 (pathFileName), value->ftp中的路径+文件名(ftpPathName)
     * @return 成功数
     */
    public static int batchUpload(String host, Integer port, String userName, String password, int connNum, Map<String, String> ftpPathFileMap)
    {
        // An empty map returns 0 without creating a pool.
        if (ftpPathFileMap.size() == 0)
        {
            return 0;
        }
        // Values outside 1 to 20 become 20, e.g. 0 or 50 both give 20 threads.
        if (connNum <= 0 || connNum > 20)
        {
            connNum = 20;
        }
        AtomicInteger successNum = new AtomicInteger(0);
        ExecutorService executor = Executors.newFixedThreadPool(connNum);
        // The latch counts one per map entry, so the wait ends once every task has finished or the
        // hour has passed.
        final CountDownLatch countDownLatch = new CountDownLatch(ftpPathFileMap.size());

        for (String ftpPath : ftpPathFileMap.keySet())
        {
            executor.execute(() ->
            {
                RcFtpUtil ftpUtil = new RcFtpUtil(host, port, userName, password);
                try
                {
                    ftpUtil.connect();
                    // Keys are local file paths, and values are remote path plus name, split at
                    // the last slash: "/out/a.txt" gives directory "/out" and name "a.txt".
                    String dstFullPath = ftpPathFileMap.get(ftpPath); // dstFullPath-> 目标路径+文件名
                    int pos = dstFullPath.lastIndexOf("/");
                    // A value without a slash gives pos -1, so substring throws; the catch below
                    // logs it and the entry is not counted.
                    String dstPath = dstFullPath.substring(0, pos);
                    String dstFileName = dstFullPath.substring(pos + 1);

                    // Each entry gets up to five attempts, with waits of about 5 to 10 seconds
                    // between them.
                    boolean bRet = ftpUtil.uploadFileRetry(dstPath, dstFileName, ftpPath, 5, 5000L);
                    if (bRet)
                    {
                        successNum.incrementAndGet();
                    }
                }
                catch (Exception e1)
                {
                    logger.error("batchUpload失败, 不应出现", e1);
                }
                finally
                {
                    // Counting down in finally lets the waiting thread move on even when a task
                    // throws.
                    countDownLatch.countDown();
                    ftpUtil.disconnect();
                }

            });
        }

        try
        {
            // If the hour passes first, the count returned covers only the uploads that finished
            // by then.
            countDownLatch.await(1, TimeUnit.HOURS);
        }
        catch (InterruptedException e)
        {
            logger.error("关闭线程池失败", e);
        }

        // shutdown accepts no new tasks, but queued and running ones go on after this method
        // returns.
        executor.shutdown();
        return successNum.get();
    }


}
