/*
 * Looks up a message by key in the package's exception-strings resource bundle.
 */
package com.sun.medialib.codec.jp2k;

import java.util.ResourceBundle;

class JP2KI18N {

    static String getString(String messageResourceName){
	ResourceBundle messages = ResourceBundle.getBundle (
	    "com.sun.medialib.codec.jp2k.JP2KExceptionStrings");
	return messages.getString(messageResourceName);
    }
}
