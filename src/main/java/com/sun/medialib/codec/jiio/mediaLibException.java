/*
 * An IllegalArgumentException carrying either a numeric reason from the Constants error codes or a
 * message key. toString turns the reason into a message key, or falls back to default_mes, and
 * resolves the key through mediaLibI18N. The no-argument and int constructors leave the superclass
 * message unset. The String constructor stores the resolved text as the superclass message and
 * keeps the key for toString.
 */
package com.sun.medialib.codec.jiio;

public class mediaLibException extends IllegalArgumentException
                implements Constants
{
    private int reason = 0;
    /**
     * Used whenever reason matches no case below, which includes reason 0 from the no-argument and
     * String constructors and any code above 12.
     */
    private String default_mes = "mediaLibException0";

    public mediaLibException() {}

    public mediaLibException(int i)
    {
        reason = i;
    }

    public mediaLibException(String mes)
    {
        super(mediaLibI18N.getString(mes));
        this.default_mes = mes;
    }

    /**
     * Reason 1 serves as both MLIB_FAILURE and MLIB_ZEROLENGTHINPUTVECTOR, so a failure code
     * prints the zero-length-vector text. For example, reason 3 resolves key "mediaLibException3".
     */
    public String toString() {
        String mes_id;
        switch (reason) {
            case MLIB_ZEROLENGTHINPUTVECTOR: mes_id = "mediaLibException1";
            break;
            case MLIB_BADLENGTHINPUTVECTOR: mes_id = "mediaLibException2";
            break;
            case MLIB_BADSIZEINPUTMATRIX: mes_id = "mediaLibException3";
            break;
            case MLIB_BADTYPEINPUTIMAGE: mes_id = "mediaLibException4";
            break;
            case MLIB_BADCHANNELINPUTIMAGE: mes_id = "mediaLibException5";
            break;
            case MLIB_BADWIDTHINPUTIMAGE: mes_id = "mediaLibException6";
            break;
            case MLIB_BADHEIGHTINPUTIMAGE: mes_id = "mediaLibException7";
            break;
            case MLIB_BADSTRIDEINPUTIMAGE: mes_id = "mediaLibException8";
            break;
            case MLIB_BADOFFSETINPUTIMAGE: mes_id = "mediaLibException9";
            break;
            case MLIB_BADLENGTHINPUTIMAGE: mes_id = "mediaLibException10";
            break;
            case MLIB_BADINPUTPARAMETER: mes_id = "mediaLibException11";
            break;
            case MLIB_BADTYPEINPUTCOLORMAP: mes_id = "mediaLibException12";
            break;
            default: mes_id = default_mes;
        }
        String name = getClass().getName();
        return name + ": " +mediaLibI18N.getString(mes_id);
    }

    public int getState()
    {
        return reason;
    }
}
