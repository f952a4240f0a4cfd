// Stand-in for the image class of the native imaging codec library (clib_jiio), which cannot be had:
// a plain holder of the fields that the codec wrappers of src/main/java/com/sun/medialib/codec pass.
package com.sun.medialib.codec.jiio;

public class mediaLibImage {
    private int type;
    private int channels;
    private int width;
    private int height;
    private int stride;
    private int offset;
    private int format;
    private Object data;

    public mediaLibImage(int type, int channels, int width, int height) {
        this(type, channels, width, height, width * channels, 0, null);
    }

    public mediaLibImage(int type, int channels, int width, int height,
                         int stride, int offset, Object data) {
        this(type, channels, width, height, stride, offset, 0, data);
    }

    public mediaLibImage(int type, int channels, int width, int height,
                         int stride, int offset, int format, Object data) {
        this.type = type;
        this.channels = channels;
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.offset = offset;
        this.format = format;
        this.data = data;
    }

    public int getType() { return type; }

    public int getChannels() { return channels; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public void setFormat(int format) { this.format = format; }
}
