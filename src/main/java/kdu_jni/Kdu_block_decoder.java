/*
 * Wraps a native block decoder: the constructor stores Native_create's address, Decode takes a
 * Kdu_block, and finalize calls Native_destroy only for an address with its low bit set.
 */
package kdu_jni;

public class Kdu_block_decoder {
  static {
    System.loadLibrary("kdu_jni");
    Native_init_class();
  }
  private static native void Native_init_class();
  protected Kdu_block_decoder(long ptr) { _native_ptr = ptr; }
  public long _native_ptr = 0;
  public void finalize() { if ((_native_ptr & 0x1) != 0) Native_destroy(); }
  public native void Native_destroy();
  public Kdu_block_decoder() { this(Native_create()); }
  private static native long Native_create();
  public native void Decode(Kdu_block block) throws KduException;
}
