/*
 * Runs an external command given as an argument array and returns its text output, with two entry
 * points that differ only in how the process starts: Runtime.exec, or a ProcessBuilder set to the
 * JVM working directory. Both read stdout and stderr through RcStreamUtil, wait for exit, and
 * return the stderr text when it is non-blank, else stdout. On any exception the result stays
 * null, and the process is destroyed in finally either way.
 */
package work.heling.shell;

import java.io.File;
import java.util.concurrent.Future;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Shell命令行工具
 *
 *
 */
public class RcShellCmdUtil {

    /**
     * Used only by processBuilderCmd; runtimeCmd prints stack traces instead.
     */
    private static Logger logger = LoggerFactory.getLogger(RcShellCmdUtil.class);

    /**=====================================================================================
     * 对外接口
     *=====================================================================================*/

    /**
     * <p>runtime方式执行命令
     *
     * @param cmd 命令行
     * @param encoding 编码
     * @return String
     */
    public static String runtimeCmd(String[] cmd, String encoding){
        Process process = null;
        String strResult = null;
        // processBuilderCmd has no such default and passes its encoding on unchanged.
        if(StringUtils.isBlank(encoding)){
            encoding = "utf-8";
        }
        try {
            process = Runtime.getRuntime().exec(cmd);
            // Both pipes are drained before waiting, stderr on its own thread, so a full pipe
            // never blocks the child.
            Future<String> errorTask = RcStreamUtil.readAndCloseAsync(process.getErrorStream(),encoding);
            String successMsg = RcStreamUtil.readAndClose(process.getInputStream(),encoding);
            String errorMsg = errorTask.get();
            process.waitFor();
            // The exit status from waitFor is ignored, so a command that succeeds but prints a
            // warning on stderr returns only that warning, not its stdout.
            strResult = StringUtils.isNotBlank(errorMsg) ? errorMsg : successMsg;
        } catch (Exception e) {
            // The exception is swallowed, so the interrupt flag is set again for callers;
            // errorTask.get() can also throw here.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
        }finally {
            if(process != null){
                // After a normal waitFor this has no effect; on the failure path it kills a child
                // that may still be running.
                process.destroy();
            }
        }
        return strResult;
    }

    /**
     * <p>processBuilder方式执行命令，<br/>
     *
     * @param cmd 命令行
     * @param encoding 编码
     * @return String
     */
    public static String processBuilderCmd(String[] cmd, String encoding){
        String strResult = null;
        Process process = null;
        ProcessBuilder processBuilder = new ProcessBuilder(cmd);
        try {
            // Relative paths inside cmd resolve against the JVM's user.dir.
            processBuilder.directory(new File(System.getProperty("user.dir")));
            // Stderr is kept apart so it can be read on its own and preferred over stdout.
            processBuilder.redirectErrorStream(false);
            process = processBuilder.start();
            Future<String> errorTask = RcStreamUtil.readAndCloseAsync(process.getErrorStream(),encoding);
            String successMsg = RcStreamUtil.readAndClose(process.getInputStream(),encoding);
            String errorMsg = errorTask.get();
            process.waitFor();
            strResult = StringUtils.isNotBlank(errorMsg) ? errorMsg : successMsg;
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            logger.error("执行命令 {} 失败",cmd,e);
        }finally {
            if(process != null){
                process.destroy();
            }
        }
        return strResult;
    }

}
