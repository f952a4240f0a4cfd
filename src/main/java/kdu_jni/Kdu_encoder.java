/*
 * Wraps a native encoder object. Each public constructor goes through a private static
 * Native_create overload that fills omitted trailing arguments with defaults and returns a long
 * handle, which the protected constructor hands to the superclass. The static initializer loads
 * kdu_jni and runs Native_init_class before any native call. Finalize calls Native_destroy only
 * when bit 0 of the handle is set, so a handle with that bit clear frees nothing.
 */
package kdu_jni;

public class Kdu_encoder extends Kdu_push_ifc {
    private static native long Native_create(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible, float normal_step, Kdu_roi_node roi_node, Kdu_thread_env env, long result);
    private native void Native_destroy();
    private static native void Native_init_class();
    static { System.loadLibrary("kdu_jni"); Native_init_class(); }
    protected Kdu_encoder(long b) { super(b); }
    public void finalize() { if ((_native_ptr & 1) != 0) Native_destroy(); }
    public Kdu_encoder(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible, float normal_step, Kdu_roi_node roi_node, Kdu_thread_env env, long result) { this(Native_create(src, allocator, reversible, normal_step, roi_node, env, result)); }
    public Kdu_encoder(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible, float normal_step, Kdu_roi_node roi_node, Kdu_thread_env env) { this(Native_create(src, allocator, reversible, normal_step, roi_node, env, 0)); }
    /**
     * Keeps the caller's roi_node and sets env to null and result to 0.
     */
    private static long Native_create(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible, float normal_step, Kdu_roi_node roi_node) { return Native_create(src, allocator, reversible, normal_step, roi_node, null, 0); }
    public Kdu_encoder(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible, float normal_step, Kdu_roi_node roi_node) { this(Native_create(src, allocator, reversible, normal_step, roi_node)); }
    /**
     * Sets roi_node, env and result to null, null and 0 while keeping normal_step.
     */
    private static long Native_create(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible, float normal_step) { return Native_create(src, allocator, reversible, normal_step, null, null, 0); }
    public Kdu_encoder(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible, float normal_step) { this(Native_create(src, allocator, reversible, normal_step)); }
    /**
     * With reversible=false, this forwards Native_create(src, allocator, false, 1.0f, null, null,
     * 0).
     */
    private static long Native_create(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible) { return Native_create(src, allocator, reversible, 1.0f, null, null, 0); }
    public Kdu_encoder(Kdu_subband src, Kdu_sample_allocator allocator, boolean reversible) { this(Native_create(src, allocator, reversible)); }
}
