/*
 * Codes shared by the G4 codec classes; the two error states are the ones G4FAXException.toString
 * maps to message keys.
 */
package com.sun.medialib.codec.g4fax;

public interface Constants {

    static final public int G4FAX_FAILURE = -1; /* General failure */
    /**
     * Shares -1 with G4FAX_FAILURE, so a -1 result matches both.
     */
    static final public int G4FAX_DECODE_COMPLETE = -1;

    static final public int G4FAX_LSB2MSB = 0x80;   /* bit 7 is first bit */

    static final public int G4FAX_BADLENGTHOFINPUTVECTOR = 1;
    static final public int G4FAX_BADIMAGEDIMENSIONS = 2;
    static final public String VERSION="g4fax:0100:20071203:javawrapper";
}
