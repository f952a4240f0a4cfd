/*
 * Looks up localized text by key in the named mediaLib exception-strings bundle.
 */
package com.sun.medialib.codec.jiio;

import java.util.ResourceBundle;

public class mediaLibI18N {
    public static String getString(String keyname) {
        return ResourceBundle.getBundle("PACKAGE_ROOT.mediaLibExceptionStrings").getString(keyname);
    }
}
