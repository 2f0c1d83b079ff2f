package work.heling.file.openxml.excel.zip.docProps;

import work.heling.file.openxml.excel.RiExcel;
import work.heling.file.openxml.word.zip.docProps.RcOwCore;

/**
 * docProps/core.xml 的生成：与 Word 包的 core.xml 相同，创建与修改时间均为生成时刻（UTC）。
 */
public class RcDocPropsCore implements RiExcel {
    private String fullPath;

    public RcDocPropsCore(String fullPath) {
        this.fullPath = fullPath;
    }

    @Override
    public void createXml() {
        new RcOwCore(fullPath).createXmlFile();
    }
}
