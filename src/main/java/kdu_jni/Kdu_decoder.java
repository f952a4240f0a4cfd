/*
 * Wraps a native decoder object. Each public constructor goes through a private static
 * Native_create overload that fills any omitted trailing arguments with defaults and returns a
 * long handle. The protected constructor passes that handle to the superclass. The static
 * initializer loads the kdu_jni library and runs Native_init_class before any native call, and
 * finalize frees the native object through Native_destroy only when bit 0 of the handle is set.
 */
package kdu_jni;

public class Kdu_decoder extends Kdu_pull_ifc {
    private static native long Native_create(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible, float normal_step, int K_max_prime, Kdu_thread_env env, long result);
    private native void Native_destroy();
    private static native void Native_init_class();
    static { System.loadLibrary("kdu_jni"); Native_init_class(); }
    protected Kdu_decoder(long b) { super(b); }
    /**
     * A handle with bit 0 clear, such as 0x1000, skips destruction, while 0x1001 triggers it.
     */
    public void finalize() { if ((_native_ptr & 1) != 0) Native_destroy(); }
    public Kdu_decoder(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible, float normal_step, int K_max_prime, Kdu_thread_env env, long result) { this(Native_create(src, allocator, reversible, normal_step, K_max_prime, env, result)); }
    public Kdu_decoder(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible, float normal_step, int K_max_prime, Kdu_thread_env env) { this(Native_create(src, allocator, reversible, normal_step, K_max_prime, env, 0)); }
    /**
     * Keeps the caller's K_max_prime and sets env to null and result to 0.
     */
    private static long Native_create(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible, float normal_step, int K_max_prime) { return Native_create(src, allocator, reversible, normal_step, K_max_prime, null, 0); }
    public Kdu_decoder(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible, float normal_step, int K_max_prime) { this(Native_create(src, allocator, reversible, normal_step, K_max_prime)); }
    private static long Native_create(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible, float normal_step) { return Native_create(src, allocator, reversible, normal_step, 0, null, 0); }
    public Kdu_decoder(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible, float normal_step) { this(Native_create(src, allocator, reversible, normal_step)); }
    /**
     * With reversible=true, this forwards Native_create(src, allocator, true, 1.0f, 0, null, 0).
     */
    private static long Native_create(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible) { return Native_create(src, allocator, reversible, 1.0f, 0, null, 0); }
    public Kdu_decoder(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible) { this(Native_create(src, allocator, reversible)); }
}
