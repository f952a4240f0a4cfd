package com.sun.medialib.codec.png;

import java.util.ResourceBundle;

/**
 * PNGException is thrown by the PNG codec classes.
 */	
public class PNGException extends IllegalArgumentException 
    implements Constants {
    /**
     * Error code 1 to 10 chooses a message key in toString; any other value uses defaultMessage.
     */
    private int    reason         = 0;
    private String defaultMessage = "PNGException0";
    private String defaultComment = "";

    /**  
     * Constructor.
     */
    public PNGException() {
        super();
    }

    /**  
     * Constructor.
     * @param reason Exception reason
     */
    public PNGException(int reason) {
        super();
        this.reason = reason;
    }

    /**  
     * Constructor.
     * @param reason Exception reason
     * @param comment Exception comment
     */
    public PNGException(int reason, String comment) {
        super();
        this.reason = reason;
        defaultComment=comment;
    }

    /**  
     * Constructor.
     * @param comment Exception comment
     */
    public PNGException(String comment) {
        // The lookup runs when the exception is built, so a key missing from the bundle throws
        // MissingResourceException here instead.
        super(PNGI18N.getString(comment));
        defaultMessage = comment;
        defaultComment="";
    }

    /**  
     * Returns the exception string
     */
    public String toString() {
        String s;
        switch (reason) {
        case  1: s= "PNGException1"; break;
        case  2: s= "PNGException2"; break;
        case  3: s= "PNGException3"; break;
        case  4: s= "PNGException4"; break;
        case  5: s= "PNGException5"; break;
        case  6: s= "PNGException6"; break;
        case  7: s= "PNGException7"; break;
        case  8: s= "PNGException8"; break;
        case  9: s= "PNGException9"; break;
        case 10: s="PNGException10"; break;
        default: s=defaultMessage;
        }
        String name = getClass().getName();
        // The comment, such as "[PLTE]", is added after the localized message to name the chunk
        // that failed.
        return name + ": " + PNGI18N.getString(s) + " " + defaultComment;
    }

    /**  
     * Returns the exception reason
     */
    public int getState() {
        return this.reason;
    }

    /**  
     * Returns the default string
     * @param key Default string 
     */
    public static String getString(String key) {
        return ResourceBundle.getBundle
            ("com.sun.medialib.codec.png.PNGExceptionStrings").getString(key);
    }
}
// Local Variables:
// mode: java
// c-basic-offset: 4
