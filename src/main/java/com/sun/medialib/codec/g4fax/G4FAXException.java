/*
 * Unchecked exception whose text comes from the G4 resource bundle: an int state picks a fixed key
 * in toString, while a key string is resolved at construction and kept for toString.
 */
package com.sun.medialib.codec.g4fax;

public class G4FAXException extends IllegalArgumentException implements Constants {

    private int state = 0;
    private String default_mes = "G4FAXException0";

    public G4FAXException() {
    }

    public G4FAXException(int st) {
        state = st;
    }

    public G4FAXException(String s) {
        // An unknown key fails here, when the exception is built.
        super(G4FAXI18N.getString(s));
        default_mes = s;
    }

    public String toString() {
        String s = null;
        // Example: state 1 gives key "G4FAXException1"; any other state uses default_mes,
        // "G4FAXException0" unless the string constructor replaced it.
        switch (state) {
            case G4FAXException.G4FAX_BADLENGTHOFINPUTVECTOR:
                s = "G4FAXException1";
                break;
            case G4FAXException.G4FAX_BADIMAGEDIMENSIONS:
                s = "G4FAXException2";
                break;
            default:
                s = default_mes;
        }
        String s1 = getClass().getName();
        return s1 + ": " + G4FAXI18N.getString(s);
    }

    /**
     * Returns 0 unless built with the int constructor.
     */
    public int getState() {
        return state;
    }
}
