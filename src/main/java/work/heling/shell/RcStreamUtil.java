package work.heling.shell;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * 流读取工具类
 */
public class RcStreamUtil {

    /**
     * 按编码读取整个流为字符串，并关闭流
     *
     * @param in       输入流
     * @param encoding 编码
     * @return 流中的文本
     */
    public static String readAndClose(InputStream in, String encoding) throws IOException {
        try (InputStream is = in) {
            return new String(is.readAllBytes(), encoding);
        }
    }

    /**
     * 在新线程中按编码读取整个流为字符串，并关闭流
     *
     * @param in       输入流
     * @param encoding 编码
     * @return 流中的文本
     */
    public static Future<String> readAndCloseAsync(InputStream in, String encoding) {
        FutureTask<String> task = new FutureTask<>(() -> readAndClose(in, encoding));
        new Thread(task).start();
        return task;
    }
}
