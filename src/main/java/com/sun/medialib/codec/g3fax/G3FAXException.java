/*
 * Unchecked exception whose text comes from a resource bundle: an int status picks a fixed key in
 * toString, while a key string is looked up at construction and kept for toString.
 */
package com.sun.medialib.codec.g3fax;

public class G3FAXException extends IllegalArgumentException implements Constants {

    private int status = 0;
    private String msg = "G3FAXException0";

    public G3FAXException() {
    }

    public G3FAXException(int st) {
        status = st;
    }

    public G3FAXException(String s) {
        // The key is resolved here, so an unknown key fails when the exception is built.
        super(G3FAXI18N.getString(s));
        msg = s;
    }

    public String toString() {
        String s = null;
        // Example: status 2 selects key "G3FAXException2"; status 0 falls back to msg, which is
        // "G3FAXException0" unless the string constructor set it.
        switch (status) {
            case G3FAXException.G3FAX_BADLENGTHOFINPUTVECTOR:
                s = "G3FAXException1";
                break;
            case G3FAXException.G3FAX_BADIMAGEDIMENSIONS:
                s = "G3FAXException2";
                break;
            default:
                s = msg;
                break;
        }

        String s1 = getClass().getName();
        return s1 + ": " + G3FAXI18N.getString(s);
    }

    public int getState() {
        return status;
    }
}
