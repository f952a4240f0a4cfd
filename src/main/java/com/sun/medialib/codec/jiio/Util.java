/*
 * Picks and loads one native codec library for the current platform while the class initializes.
 * The static initializer reads the os.name and os.arch properties inside privileged blocks, then
 * sends SPARC Solaris, 32-bit x86 Windows and all other systems to one of three loaders. Each
 * loader tries the most specialised library first and falls back to the generic clib_jiio. Each
 * failed attempt appends a localized message, and each success sets the shared available flag.
 * Callers read that state through isCodecLibAvailable and getErrorMessage.
 */
package com.sun.medialib.codec.jiio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * Loads the native codec library once, picking the variant that
 * fits the platform.
 */

public final class Util {

    /**
     * Stays false unless some System.loadLibrary call returns normally; nothing resets it once
     * set.
     */
    static boolean available = false;

    /**
     * Gains one localized message per failed attempt, so it can be non-empty even when a later
     * fallback succeeded and available is true.
     */
    static String errorMessage = "";

    static {

	// The property reads run as privileged actions so this class's own permissions apply rather
	// than those of whichever caller triggered class initialization.
	String os_name = (String)AccessController.doPrivileged(
		  new PrivilegedAction() {
		      public Object run() {
			  return System.getProperty("os.name");
		      }
		  });

	String os_arch = (String)AccessController.doPrivileged(
		  new PrivilegedAction() {
		      public Object run() {
			  return System.getProperty("os.arch");
		      }
		  });

	// Only an exact "Solaris" or "SunOS" name with a sparc-prefixed arch takes the SPARC path;
	// Windows needs arch exactly "x86", so other Windows architectures fall to the generic loader.
	if ((os_name.equals("Solaris") || os_name.equals("SunOS"))
                                   && os_arch.startsWith("sparc")) {
	    loadLibrarySPARC();
	}
	else if (os_name.startsWith("Windows") && os_arch.equals("x86")) {
	    loadLibraryWindows();
	}
	else {
	    loadLibrary();
	}
    }

    /**
     * Calling any static method here first runs the static initializer, so the answer reflects a
     * completed load attempt.
     */
    public static boolean isCodecLibAvailable() {
	return available;
    }

    public static String getErrorMessage() {
	return errorMessage;
    }

    private static void loadLibrary() {

      AccessController.doPrivileged(
        new PrivilegedAction() {
          public Object run() {

           try {
             System.loadLibrary("clib_jiio");
             available = true;
           } catch (UnsatisfiedLinkError e) {
             // Only UnsatisfiedLinkError is caught, leaving available false and recording the
             // generic-library failure.
             errorMessage += codecLibI18N.getString("codecLibwrapperException3");
           }
           return null;
          }
       });
    }

    private static void loadLibrarySPARC() {

        AccessController.doPrivileged(
            new PrivilegedAction() {
                public Object run() {
		    
		    Runtime rt = Runtime.getRuntime();
	            // Query the supported instruction sets to pick the VIS variant
		    String opt = "/bin/isalist";
		    BufferedReader isalistOut;
		    String isalistString;
		    try {
			Process p = rt.exec(opt);
			isalistOut = new BufferedReader(new InputStreamReader(
					p.getInputStream()));
			// Only the first line of the command's output is examined; the patterns below are
			// anchored to its start.
			isalistString = isalistOut.readLine();

			isalistOut.close();

			// The vis2 test must come before the vis test, because a line such as "sparcv9+vis2
			// ..." also matches "^sparcv9\\+vis.*" and would otherwise never reach the vis2
			// library.
			if (isalistString.matches("^sparcv9\\+vis2.*")) {

                            try {
                                // Fallback chain vis2, then vis, then generic; each failure adds
                                // its own message before the next attempt.
                                System.loadLibrary("clib_jiio_vis2");
		                available = true;
		            } 
		            catch (UnsatisfiedLinkError e) {
		                errorMessage += codecLibI18N.getString(
				"codecLibwrapperException7");

                                try {
                                    System.loadLibrary("clib_jiio_vis");
		                    available = true;
		                } 
		                catch (UnsatisfiedLinkError e1) {
		                    errorMessage += codecLibI18N.getString(
				    "codecLibwrapperException2");

                                    try {
                                        System.loadLibrary("clib_jiio");
		                        available = true;
		                    } 
		                    catch (UnsatisfiedLinkError e2) {
		                        errorMessage += codecLibI18N.getString(
				            "codecLibwrapperException3");
			            }
			        }
		            }
			} else if (isalistString.matches("^sparcv9\\+vis.*")) {

		            try {
                                System.loadLibrary("clib_jiio_vis");
		                available = true;
		            } 
		            catch (UnsatisfiedLinkError e) {
		                errorMessage += codecLibI18N.getString(
				    "codecLibwrapperException2");

                                try {
                                    System.loadLibrary("clib_jiio");
		                    available = true;
		                } 
		                catch (UnsatisfiedLinkError e1) {
		                    errorMessage += codecLibI18N.getString(
				        "codecLibwrapperException3");
 			        }
		            }
			} else {

                            try {
                                System.loadLibrary("clib_jiio");
		                available = true;
		            } 
		            catch (UnsatisfiedLinkError e) {
		                errorMessage += codecLibI18N.getString(
				    "codecLibwrapperException3");
			    }
			}

                    } catch (IOException e) {
                            // If the instruction-set query cannot run or be read, no library is
                            // tried at all on this path and available stays false.
                            errorMessage += codecLibI18N.getString(
				"codecLibwrapperException1");
                            return null;
                    }
                    return null;
                }
             });
    }

    private static void loadLibraryWindows() {

        AccessController.doPrivileged(
            new PrivilegedAction() {

                public Object run() {
		    try {
                        // This library must load before checkSSE2 is called; if it throws, the
                        // outer catch skips the SSE2 probe and goes straight to the generic
                        // library.
                        System.loadLibrary("clib_jiio_util");

			// Only a return value of exactly 1 selects the SSE2 library; any other value loads
			// clib_jiio directly.
			if (checkSSE2() == 1) {

                            try {
                                System.loadLibrary("clib_jiio_sse2");
		                available = true;
		            } catch (UnsatisfiedLinkError e) {
		                errorMessage += codecLibI18N.getString(
				            "codecLibwrapperException9");
                                try {
                                    System.loadLibrary("clib_jiio");
		                    available = true;
		                } 
		                catch (UnsatisfiedLinkError e2) {
		                    errorMessage += codecLibI18N.getString(
				           "codecLibwrapperException3");
			        }
			    }
			}
			else {
                            try {
                                System.loadLibrary("clib_jiio");
		                available = true;
		            } 
		            catch (UnsatisfiedLinkError e2) {
		                errorMessage += codecLibI18N.getString(
		                        "codecLibwrapperException3");
			    }
			}
		    } catch (UnsatisfiedLinkError e1) {
		                        // Records the helper library failure, then still attempts the
		                        // generic library so the codec can load without SSE2 detection.
		                        errorMessage += codecLibI18N.getString(
				        "codecLibwrapperException8");
                                try {
                                    System.loadLibrary("clib_jiio");
		                    available = true;
		                } 
		                catch (UnsatisfiedLinkError e2) {
		                    errorMessage += codecLibI18N.getString(
				        "codecLibwrapperException3");
			        }
		    }

                    return null;
		}
             });
    }

    public static native void Reformat(
                             Object src,
                             Object dst,
                             int width,
                             int height,
                             int dstColorSpaceType,
                             int srcColorSpaceType,
                             int[] dstOffset,
                             int srcOffset,
                             int dstNumberOfComponents,
                             int dstFillAlphaChannel,
                             int[] dstOutputMode,
                             int dstLineStride,
                             int srcLineStride);

    /**
     * Native probe reached only from loadLibraryWindows, after clib_jiio_util has loaded.
     */
    static native int checkSSE2();
}
