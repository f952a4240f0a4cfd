/*
 * Wraps a native G4 encoder. The constructor or init stores the arrays and a native handle,
 * encode_line writes a line into dst and updates outPos, and fini closes the stream from that
 * position. encode is a separate call with its own arrays that leaves the fields and handle alone.
 * Unlike the G3 encoder, init takes no bytes-per-row value.
 */
package com.sun.medialib.codec.g4fax;

import com.sun.medialib.codec.jiio.Util;

public final class Encoder implements Constants {
    private long estate = 0;
    /**
     * Stays 0 if fini is called before any encode_line.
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

    public Encoder(byte[] d, byte[] s, int w, int h, int t_6options) {
        dst = d;
        src = s;
        estate = G4FAXEncoderInit(w, h, t_6options);
    }

    public void init(byte[] d, byte[] s, int w, int h, int t_6options) {
        dst = d;
        src = s;
        estate = G4FAXEncoderInit(w, h, t_6options);
    }

    /**
     * outPos records the end of the last line written, where fini appends.
     */
    public int encode_line(int dstOffset, int srcOffset) {

        int cbBytes = G4FAXEncodeLine(estate, dst, dstOffset, src, srcOffset);
        // Overwritten, not accumulated: dstOffset 0 with 52 bytes written leaves outPos at 52.
        outPos = dstOffset + cbBytes;
        return cbBytes;
    }

    public int encode(byte[] dst, byte[] src, int dstOffset, int srcOffset,
            int length) {
        return (G4FAXEncode(dst, src, dstOffset, srcOffset, length));
    }

    /**
     * Finishes the stream at the stored outPos, as the G3 encoder does; fill is not passed on.
     */
    public final int fini(int fill) {
        return G4FAXEncoderFini(estate, dst, outPos);
    }

    private native long G4FAXEncoderInit(int width, int height,
            int t_6options);

    private native int G4FAXEncodeLine(long estate, byte[] dst,
            int dstOffset, byte[] src, int srcOffset);

    private native int G4FAXEncode(byte[] dst, byte[] src,
            int dstOffset, int srcOffset, int length);

    private native int G4FAXEncoderFini(long estate, byte[] dst, int outPos);

    public static native String getVersion();

    public static String getErrorMessage() {
        return errorMessage;
    }
}
