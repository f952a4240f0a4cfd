/*
 * Looks up a message key in the G4 exception string bundle; a missing bundle or key throws
 * MissingResourceException.
 */
package com.sun.medialib.codec.g4fax;

import java.util.ResourceBundle;

class G4FAXI18N {

    static String getString(String s) {
        ResourceBundle rb = java.util.ResourceBundle.getBundle("com.sun.medialib.codec.G4FAX.G4FAXExceptionStrings");
        String rc = rb.getString(s);
        return rc;
    }
}
