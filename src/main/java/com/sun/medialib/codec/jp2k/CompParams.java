package com.sun.medialib.codec.jp2k;

/**
 * Per-component coding parameters, filled in or read by the native codec for component c.
 */
public class CompParams {
    public int depth = 255;     // Component precision
    public int xstep = 1;       // X-subsampling factor
    public int ystep = 1;       // Y-subsampling factor
    public int maxlvls = 5;     // Maximum levels
    public int cbwexpn = 6;     // Code-block width expn.
    public int cbhexpn = 6;     // Code-block height expn.
    public int cbstyle = 0;     // Code-block style
    public int prcwexpn = 15;    // Precinct width expn.
    public int prchexpn = 15;    // Precinct height expn.
    public int ngbits = 2;      // Number of guard bits
}
