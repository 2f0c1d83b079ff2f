package work.heling.file.openxml.word.zip;

/**
 * A single-method contract for writing one part of the package.
 */
public interface RiWord {
    /**
     * Writes this part out as XML.
     */
    void createXmlFile();
}
