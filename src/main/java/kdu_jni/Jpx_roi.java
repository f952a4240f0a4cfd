/*
 * Holds a native address in _native_ptr: the public constructor stores what Native_create returns,
 * and finalize calls Native_destroy only when that value's low bit is set.
 */
package kdu_jni;

public class Jpx_roi {
  static {
    System.loadLibrary("kdu_jni");
    Native_init_class();
  }
  private static native void Native_init_class();
  protected Jpx_roi(long ptr) { _native_ptr = ptr; }
  public long _native_ptr = 0;
  public void finalize() { if ((_native_ptr & 0x1) != 0) Native_destroy(); }
  private native void Native_destroy();
  public Jpx_roi() { this(Native_create()); }
  private static native long Native_create();
}
