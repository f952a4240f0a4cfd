/*
 * Wraps a native node handle; Pull fills the caller's byte array, and Release ends use of the
 * node.
 */
package kdu_jni;

public class Kdu_roi_node {
  public long _native_ptr=0;  static {
    System.loadLibrary("kdu_jni"); Native_init_class();
  }
  protected Kdu_roi_node(long ptr) {_native_ptr=ptr;}
  /**
   * Only handles with the lowest bit set are destroyed here.
   */
  public void finalize() {if ((_native_ptr&1)!=0) Native_destroy(); }
  private static native void Native_init_class();
  public native void Native_destroy();
  public native void Release()
    throws KduException;
  public native void Pull(byte[] scan,
                      int max_suppression_bits)
    throws KduException;
}
