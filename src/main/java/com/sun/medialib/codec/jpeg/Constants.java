/*
 * Integer codes shared by the JPEG Decoder, Encoder and JPEGException, on top of the base codec
 * constants. Callers pass them as plain ints to setters such as setType, setRate, setStream,
 * setMode, setPredictor, setHuffman and setFilter, which forward them unchanged to native code.
 */
package com.sun.medialib.codec.jpeg;

public interface Constants extends com.sun.medialib.codec.jiio.Constants {
    /**
     * Fixed text naming this Java wrapper; Decoder and Encoder also have a native getVersion of
     * their own.
     */
    String VERSION = "jpeg:0100:20071203:javawrapper";

    int JPEG_TYPE_DEFAULT        = -1;
    int JPEG_TYPE_UNKNOWN        = 0;
    int JPEG_TYPE_GRAYSCALE      = 2;
    int JPEG_TYPE_RGB            = 3;
    int JPEG_TYPE_BGR            = 4;
    int JPEG_TYPE_ARGB           = 5;
    int JPEG_TYPE_ABGR           = 6;
    int JPEG_TYPE_RGBA           = 10;
    int JPEG_TYPE_CMYK           = 11;
    int JPEG_TYPE_YCC            = 12;
    int JPEG_TYPE_YCCA           = 13;
    int JPEG_TYPE_YCCK           = 14;

    int JPEG_RATE_YCC444         = 1;
    int JPEG_RATE_YCC422         = 2;
    int JPEG_RATE_YCC420         = 3;

    int JPEG_STREAM_FULL         = 0;
    int JPEG_STREAM_RAW          = 1;

    int JPEG_MODE_BASELINE       = 0;
    int JPEG_MODE_LOSSLESS       = 1;
    int JPEG_MODE_HPLOCO         = 2;

    int JPEG_PREDICTOR_1         = 1;
    int JPEG_PREDICTOR_2         = 2;
    int JPEG_PREDICTOR_3         = 3;
    int JPEG_PREDICTOR_4         = 4;
    int JPEG_PREDICTOR_5         = 5;
    int JPEG_PREDICTOR_6         = 6;
    int JPEG_PREDICTOR_7         = 7;

    int JPEG_HUFFMAN_STD         = 0;
    int JPEG_HUFFMAN_OPT         = 1;

    int JPEG_FILTER_STD          = 0;
    int JPEG_FILTER_FAST         = 1;

    int JPEG_IMAGE_NONEXTENDED   = 0;
    int JPEG_IMAGE_EXTENDED      = 1;

    /**
     * JPEGException.toString compares its reason with this value and, on a match, reports the
     * message under key JPEGException1 instead of its default key.
     */
    int BADHUFFMANTABLE          = 1;
}
