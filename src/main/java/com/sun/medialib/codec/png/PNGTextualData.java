package com.sun.medialib.codec.png;

/** 
 *  The <CODE>PNGTextualData</CODE> class holds all the textual 
 *  information stored in a PNG <CODE>tEXt</CODE>, <CODE>zTXt</CODE>
 *  or <CODE>iTXt</CODE> chunk. 
 */
public final class PNGTextualData {  
    /**
     * The short constructor sets translatedKeyword to keyword and fixes the encoding at ISO8859_1,
     * as tEXt and zTXt carry no language or translated-keyword fields.
     */
    private String keyword, translatedKeyword, text, encoding;

    /** 
     *  Constructor.
     *  @param keyword Keyword 
     *  @param text    Text data
     */
    public PNGTextualData(String keyword, String text) {
        this.keyword           = keyword; 
        this.translatedKeyword = keyword;
        this.text              = text; 
        this.encoding          = "ISO8859_1";
    }

    /** 
     *  Constructor.
     *  @param keyword    Keyword 
     *  @param tag        Translated keyword 
     *  @param text       Text data
     *  @param encoding   Character encoding
     */
    public PNGTextualData(String keyword, String tag, String text, String encoding) {
        this.keyword           = keyword;
        this.translatedKeyword = tag; 
        this.text              = text;
        // Stored exactly as given; this class does not check the encoding name.
        this.encoding          = encoding;
    }

    /** 
     *  Returns the keyword.
     *  @return keyword   Keyword 
     */
    public final String getKeyword() {
        return keyword;
    }

    /** 
     *  Returns the text. 
     *  @return text      Text data
     */
    public final String getText() {
        return text;
    }

    /** 
     *  Returns the translated keyword. 
     *  @return tag       Translated keyword
     */
    public final String getTranslatedKeyword() {
        return translatedKeyword;
    }

    /** 
     *  Returns the encoding.
     *  @return encoding  Character encoding
     */
    public final String getEncoding() {
        return encoding;
    }
}
// Local Variables:
// mode: java
// c-basic-offset: 4
