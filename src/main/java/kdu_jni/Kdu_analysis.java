/*
 * Creates a native analysis object from either a Kdu_node or a Kdu_resolution plus a sample
 * allocator, and hands the returned address to Kdu_push_ifc. Each family has one native
 * Native_create that takes all seven arguments. Shorter public constructors go through private
 * static overloads that fill in the missing trailing arguments and forward to it. The resulting
 * long reaches super(ptr) through the protected constructor, and finalize calls Native_destroy
 * when that address has its low bit set.
 */
package kdu_jni;

public class Kdu_analysis extends Kdu_push_ifc {
  static {
    // Because this runs in the static initializer, the library is loaded and Native_init_class has
    // run before any constructor here calls a native Native_create.
    System.loadLibrary("kdu_jni");
    Native_init_class();
  }
  private static native void Native_init_class();
  /**
   * Every public constructor ends here with the address from Native_create, and subclasses or
   * package code can wrap an existing address through it directly.
   */
  protected Kdu_analysis(long ptr) { super(ptr); }
  /**
   * Native_destroy is called only for an address with its low bit set; for zero or any even
   * _native_ptr it is not called.
   */
  public void finalize() { if ((_native_ptr & 0x1) != 0) Native_destroy(); }
  private native void Native_destroy();
  /**
   * Every shorter node overload reaches this full node form. The defaults it receives are written
   * in the Java helpers below, not here.
   */
  private static native long Native_create(Kdu_node node, Kdu_sample_allocator sample_allocator, boolean absolute_indices, float canvas_x_scale, Kdu_roi_node roi_node, Kdu_thread_env env, long env_dependencies);
  public Kdu_analysis(Kdu_node node, Kdu_sample_allocator sample_allocator, boolean absolute_indices, float canvas_x_scale, Kdu_roi_node roi_node, Kdu_thread_env env, long env_dependencies) { this(Native_create(node,sample_allocator,absolute_indices,canvas_x_scale,roi_node,env,env_dependencies)); }
  /**
   * These are the defaults when only three arguments are given: canvas_x_scale 1.0F, no roi_node,
   * no env and env_dependencies 0L. For example, new Kdu_analysis(node, alloc, true) passes
   * through here to Native_create(node, alloc, true, 1.0F, null, null, 0L).
   */
  private static long Native_create(Kdu_node node, Kdu_sample_allocator sample_allocator, boolean absolute_indices) { return Native_create(node,sample_allocator,absolute_indices,1.0F,null,null,0L); }
  public Kdu_analysis(Kdu_node node, Kdu_sample_allocator sample_allocator, boolean absolute_indices) { this(Native_create(node,sample_allocator,absolute_indices)); }
  /**
   * Each helper keeps the caller's values and supplies the remaining trailing ones from the same
   * defaults. A given argument therefore gets the same default whichever overload is used.
   */
  private static long Native_create(Kdu_node node, Kdu_sample_allocator sample_allocator, boolean absolute_indices, float canvas_x_scale) { return Native_create(node,sample_allocator,absolute_indices,canvas_x_scale,null,null,0L); }
  public Kdu_analysis(Kdu_node node, Kdu_sample_allocator sample_allocator, boolean absolute_indices, float canvas_x_scale) { this(Native_create(node,sample_allocator,absolute_indices,canvas_x_scale)); }
  private static long Native_create(Kdu_node node, Kdu_sample_allocator sample_allocator, boolean absolute_indices, float canvas_x_scale, Kdu_roi_node roi_node) { return Native_create(node,sample_allocator,absolute_indices,canvas_x_scale,roi_node,null,0L); }
  public Kdu_analysis(Kdu_node node, Kdu_sample_allocator sample_allocator, boolean absolute_indices, float canvas_x_scale, Kdu_roi_node roi_node) { this(Native_create(node,sample_allocator,absolute_indices,canvas_x_scale,roi_node)); }
  private static long Native_create(Kdu_node node, Kdu_sample_allocator sample_allocator, boolean absolute_indices, float canvas_x_scale, Kdu_roi_node roi_node, Kdu_thread_env env) { return Native_create(node,sample_allocator,absolute_indices,canvas_x_scale,roi_node,env,0L); }
  public Kdu_analysis(Kdu_node node, Kdu_sample_allocator sample_allocator, boolean absolute_indices, float canvas_x_scale, Kdu_roi_node roi_node, Kdu_thread_env env) { this(Native_create(node,sample_allocator,absolute_indices,canvas_x_scale,roi_node,env)); }
  /**
   * The resolution family mirrors the node family overload for overload, with the same defaults;
   * only the type of the first argument differs.
   */
  private static native long Native_create(Kdu_resolution resolution, Kdu_sample_allocator sample_allocator, boolean absolute_indices, float canvas_x_scale, Kdu_roi_node roi_node, Kdu_thread_env env, long env_dependencies);
  public Kdu_analysis(Kdu_resolution resolution, Kdu_sample_allocator sample_allocator, boolean absolute_indices, float canvas_x_scale, Kdu_roi_node roi_node, Kdu_thread_env env, long env_dependencies) { this(Native_create(resolution,sample_allocator,absolute_indices,canvas_x_scale,roi_node,env,env_dependencies)); }
  /**
   * Native_create(resolution, alloc, true) becomes Native_create(resolution, alloc, true, 1.0F,
   * null, null, 0L).
   */
  private static long Native_create(Kdu_resolution resolution, Kdu_sample_allocator sample_allocator, boolean absolute_indices) { return Native_create(resolution,sample_allocator,absolute_indices,1.0F,null,null,0L); }
  public Kdu_analysis(Kdu_resolution resolution, Kdu_sample_allocator sample_allocator, boolean absolute_indices) { this(Native_create(resolution,sample_allocator,absolute_indices)); }
  private static long Native_create(Kdu_resolution resolution, Kdu_sample_allocator sample_allocator, boolean absolute_indices, float canvas_x_scale) { return Native_create(resolution,sample_allocator,absolute_indices,canvas_x_scale,null,null,0L); }
  public Kdu_analysis(Kdu_resolution resolution, Kdu_sample_allocator sample_allocator, boolean absolute_indices, float canvas_x_scale) { this(Native_create(resolution,sample_allocator,absolute_indices,canvas_x_scale)); }
  private static long Native_create(Kdu_resolution resolution, Kdu_sample_allocator sample_allocator, boolean absolute_indices, float canvas_x_scale, Kdu_roi_node roi_node) { return Native_create(resolution,sample_allocator,absolute_indices,canvas_x_scale,roi_node,null,0L); }
  public Kdu_analysis(Kdu_resolution resolution, Kdu_sample_allocator sample_allocator, boolean absolute_indices, float canvas_x_scale, Kdu_roi_node roi_node) { this(Native_create(resolution,sample_allocator,absolute_indices,canvas_x_scale,roi_node)); }
  private static long Native_create(Kdu_resolution resolution, Kdu_sample_allocator sample_allocator, boolean absolute_indices, float canvas_x_scale, Kdu_roi_node roi_node, Kdu_thread_env env) { return Native_create(resolution,sample_allocator,absolute_indices,canvas_x_scale,roi_node,env,0L); }
  public Kdu_analysis(Kdu_resolution resolution, Kdu_sample_allocator sample_allocator, boolean absolute_indices, float canvas_x_scale, Kdu_roi_node roi_node, Kdu_thread_env env) { this(Native_create(resolution,sample_allocator,absolute_indices,canvas_x_scale,roi_node,env)); }

}
