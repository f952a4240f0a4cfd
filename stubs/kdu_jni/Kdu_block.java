// Stand-in for a class of the native JPEG 2000 codec library (libkdu_jni), which cannot be had:
// it carries only what the wrappers of src/main/java/kdu_jni reference.
package kdu_jni;

public class Kdu_block {
  public long _native_ptr = 0;
}
