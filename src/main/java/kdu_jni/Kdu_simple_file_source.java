/*
 * Wraps a native compressed-data source read from a file; each public constructor builds its
 * native object through a Native_create overload and passes the returned handle to the protected
 * constructor.
 */
package kdu_jni;

public class Kdu_simple_file_source extends Kdu_compressed_source {
  protected Kdu_simple_file_source(long ptr) {super(ptr);}
  public void finalize() {if ((_native_ptr&1)!=0) Native_destroy(); }
  static {
    System.loadLibrary("kdu_jni"); Native_init_class();
  }
  private static native void Native_init_class();
  public native void Native_destroy();
  private static native long Native_create();
  public Kdu_simple_file_source() { this(Native_create()); }
  private static native long Native_create(String filename, boolean must_exist);
  public Kdu_simple_file_source(String filename, boolean must_exist)
    { this(Native_create(filename,must_exist)); }
  /**
   * Defaults must_exist to true, so the one-argument constructor matches
   * Native_create(filename,true).
   */
  private static long Native_create(String filename)
    { return Native_create(filename,true); }
  
  public Kdu_simple_file_source(String filename) { this(Native_create(filename)); }
  public native boolean Open(String filename, boolean must_exist, boolean single_precision)
    throws KduException;
  
  /**
   * Shorthand for Open(filename,true,false).
   */
  public boolean Open(String filename)
    throws KduException
    { return Open(filename,true,false); }
  
  /**
   * Keeps the caller's must_exist but always passes single_precision false.
   */
  public boolean Open(String filename, boolean must_exist)
    throws KduException
    { return Open(filename,must_exist,false); }
  
  public native boolean Exists()
    throws KduException;

}
