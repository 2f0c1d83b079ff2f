package work.heling.shell;

import java.io.IOException;
import java.io.InputStream;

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
}
