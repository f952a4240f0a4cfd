/*
 * Integer codes shared by the G3 codec classes through "implements Constants": result codes from
 * the native calls, coding and option values, and the two error states that
 * G3FAXException.toString maps to message keys.
 */
package com.sun.medialib.codec.g3fax;

public interface Constants {

    static final public int G3FAX_SUCCESS = 0; /* No error */
    static final public int G3FAX_FAILURE = -1; /* General failure */
    static final public int G3FAX_DECODE_COMPLETE = -2;

    static final public int G3FAX_RLE_CODING = 45;
    static final public int G3FAX_RLEW_CODING = 77;
    static final public int G3FAX_HORIZONTAL_CODING = 1;
    static final public int G3FAX_VERTICAL_CODING = 2;

    /**
     * The option values 4, 8, 16, 32, 64 and 128 are distinct powers of two, so each holds its own
     * bit of one int.
     */
    static final public int G3FAX_NOEOL = 8;
    static final public int G3FAX_NORTC = 4;
    static final public int G3FAX_EOLPADDING = 16;
    static final public int G3FAX_LSB2MSB = 128;   /* bit 7 is first bit */
    static final public int G3FAX_BYTEALIGNED = 32;    /* Byte-aligned EOL */
    static final public int G3FAX_WORDALIGNED = 64;    /* Word-aligned EOL */

    /**
     * Status values that G3FAXException takes in its int constructor and reports through getState.
     */
    static final public int G3FAX_BADLENGTHOFINPUTVECTOR = 1;
    static final public int G3FAX_BADIMAGEDIMENSIONS = 2;

    static final public String VERSION="g3fax:0100:20071203:javawrapper";
}
