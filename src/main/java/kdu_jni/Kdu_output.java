/*
 * Holds a native output handle in _native_ptr and forwards the Put and Write calls to native code,
 * which may throw KduException. Finalize frees the native object only when bit 0 of the handle is
 * set.
 */
package kdu_jni;

public class Kdu_output {
    public long _native_ptr = 0L;
    private static native void Native_init_class();
    public native int Put(byte val) throws KduException;
    public native int Put(int val) throws KduException;
    public native int Put(long val) throws KduException;
    public native int Put(float val) throws KduException;
    public native void Write(byte[] data, int num_bytes) throws KduException;
    public native void Native_destroy();
    static { System.loadLibrary("kdu_jni"); Native_init_class(); }
    protected Kdu_output(long b) { _native_ptr = b; }
    public void finalize() { if ((_native_ptr & 1) != 0) Native_destroy(); }
}
