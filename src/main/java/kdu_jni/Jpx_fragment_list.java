/*
 * Declares native methods for a fragment list; the class initializer loads kdu_jni and calls
 * Native_init_class before any of them can run.
 */
package kdu_jni;

public class Jpx_fragment_list {
  static {
    System.loadLibrary("kdu_jni");
    Native_init_class();
  }
  private static native void Native_init_class();
  public long _native_ptr = 0;
  public native void Add_fragment(int doc_offset, long file_pos, long length) throws KduException;
  public native boolean Exists() throws KduException;
  public native int Get_num_fragments() throws KduException;
  public native long Get_total_length() throws KduException;
  /**
   * The array arguments give native code a place to write values back, since Java passes
   * primitives by value.
   */
  public native boolean Get_fragment(int idx, int[] per_offset, long[] file_pos, long[] length) throws KduException;
  public native int Locate_fragment(long doc_offset, long[] offset_in_frag) throws KduException;
}
