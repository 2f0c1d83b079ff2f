/*
 * Wraps one SSH session and its SFTP channel per instance. connect opens both and has to succeed
 * before the transfer and directory methods, which all work through the shared channel and its
 * current remote directory; disconnect closes them. Uploads go through createAndCdDir, which
 * changes the working directory, then write under a temporary name and rename it. Downloads,
 * deletes and listings build remotePath + "/" + name. Failures are logged and reported as false,
 * null or a partial list rather than thrown. batchUpload spreads a map of local to remote paths
 * over a thread pool, with one instance and one connection per file.
 */
package work.heling.file.ftp;

import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.SftpATTRS;
import com.jcraft.jsch.SftpException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import work.heling.date.RcDateTimeUtil;
import work.heling.file.RoFileAttr;

/**
 * 本类实现了SFTP工具类，提供常用的SFTP操作
 */
public class RcSftpUtil extends RcAbsFtpUtil {
    /**
     * 日志记录器
     */
    private static final Logger logger = LoggerFactory.getLogger(RcSftpUtil.class);

    /**
     * SFTP连接信息
     */
    private String host;
    /**
     * Default SSH port, kept by the three-argument constructor; the four-argument constructor
     * replaces it.
     */
    private Integer port = 22;
    private String userName;
    private String password;

    /**
     * Set by connect and used by every later call. Its current directory carries over between
     * calls, so relative paths depend on earlier cd steps.
     */
    private ChannelSftp sftp = null;

    /**
     * Carries the channel above and is closed after it in disconnect.
     */
    private Session sshSession = null;

    /**
     * 构造函数，创建 SFTP组件
     *
     * @param host     主机
     * @param port     端口
     * @param userName 用户名
     * @param password 密码
     */
    public RcSftpUtil(String host, Integer port, String userName, String password) {
        this.userName = userName;
        this.password = password;
        this.host = host;
        this.port = port;
    }

    public RcSftpUtil(String host, String userName, String password) {
        this.userName = userName;
        this.password = password;
        this.host = host;
    }
    /**
     * 连接 SFTP服务
     *
     * @return
     */
    public boolean connect() {
        try {
            JSch jsch = new JSch();
            // With StrictHostKeyChecking set to yes below, the server's key must already be listed
            // in this known_hosts file, or sshSession.connect throws and connect returns false.
            jsch.setKnownHosts(System.getProperty("user.home") + "/.ssh/known_hosts");
            sshSession = jsch.getSession(userName, host, port);
            sshSession.setPassword(password);
            Properties sshConfig = new Properties();
            sshConfig.put("StrictHostKeyChecking", "yes");
            sshSession.setConfig(sshConfig);
            sshSession.connect();
            logger.info("sftp Session 【{}:{}】建立成功", host, port);
            // A channel can only be opened on a session that is already connected, so this has to
            // follow sshSession.connect.
            Channel channel = sshSession.openChannel("sftp");
            channel.connect();
            sftp = (ChannelSftp) channel;
            logger.info("sftp成功连接到【{}:{}】", host, port);
            return true;
        } catch (Exception ex) {
            logger.error("sftp【{}:{}】连接失败", host, port, ex);
            return false;
        }
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // Each close is guarded by a null and isConnected check, so calling disconnect before
        // connect, or twice, does nothing; the channel is closed before the session that carries
        // it.
        if (sftp != null && sftp.isConnected()) {
            sftp.disconnect();
            logger.info("sftp连接【{}:{}】成功关闭", host, port);
        }

        if (sshSession != null && sshSession.isConnected()) {
            sshSession.disconnect();
            logger.info("sftp-sshSession【{}:{}】成功关闭", host, port);
        }
    }

    /**
     * 将本地文件上传到目标主机
     *
     * @param ftpPath         远程路径
     * @param ftpFileName     目标文件名
     * @param localFullPath 本地文件全路径
     * @return
     */
    public boolean uploadFile(String ftpPath, String ftpFileName, String localFullPath) {
        FileInputStream fis = null;
        try {
            // Leaves the channel inside ftpPath, so put and rename below use bare file names
            // relative to it. A failure here ends the upload before the local file is opened.
            boolean bRet = createAndCdDir(ftpPath);
            if (!bRet) {
                return false;
            }
            //文件先上传到目录下，上传完成后才改成正式名称
            fis = new FileInputStream(localFullPath);
            String tempFtpFileName = ftpFileName + TEMP_SUFFIX;
            sftp.put(fis, tempFtpFileName);
            // Closed and set to null here so the finally block does not close it again; the rename
            // then shows the file under its final name only after all bytes are written.
            fis.close();
            fis = null;
            sftp.rename(tempFtpFileName, ftpFileName);
            logger.info("文件【{}】成功上传到sftp【{}/{}】", localFullPath, ftpPath, ftpFileName);
            return true;
        } catch (SftpException | IOException ex) {
            logger.error("文件【{}】上传失败", localFullPath, ex);
            return false;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 切换到sftp的某个目录
     *
     * @param remotePath
     * @return
     */
    public boolean cdDir(String remotePath) {
        try {
            sftp.cd(remotePath);
            return true;
        } catch (Exception ex) {
            logger.error("sftp定位到目录【{}】失败", remotePath, ex);
            return false;
        }
    }

    /**
     * 创建文件夹并切换到这个目录下
     *
     * @param path
     * @return
     */
    public boolean createAndCdDir(String path) {
        // Runs cdRootDir first so the relative segment walk below starts from the directory that
        // call sets, not from one left by an earlier call.
        cdRootDir();
        try {
            // An existing path is entered in one step. Otherwise each segment is checked, created
            // if absent and entered in turn; for example "/data/in" splits into "", "data" and
            // "in", and the blank first piece is skipped.
            if (isDirExist(path)) {
                sftp.cd(path);
                return true;
            }

            String[] paths = path.split("/");
            for (String dir: paths) {
                if (StringUtils.isBlank(dir)) {
                    continue;
                }
                // Each segment is tested relative to the current directory, which every sftp.cd in
                // this loop moves one level deeper.
                if (!isDirExist(dir)) {
                    sftp.mkdir(dir);
                }
                sftp.cd(dir);
            }
            return true;
        } catch (SftpException ex) {
            logger.error("createAndCdDir到【{}】失败", path, ex);
            return false;
        }
    }

    /**
     * 判断ftp上某个目录是否存在
     *
     * @param path
     * @return
     */
    public boolean isDirExist(String path) {
        try {
            // lstat does not follow symbolic links, so a link to a directory reports false; any
            // error, such as a missing path or no connection, also yields false.
            SftpATTRS sftpATTRS = sftp.lstat(path);
            return sftpATTRS.isDir();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 将sftp上的文件下载到本地
     *
     * @param remotePath     原始路径
     * @param remoteFileName 原始文件名
     * @param localPath      本地存储路径
     * @param localFileName  本地存储文件名
     * @return
     */
    public boolean downloadFile(String remotePath, String remoteFileName, String localPath, String localFileName) {
        String localFullPath = localPath + "/" + localFileName;
        String remoteFullPath = remotePath + "/" + remoteFileName;
        FileOutputStream fos = null;
        try {
            // Truncates an existing local file; the stream is closed in finally whether or not get
            // succeeds.
            fos = new FileOutputStream(localFullPath);
            sftp.get(remoteFullPath, fos);
            logger.info("文件【{}】下载成功, 本地存储为:【{}】", remoteFullPath, localFullPath);
            return true;
        } catch (FileNotFoundException | SftpException ex) {
            logger.error("文件【{}】下载失败", remoteFullPath, ex);
            return false;
        } finally {
            if (null != fos) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 将sftp上的文件下载到一个临时流中
     *
     * @param remotePath     原始路径
     * @param remoteFileName 原始文件名
     * @return
     */
    public InputStream downloadFile(String remotePath, String remoteFileName) {
        String remoteFullPath = remotePath + "/" + remoteFileName;
        // Stays null when get fails, so callers must check for null. The stream reads over the
        // open channel, so it has to be consumed before disconnect.
        InputStream is = null;

        try {
            is = sftp.get(remoteFullPath);
            logger.info("文件【{}】成功下载到输入流", remoteFullPath);
        } catch (SftpException ex) {
            logger.info("文件【{}】下载到输入流失败", remoteFullPath, ex);
        }

        return is;
    }

    /**
     * 删除文件
     *
     * @param remotePath     原始路径
     * @param remoteFileName 原始文件名
     * @return
     */
    public boolean deleteFile(String remotePath, String remoteFileName) {
        String remoteFullPath = remotePath + "/" + remoteFileName;
        try {
            // Failures such as a missing file are logged and give false.
            sftp.rm(remoteFullPath);
            logger.info("文件【{}】成功删除", remoteFullPath);
            return true;
        } catch (SftpException ex) {
            logger.error("文件【{}】删除失败", remoteFullPath, ex);
            return false;
        }
    }

    /**
     * 遍历目录
     *
     * @param remotePath   远程路径
     * @param containChild 是否遍历子目录
     * @return
     */
    public List<RoFileAttr> traverseDirectory(String remotePath, boolean containChild) {
        // Filled as entries are read. If ls or an entry throws, the error is logged and the
        // entries gathered so far are returned; nested calls catch their own errors in the same
        // way.
        List<RoFileAttr> list = new ArrayList<>();
        try {
            // 列出目录中的所有文件和子目录
            Vector<ChannelSftp.LsEntry> files = sftp.ls(remotePath);

            // 遍历文件列表
            for (ChannelSftp.LsEntry file : files) {
                String fileName = file.getFilename();
                // ls lists the directory itself and its parent as entries, and skipping them keeps
                // the recursion from looping back.
                if (fileName.equals(".") || fileName.equals("..")) {
                    continue;
                }
                // Child paths are built from the caller's remotePath, so a relative remotePath
                // stays relative to the channel's current directory.
                String filePath = remotePath + "/" + fileName;
                SftpATTRS sftpATTRS = file.getAttrs();
                RoFileAttr fileAttr = new RoFileAttr();
                fileAttr.setFilePath(filePath);
                fileAttr.setFileName(fileName);
                fileAttr.setDirectory(sftpATTRS.isDir());
                fileAttr.setFileSize(sftpATTRS.getSize());
                fileAttr.setModifiedTime(RcDateTimeUtil.ts2LocalLocalDateTime(sftpATTRS.getMTime()));
                fileAttr.setCreatedTime(RcDateTimeUtil.ts2LocalLocalDateTime(sftpATTRS.getATime()));
                list.add(fileAttr);
                // 如果是目录，则遍历目录下的文件
                if (sftpATTRS.isDir() && containChild) {
                    // Depth-first: a directory's contents follow its own entry in the list.
                    list.addAll(traverseDirectory(filePath, containChild));
                }
            }
        } catch (Exception ex) {
            logger.error("遍历sftp目录【{}】失败", remotePath, ex);
        }
        return list;
    }

    /**
     * Map keys are local file paths and values are full remote paths; returns how many uploads
     * succeeded. A connNum outside 1 to 20 becomes 20, so both 0 and 25 give 20 threads.
     */
    public static int batchUpload(String host, Integer port, String userName, String password, int connNum
            , Map<String, String> map) {
        if (map.size() == 0) {
            return 0;
        }
        if (connNum <= 0 || connNum > 20) {
            connNum = 20;
        }
        AtomicInteger successNum = new AtomicInteger(0);
        ExecutorService executor = Executors.newFixedThreadPool(connNum);
        // One count per file. Each task counts down in finally, so failed uploads still release
        // the wait.
        CountDownLatch countDownLatch = new CountDownLatch(map.size());
        for (String key: map.keySet()) {
            executor.execute(() -> {
                // Each task builds and closes its own instance, so no channel or working directory
                // is shared between threads.
                RcSftpUtil ftpUtils = new RcSftpUtil(host, port, userName, password);
                try {
                    ftpUtils.connect();
                    String dstFullPath = map.get(key);
                    // The last "/" splits the remote path: "/a/b/f.txt" gives pos 4, directory
                    // "/a/b" and name "f.txt".
                    int pos = dstFullPath.lastIndexOf("/");
                    String dstPath = dstFullPath.substring(0, pos);
                    String dstFileName = dstFullPath.substring(pos+1);
                    // uploadFileRetry is inherited; it is given 5 as the retry count and 5000 as
                    // the interval.
                    boolean bRet = ftpUtils.uploadFileRetry(dstPath, dstFileName, key, 5, 5000);
                    if (bRet) {
                        successNum.incrementAndGet();
                    }
                } catch (Exception e1) {
                    logger.error("batchUpload失败, 不应出现", e1);
                } finally {
                    countDownLatch.countDown();
                    ftpUtils.disconnect();
                }
            });
        }
        try {
            // Waits at most one hour. If that time runs out first, the returned count covers only
            // the uploads finished so far.
            countDownLatch.await(1, TimeUnit.HOURS);
        } catch (InterruptedException e) {
            logger.error("关闭线程池失败", e);
        }
        // shutdown refuses new tasks but lets running ones finish; it does not wait for them.
        executor.shutdown();

        return successNum.get();
    }
}
