package com.sun.medialib.codec.jp2k;

/**
 * Box record: a four-byte box type plus its payload, with the header excluded from data.
 */
public class Box {

    public int type;
    public byte[] data;
    public Box(){} // default constructor so to call the native method

    public Box(int type, byte[] data){ 
	this.type = type;
	this.data = data;
    }
}
