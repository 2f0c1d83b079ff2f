package work.heling.file.ftp;

import java.io.InputStream;
import java.util.List;

import work.heling.file.RoFileAttr;

/**
 * 本类提供写入到ftp的接口
 */
public interface RiFtpInterface {
    /**
     * 上传文件时，会先传上去一个临时文件，上传完成后，文件名变为正式文件
     */
    public static final String TEMP_SUFFIX = ".tmp";

    /**
     * 链接服务器
     * @return 是否成功
     */
    public boolean connect();

    /**
     * 关闭连接
     */
    public void disconnect();

    /**
     * 文件上传到ftp上
     *
     * @param ftpPath     ftp上目录
     * @param ftpFileName ftp文件名
     * @param localPath   本地路径
     * @return 是否成功
     */
    public boolean uploadFile(String ftpPath, String ftpFileName, String localPath);

    /**
     * 文件上传到ftp上，带上重传机制
     *
     * @param ftpPath     ftp上目录
     * @param ftpFileName ftp文件名
     * @param localPath   本地路径
     * @return 是否成功
     */
    public boolean uploadFileRetry(String ftpPath, String ftpFileName, String localPath
            , int retryCount, long retryInterval);

    /**
     * 判断远端该目录是否存在
     *
     * @param path 目录名
     * @return 是否存在
     */
    public boolean isDirExist(String path);

    /**
     * 更改目录
     *
     * @param remotePath 目录名
     * @return 是否成功
     */
    public boolean cdDir(String remotePath);

    /**
     * 远端更改到根目录
     *
     * @return 是否成功
     */
    public boolean cdRootDir();

    /**
     * 创建目录
     *
     * @param path 目录名
     * @return 是否成功
     */
    public boolean createAndCdDir(String path);

    /**
     * ftp文件下载成功本地
     *
     * @param remotePath     ftp上目录
     * @param remoteFileName ftp文件名
     * @param localPath      本地路径
     * @param localFileName  本地文件名
     * @return 是否成功
     */
    public boolean downloadFile(String remotePath, String remoteFileName, String localPath, String localFileName);

    /**
     * 将ftp文件下载到一个输入流
     *
     * @param remotePath     ftp上目录
     * @param remoteFileName ftp文件名
     * @return
     */
    public InputStream downloadFile(String remotePath, String remoteFileName);

    /**
     * 删除ftp文件
     * @param remotePath ftp目录
     * @param remoteFileName ftp文件名
     * @return 是否成功
     */
    boolean deleteFile(String remotePath, String remoteFileName);

    /**
     * 遍历目录
     * @param path ftp目录
     * @return 文件属性列表
     */
    List<RoFileAttr> traverseDirectory(String path, boolean containChild);
}
