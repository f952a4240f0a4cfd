/*
 * Wraps a native G3 encoder. The constructor or init stores the arrays and a native handle, each
 * encode_line writes one line into dst and remembers where it ended, and fini hands that end
 * position to the native side with the handle. encode is a one-call path with its own arrays that
 * leaves the fields alone.
 */
package com.sun.medialib.codec.g3fax;

import com.sun.medialib.codec.jiio.Util;

public final class Encoder implements Constants {
    private long estate = 0;
    /**
     * End offset in dst of the last encoded line; 0 if encode_line has not run.
     */
    private int outPos;
    private byte[] src, dst;
    private static String errorMessage = "";

    static {
        // Runs once at class initialization, before any native method of this class can be called.
        Util.isCodecLibAvailable();
    }
    public Encoder() {
    }

    public Encoder(byte[] d, byte[] s, int w, int h, int t_4options,
            int bytesperrow) {
        dst = d;
        src = s;
        // bytesperrow goes only to the native init and is not kept in a Java field.
        estate = G3FAXEncoderInit(w, h, t_4options, bytesperrow);
    }

    public void init(byte[] d, byte[] s, int w, int h, int t_4options,
            int bytesperrow) {
        dst = d;
        src = s;
        estate = G3FAXEncoderInit(w, h, t_4options, bytesperrow);
    }

    public int encode_line(int dstOffset, int srcOffset) {

        int cbBytes = G3FAXEncodeLine(estate, dst, dstOffset, src, srcOffset);
        // Overwritten, not added to: dstOffset 100 with 37 bytes written gives outPos 137,
        // whatever earlier lines did.
        outPos = dstOffset + cbBytes;
        return cbBytes;
    }

    public int encode(byte[] dst, byte[] src, int dstOffset, int srcOffset,
            int width, int height) {
        return (G3FAXEncode(dst, src, dstOffset, srcOffset, width, height));
    }

    /**
     * Depends on outPos from the latest encode_line, so the order is init, encode_line for each
     * line, then fini.
     */
    public final int fini() {
        return G3FAXEncoderFini(estate, dst, outPos);
    }

    private native long G3FAXEncoderInit(int width, int height,
            int t_4options, int bytesperrow);

    private native int G3FAXEncodeLine(long estate, byte[] dst,
            int dstOffset, byte[] src, int srcOffset);

    private native int G3FAXEncode(byte[] dst, byte[] src,
            int dstOffset, int srcOffset, int width, int height);

    private native int G3FAXEncoderFini(long estate, byte[] dst, int outPos);

    public static native String getVersion();

    public static String getErrorMessage() {
        return errorMessage;
    }
}
