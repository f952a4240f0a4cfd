/*
 * Looks up a message key in the G3 exception string bundle; a missing bundle or key throws
 * MissingResourceException.
 */
package com.sun.medialib.codec.g3fax;

import java.util.ResourceBundle;

class G3FAXI18N {

    static String getString(String s) {
        ResourceBundle rb = java.util.ResourceBundle.getBundle("com.sun.medialib.codec.G3FAX.G3FAXExceptionStrings");
        String rc = rb.getString(s);
        return rc;
    }
}
