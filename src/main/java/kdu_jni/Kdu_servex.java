/*
 * Extends Kdu_serve_target with native Open and Close calls, reusing the inherited _native_ptr
 * handle for the native object.
 */
package kdu_jni;

public class Kdu_servex extends Kdu_serve_target {
  protected Kdu_servex(long ptr) {super(ptr);}
  public void finalize() {if ((_native_ptr&1)!=0) Native_destroy(); }
  static {
    System.loadLibrary("kdu_jni"); Native_init_class();
  }
  private static native void Native_init_class();
  public native void Native_destroy();
  public native void Open(String address, int port, int auth_level,
                      long max_rate, boolean translate_mjc,
                      long chunk_uid, long serve_fragment)
    throws KduException;
  
  public native void Close()
    throws KduException;

}
