package com.sun.medialib.codec.jiio;

/**
 * Every field is implicitly public static final, so these are compile-time constants inlined into
 * callers; changing a value requires recompiling every class that uses it.
 */
public interface Constants {
     
    /** version number */
    String MLIB_VERSION = "com.sun.medialib.codec.jiio:0250:20071203:jiio";
     
/** Range of the 8-bit integer signed type */
   byte MLIB_S8_MIN                = -(1 << (8-1));
   /**
    * Both bounds fit in a byte, so no cast is needed: -(1 << 7) is -128 and (1 << 7) - 1 is 127.
    */
   byte MLIB_S8_MAX                = (1 << (8-1)) - 1;
     
/** Range of the 8-bit integer unsigned type */
   int MLIB_U8_MIN                = 0;
   /**
    * Held as int because 255 does not fit in a Java byte, which is always signed.
    */
   int MLIB_U8_MAX                = (1 << 8) - 1;
     
/** Range of the 16-bit integer signed type */
   short MLIB_S16_MIN                = -(1 << (16-1));
   /**
    * The shifts give -32768 and 32767, which is exactly the short range, so the constant narrows
    * without a cast.
    */
   short MLIB_S16_MAX                = (1 << (16-1)) - 1;
     
/** Range of the 16-bit integer unsigned type */
   int MLIB_U16_MIN                = 0;
   /**
    * Held as int because 65535 exceeds the signed short range.
    */
   int MLIB_U16_MAX                = (1 << 16) - 1;
     
/** Range of the 32-bit integer signed type */
   int MLIB_S32_MIN                = -(1 << (32-1));
   /**
    * 1 << 31 already overflows to Integer.MIN_VALUE, and negating it leaves it unchanged.
    * Subtracting 1 wraps to 2147483647, so both bounds come out right only through int overflow.
    */
   int MLIB_S32_MAX                = (1 << (32-1)) - 1;
     
/** Range of the 32-bit integer unsigned type */
   long MLIB_U32_MIN                = 0;
   /**
    * The 1L literal matters here: an int 1 << 32 would wrap back to 1 and give 0 instead of
    * 4294967295.
    */
   long MLIB_U32_MAX                = (1L << 32) - 1;
     
/** Range of the 64-bit integer signed type */
   long MLIB_S64_MIN                = -(1L << (64-1));
   /**
    * Same wrap as the 32-bit case, in long arithmetic: -(1L << 63) stays Long.MIN_VALUE and (1L <<
    * 63) - 1 is Long.MAX_VALUE.
    */
   long MLIB_S64_MAX                = (1L << (64-1)) - 1;
     
/** Minimum float value */
  float MLIB_F32_MIN = -3.4028235E38F;
/** Maximum float value */
  float MLIB_F32_MAX = 3.4028235E38F;
/** Minimum double value */
  double MLIB_D64_MIN = -1.79769313486231571e+308;
/** Maximum double value */
  double MLIB_D64_MAX = 1.79769313486231571e+308;

/*
 Success and Error codes
*/

 
/** No error has ocurred */
   int MLIB_SUCCESS                = 0;
/** A failure has occurred */
   int MLIB_FAILURE                = 1;
/** The input vector has zero length */
   int MLIB_ZEROLENGTHINPUTVECTOR  = 1;
/** The length of the input vector does not match the expected value for the function */
   int MLIB_BADLENGTHINPUTVECTOR   = 2;
/** The value of the input data do not match the expected size */
   int MLIB_BADSIZEINPUTMATRIX     = 3;
/** The type of the input data is not allowed for this function */
   int MLIB_BADTYPEINPUTIMAGE      = 4;
/** The number of channels of the input data is not allowed for this function */
   int MLIB_BADCHANNELINPUTIMAGE   = 5;
/** The width of the input data is not allowed for this function */
   int MLIB_BADWIDTHINPUTIMAGE     = 6;
/** The height of the input data is not allowed for this function */
   int MLIB_BADHEIGHTINPUTIMAGE    = 7;
/** The stride of the input data is not allowed for this function */
   int MLIB_BADSTRIDEINPUTIMAGE    = 8;
/** The offset of the input data is not allowed for this function */
   int MLIB_BADOFFSETINPUTIMAGE    = 9;
/** The length of the input data is not allowed for this function */
   int MLIB_BADLENGTHINPUTIMAGE    = 10;
/** Generic error when input do not match expected values */
   int MLIB_BADINPUTPARAMETER      = 11;
/** The input colormap is not on a valid type */
   int MLIB_BADTYPEINPUTCOLORMAP   = 12;

/*
 Data types
*/

/** 1-bit unsigned data type */
  int MLIB_BIT = 0;
/** 8-bit unsigned data type */
  int MLIB_BYTE = 1;
/** 16-bit signed data type */
  int MLIB_SHORT = 2;
/** 32-bit signed data type */
  int MLIB_INT = 3;
/** 32-bit floating point data type */
  int MLIB_FLOAT = 4;
/** 64-bit floating point data type */
  int MLIB_DOUBLE = 5;
/** 16-bit unsigned data type */
  int MLIB_USHORT = 6;

/*
 Image formats
*/

/**  unknown image format. Should cause an error */
   int MLIB_FORMAT_UNKNOWN = 0;
/**  image is of indexed type (in BufferedImage meaning) */
  int MLIB_FORMAT_INDEXED            = 1;
/**  single band image */
  int MLIB_FORMAT_GRAYSCALE  = MLIB_FORMAT_INDEXED + 1;
/**  3 bands image */
   int MLIB_FORMAT_RGB        = MLIB_FORMAT_GRAYSCALE + 1;
/**  3 bands image in the BGR sequence */
  int MLIB_FORMAT_BGR        = MLIB_FORMAT_RGB + 1;
/**  3 bands + alpha flag; color channels are stored one after another */
  int MLIB_FORMAT_ARGB       = MLIB_FORMAT_BGR + 1;
/**  3 bands + alpha; pixels are stored one after another */
  int MLIB_FORMAT_PACKED_ARGB= MLIB_FORMAT_ARGB + 2;
/**  3 bands + alpha; color channels are stored one after another in the BGR sequence with the alpha flag first */
  int MLIB_FORMAT_ABGR       = MLIB_FORMAT_ARGB + 1;
/**  3 bands + alpha; pixels are stored one after another in the BGR sequence with the alpha flag first */
  int MLIB_FORMAT_PACKED_ABGR= MLIB_FORMAT_PACKED_ARGB + 1;
/**  gray level + alpha */
  int MLIB_FORMAT_GRAYSCALE_ALPHA = MLIB_FORMAT_PACKED_ABGR + 1;
/**  3 bands + alpha in the RGBA sequence */
  int MLIB_FORMAT_RGBA = MLIB_FORMAT_GRAYSCALE_ALPHA + 1;
/**  image is in CMYK format */
  int MLIB_FORMAT_CMYK = MLIB_FORMAT_RGBA + 1;
/**  image is in YCC format */
  int MLIB_FORMAT_YCC = MLIB_FORMAT_CMYK + 1;
/**  image is in YCC with an alpha */
  int MLIB_FORMAT_YCCA = MLIB_FORMAT_YCC + 1;
/**  image is in YCCK format */
  int MLIB_FORMAT_YCCK = MLIB_FORMAT_YCCA + 1;
/**  3 bands + alpha in the BGRA sequence */
  int MLIB_FORMAT_BGRA       = MLIB_FORMAT_YCCK + 1;

/*
 Warp interpolation type
*/
/**  Nearest neighbor interpolation method for Warp functions */
  int MLIB_NEAREST = 0x0;
/**  Bilinear interpolation method for Warp functions */
  int MLIB_BILINEAR = 0x1;
/**  Bicubic interpolation method for Warp functions */
  int MLIB_BICUBIC = 0x2;
/**  Bicubic2 interpolation method for Warp functions */
  int MLIB_BICUBIC2 = 0x3;
/*
 Blend mode type (for alpha composite)
*/
/**  Zero Blend mode for ComposeAlpha functions */
   int MLIB_BLEND_ZERO       = 0x0;
/**  One Blend mode for ComposeAlpha functions */
   int MLIB_BLEND_ONE        = 0x1;
/**  Src_Color Blend mode for ComposeAlpha functions */
  int MLIB_BLEND_SRC_COLOR  = 0x3;
/**  Dst_Color Blend mode for ComposeAlpha functions */
  int MLIB_BLEND_DST_COLOR  = 0x2;
/**  One_Minus_Dst_Color Blend mode for ComposeAlpha functions */
  int MLIB_BLEND_ONE_MINUS_DST_COLOR   = 0x4;
/**  One_Minus_Src_Color Blend mode for ComposeAlpha functions */
  int MLIB_BLEND_ONE_MINUS_SRC_COLOR   = 0x5;
/**  Src_Alpha Blend mode for ComposeAlpha functions */
  int MLIB_BLEND_SRC_ALPHA  = 0x7;
/**  Dst_Alpha Blend mode for ComposeAlpha functions */
  int MLIB_BLEND_DST_ALPHA  = 0x6;
/**  One_Minus_Dst_Alpha Blend mode for ComposeAlpha functions */
  int MLIB_BLEND_ONE_MINUS_DST_ALPHA  = 0x8;
/**  One_Minus_src_Alpha Blend mode for ComposeAlpha functions */
  int MLIB_BLEND_ONE_MINUS_SRC_ALPHA  = 0x9;
/**  Src_Alpha_Staturate Blend mode for ComposeAlpha functions */
  int MLIB_BLEND_SRC_ALPHA_SATURATE   = 0xa;
/**  Gtk_Src Blend mode for ComposeAlpha functions to support GTK+ */
  int MLIB_BLEND_GTK_SRC  = 0xb;
/**  Gtk_Src_Over Blend mode for ComposeAlpha functions to support GTK+ */
  int MLIB_BLEND_GTK_SRC_OVER  = 0xc;
/**  Gtk_Src_Over2 Blend mode for ComposeAlpha functions to support GTK+ */
  int MLIB_BLEND_GTK_SRC_OVER2  = 0xd;

/*
* Median mask types
*/

/** Rectangle mask */
   int MLIB_MEDIAN_MASK_RECT = 0x0;

/** Plus mask */
  int MLIB_MEDIAN_MASK_PLUS = 0x1;

/** X mask */
  int MLIB_MEDIAN_MASK_X = 0x2;

/** Separable rectangle mask */
  int MLIB_MEDIAN_MASK_RECT_SEPARABLE = 0x3;

/*
* Edge conditions
*/
/** Edge pixels are handled with a degraded operation */
  int MLIB_EDGE_OP_DEGRADED = 4;
/** Edge pixels are handled with the nearest pixels */
  int MLIB_EDGE_OP_NEAREST = 3;

/** Destination edge pixels are not written */
  int MLIB_EDGE_DST_NO_WRITE = 0;
/** Destination edge pixels are set to 0 */
  int MLIB_EDGE_DST_FILL_ZERO = 1;
/** Destination edge pixels are copied from the source */
  int MLIB_EDGE_DST_COPY_SRC = 2;

/** The source image is extended at the edges */
  int MLIB_EDGE_SRC_EXTEND = 5;

/** The source image is extended with zeroes */
  int MLIB_EDGE_SRC_EXTEND_ZERO = 6;

/** The source image is extended by mirroring */
  int MLIB_EDGE_SRC_EXTEND_MIRROR = 7;

/** The source image is padded */
  int MLIB_EDGE_SRC_PADDED = 8;
/** The source image is extended with indefinite values */
  int MLIB_EDGE_SRC_EXTEND_INDEF = 9;

/** DFT normalization */

/** No scaling of data is performed */
  int MLIB_DFT_SCALE_NONE = 0x0;
/** 1/(M*N) scaling of data is performed */
  int MLIB_DFT_SCALE_MXN  = 0x1;
/** 1/sqrt(M*N) scaling of data is performed */
  int MLIB_DFT_SCALE_SQRT  = 0x2;

/** IDFT normalization */

/** No scaling of data is performed */
  int MLIB_IDFT_SCALE_NONE = 0x3;
/** 1/(M*N) scaling of data is performed */
  int MLIB_IDFT_SCALE_MXN  = 0x4;
/** 1/sqrt(M*N) scaling of data is performed */
  int MLIB_IDFT_SCALE_SQRT  = 0x5;

/*
* Dynamic Time Warping stuff
*/
/** Euclidean Distance */
  int MLIB_DTW_L2NORM = 0x1;
/** Manhattan Distance */
  int MLIB_DTW_L1NORM = 0x0;
/** No slope constraints is applied */
  int MLIB_DTW_NONE = 0x0;
/** Itakura slope constraints is applied */
  int MLIB_DTW_ITAKURA = 0x1;
}
