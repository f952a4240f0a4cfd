/*
 * Looks up a localized message by key, loading the JPEGExceptionStrings bundle on each call, for
 * JPEGException.
 */
package com.sun.medialib.codec.jpeg;

import java.util.ResourceBundle;

class JPEGI18N {
    static String getString(String key) {
        ResourceBundle bundle = ResourceBundle.getBundle(
                                "com.sun.medialib.codec.jpeg.JPEGExceptionStrings");

        return bundle.getString(key);
    }
}
