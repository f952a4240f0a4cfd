/*
 * Holds image size, offsets, tile size and tile offsets, and tile counts for the encoder and
 * decoder.
 */
package com.sun.medialib.codec.jp2k;

public class Size {
    public int xsize;
    public int ysize;
    public int csize;
    public int xosize = 0;
    public int yosize = 0;
    public int xtsize;
    public int ytsize;
    public int xtosize = 0;
    public int ytosize = 0;
    public int nxtiles = 1;
    public int nytiles = 1;
}
