/*
 * Wraps a native object through the handle in _native_ptr; Acquire_node returns a Kdu_roi_node for
 * a node index and reference region.
 */
package kdu_jni;

public class Kdu_roi_image {
  public long _native_ptr=0;  static {
    System.loadLibrary("kdu_jni"); Native_init_class();
  }
  protected Kdu_roi_image(long ptr) {_native_ptr=ptr;}
  public void finalize() {if ((_native_ptr&1)!=0) Native_destroy(); }
  private static native void Native_init_class();
  public native void Native_destroy();
  public native Kdu_roi_node Acquire_node(int num_node, 
                                  Kdu_dims ref_region)
    throws KduException;
}
