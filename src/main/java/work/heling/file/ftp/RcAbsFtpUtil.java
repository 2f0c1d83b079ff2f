/*
 * Adds shared FTP behaviour on top of RiFtpInterface. Going to the root goes through cdDir, and
 * the retrying upload loops over uploadFile; both are implemented by a subclass against its live
 * session. Both therefore need the subclass to have connected first.
 */
package work.heling.file.ftp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import work.heling.common.RcRandomUtil;

/**
 * ⭐ ftp 相关操作
 *
 */
public abstract class RcAbsFtpUtil implements RiFtpInterface
{
    private static final Logger logger = LoggerFactory.getLogger(RcAbsFtpUtil.class);


    @Override
    public boolean cdRootDir()
    {
        return cdDir("/");
    }


    @Override
    public boolean uploadFileRetry(String remotePath, String remoteFileName, String localFullPath, int retryCount, long retryMinInterval)
    {
        // With retryCount of zero or less, no attempt is made and false is returned.
        for (int i = 0; i < retryCount; i++)
        {
            logger.info("尝试第{}次将文件【{}】上传到服务器【{}/{}】", (i+1), localFullPath, remotePath, remoteFileName);
            boolean result = uploadFile(remotePath, remoteFileName, localFullPath);
            if (result)
            {
                return true;
            }
            // Each failed attempt, the last one included, waits a random time between
            // retryMinInterval and 5000 ms more; batchUpload's 5000 gives waits of about 5 to 10
            // seconds.
            long randomInterval = RcRandomUtil.randomLong(retryMinInterval, retryMinInterval+5000L);
            try
            {
                Thread.sleep(randomInterval); //上传间隔一定时间 再次上传
            }
            catch (InterruptedException e)
            {
                // The flag is set again and the retries stop, so the caller sees the interrupt.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }
}
