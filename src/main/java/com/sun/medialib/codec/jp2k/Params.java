/*
 * Holds coding parameters: colour transform, wavelet mode, coding style, progression order and
 * layer rates.
 */
package com.sun.medialib.codec.jp2k;

public class Params implements Constants {
    public int enablemct = JP2K_MCT_ENABLE;
    public int wavemode = JP2K_WAVEMODE_53;
    public int cstyle = 0;
    public int prgorder = JP2K_COD_LRCPPRG; 
    public double[] ilrates = null;
}
