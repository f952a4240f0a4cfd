package kdu_jni;

public class Kdu_synthesis extends Kdu_pull_ifc {
	
	static {
		// The library must be loaded before Native_init_class runs, or that native call has no
		// binding and class initialisation fails.
		System.loadLibrary("kdu_jni");
		Native_init_class();
	}
	 
	/**
	 * Wraps an existing native pointer as is; the shorter public constructors all funnel through
	 * here.
	 */
	protected Kdu_synthesis(long ptr) {
		super(ptr);
	}

	public void finalize() {
		// The native object is destroyed only when bit 0 of _native_ptr is set; a wrapper built
		// without that bit leaves the native object alone when it is collected.
		if (((_native_ptr & 1) != 0)) {
			Native_destroy();
		}
	}

	/**
	 * Full node-based form; the shorter overloads below pass normalization 1.0F, multi_component
	 * 0, env null and env_queue 0L for any argument left out.
	 */
	public Kdu_synthesis(Kdu_node node, Kdu_sample_allocator allocator, boolean want_fastest, float normalization, int multi_component, Kdu_thread_env env, long env_queue) {
		this(Native_create(node, allocator, want_fastest, normalization, multi_component, env, env_queue));
	}

	private static native long Native_create(Kdu_node node, Kdu_sample_allocator allocator, boolean want_fastest, float normalization, int multi_component, Kdu_thread_env env, long env_queue);

	/**
	 * Each private helper only fills defaults so a public constructor can call this(...) with one
	 * expression.
	 */
	private static long Native_create(Kdu_node node, Kdu_sample_allocator allocator, boolean want_fastest) {
		return Native_create(node, allocator, want_fastest, 1.0F, 0, null, 0L);
	}

	public Kdu_synthesis(Kdu_node node, Kdu_sample_allocator allocator, boolean want_fastest) {
		this(Native_create(node, allocator, want_fastest));
	}

	private static long Native_create(Kdu_node node, Kdu_sample_allocator allocator, boolean want_fastest, float normalization) {
		return Native_create(node, allocator, want_fastest, normalization, 0, null, 0L);
	}

	public Kdu_synthesis(Kdu_node node, Kdu_sample_allocator allocator, boolean want_fastest, float normalization) {
		this(Native_create(node, allocator, want_fastest, normalization));
	}

	private static long Native_create(Kdu_node node, Kdu_sample_allocator allocator, boolean want_fastest, float normalization, int multi_component) {
		return Native_create(node, allocator, want_fastest, normalization, multi_component, null, 0L);
	}

	public Kdu_synthesis(Kdu_node node, Kdu_sample_allocator allocator, boolean want_fastest, float normalization, int multi_component) {
		this(Native_create(node, allocator, want_fastest, normalization, multi_component));
	}

	private static long Native_create(Kdu_node node, Kdu_sample_allocator allocator, boolean want_fastest, float normalization, int multi_component, Kdu_thread_env env) {
		return Native_create(node, allocator, want_fastest, normalization, multi_component, env, 0L);
	}

	public Kdu_synthesis(Kdu_node node, Kdu_sample_allocator allocator, boolean want_fastest, float normalization, int multi_component, Kdu_thread_env env) {
		this(Native_create(node, allocator, want_fastest, normalization, multi_component, env));
	}

	/**
	 * The resolution-based native form takes no multi_component argument; its overloads default
	 * normalization to 1.0F, env to null and env_queue to 0L.
	 */
	private static native long Native_create(Kdu_resolution res, Kdu_sample_allocator allocator, boolean want_fastest, float normalization, Kdu_thread_env env, long env_queue);

	private static long Native_create(Kdu_resolution res, Kdu_sample_allocator allocator, boolean want_fastest) {
		return Native_create(res, allocator, want_fastest, 1.0F, null, 0L);
	}

	public Kdu_synthesis(Kdu_resolution res, Kdu_sample_allocator allocator, boolean want_fastest) {
		this(Native_create(res, allocator, want_fastest));
	}

	private static long Native_create(Kdu_resolution res, Kdu_sample_allocator allocator, boolean want_fastest, float normalization) {
		return Native_create(res, allocator, want_fastest, normalization, null, 0L);
	}

	public Kdu_synthesis(Kdu_resolution res, Kdu_sample_allocator allocator, boolean want_fastest, float normalization) {
		this(Native_create(res, allocator, want_fastest, normalization));
	}

	private static long Native_create(Kdu_resolution res, Kdu_sample_allocator allocator, boolean want_fastest, float normalization, Kdu_thread_env env) {
		return Native_create(res, allocator, want_fastest, normalization, env, 0L);
	}

	public Kdu_synthesis(Kdu_resolution res, Kdu_sample_allocator allocator, boolean want_fastest, float normalization, Kdu_thread_env env) {
		this(Native_create(res, allocator, want_fastest, normalization, env));
	}

	private native void Native_destroy();

	private static native void Native_init_class();
}
