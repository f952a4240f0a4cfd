/*
 * Looks up localized text by key in the codec library's exception-strings bundle.
 */
package com.sun.medialib.codec.jiio;

import java.util.ResourceBundle;

public class codecLibI18N {
    public static String getString(String keyname) {
        return ResourceBundle.getBundle("com.sun.medialib.codec.jiio.codecLibExceptionStrings").getString(keyname);
    }
}
