/*
 * Maps message keys to localized text from the PNGExceptionStrings resource bundle.
 */
package com.sun.medialib.codec.png;

import java.util.ResourceBundle;

class PNGI18N {
    static String getString(String key) {
    // A missing bundle or key throws MissingResourceException.
    return ResourceBundle.getBundle
        ("com.sun.medialib.codec.png.PNGExceptionStrings").getString(key);
    }
}
// Local Variables:
// mode: java
// c-basic-offset: 4
