/*
 * Declares createXml, the single call that writes a part's XML.
 */
package work.heling.file.openxml.excel;

public interface RiExcel {
    void createXml();
}
