/*
 * Integer and string codes for the PNG codec, on top of the base codec constants. They cover
 * exception reasons, color types and their bit masks, interlacing, chromaticity slots, chunk
 * placement, physical units, standard text keywords, gamma, sRGB rendering and sPLT fields.
 * Several groups use -1 to mean that a value is not defined.
 */
package com.sun.medialib.codec.png;

public interface Constants extends com.sun.medialib.codec.jiio.Constants {

    String VERSION = "png:0100:20071203:javawrapper";

    /**
     * Exception reason codes run from 0 to 10 without gaps.
     */
    int PNG_EXCEPTION_ERROR                     = 0;
    int PNG_EXCEPTION_PNG12                     = 1;
    int PNG_EXCEPTION_READ_STREAM               = 2;
    int PNG_EXCEPTION_CRC32                     = 3;
    int PNG_EXCEPTION_IMAGE_SIZE                = 4;
    int PNG_EXCEPTION_IMAGE_UNKNOWN             = 5;
    int PNG_EXCEPTION_IMAGE_PALETTE             = 6;
    int PNG_EXCEPTION_WRITE_STREAM              = 7;
    int PNG_EXCEPTION_NO_MULTIPLE               = 8;
    int PNG_EXCEPTION_INFLATE_STREAM            = 9;
    int PNG_EXCEPTION_WRONG_ORDER               = 10;

    /**
     * Each color type combines the masks below: palette 3 = PALETTE 1 | COLOR 2, gray-alpha 4 =
     * ALPHA, RGB-alpha 6 = COLOR 2 | ALPHA 4, and gray is 0 with no bits set.
     */
    int PNG_COLOR_TYPE_GRAY                     = 0;
    int PNG_COLOR_TYPE_RGB                      = 2;
    int PNG_COLOR_TYPE_PALETTE                  = 3;
    int PNG_COLOR_TYPE_GRAY_ALPHA               = 4;
    int PNG_COLOR_TYPE_RGB_ALPHA                = 6;

    int PNG_COLOR_MASK_PALETTE                  = 1;
    int PNG_COLOR_MASK_COLOR                    = 2;
    int PNG_COLOR_MASK_ALPHA                    = 4;

    int PNG_INTERLACE_METHOD_DEFAULT            = 0;
    int PNG_INTERLACE_METHOD_ADAM7              = 1;

    /**
     * The eight chromaticity codes cover 0 to 7 without gaps, with white first, then red, green
     * and blue, each with x before y.
     */
    int PNG_RED_X                               = 2;
    int PNG_RED_Y                               = 3;
    int PNG_WHITE_X                             = 0;
    int PNG_WHITE_Y                             = 1;
    int PNG_GREEN_X                             = 4;
    int PNG_GREEN_Y                             = 5;
    int PNG_BLUE_X                              = 6;
    int PNG_BLUE_Y                              = 7;

    /**
     * Two codes for placing data either before or after the image data.
     */
    int PNG_SAVE_BEFORE_IMAGE_DATA              = 0;
    int PNG_SAVE_AFTER_IMAGE_DATA               = 1;

    /**
     * -1 marks pHYs as not defined; the real unit codes start at 0.
     */
    int PNG_pHYs_NOT_DEFINED                    = -1;
    int PNG_pHYs_UNIT_ASPECT_RATIO              = 0;
    int PNG_pHYs_UNIT_METER                     = 1; // == 39.3707 inches
    /**
     * Codes 0, 1 and 2 select the X pixel count, the Y pixel count and the unit specifier.
     */
    int PNG_PIXELS_UNIT_X                       = 0;
    int PNG_PIXELS_UNIT_Y                       = 1;
    int PNG_PIXELS_UNIT_SPECIFIER               = 2;

    // Predefined tEXt keywords
    String PNG_TEXTUAL_KEYWORD_TITLE            = "Title";
    String PNG_TEXTUAL_KEYWORD_AUTHOR           = "Author";
    String PNG_TEXTUAL_KEYWORD_DESCRIPTION      = "Description";
    String PNG_TEXTUAL_KEYWORD_COPYRIGHT        = "Copyright";
    String PNG_TEXTUAL_KEYWORD_CREATION_TIME    = "Creation Time";
    String PNG_TEXTUAL_KEYWORD_SOFTWARE         = "Software";
    String PNG_TEXTUAL_KEYWORD_DISCLAIMER       = "Disclaimer";
    String PNG_TEXTUAL_KEYWORD_WARNING          = "Warning";
    String PNG_TEXTUAL_KEYWORD_SOURCE           = "Source";
    String PNG_TEXTUAL_KEYWORD_COMMENT          = "Comment";

    /**
     * As with pHYs, sRGB and cHRM, -1 lies outside the codes that start at 0 and means default or
     * not defined.
     */
    int PNG_gAMA_DEFAULT                        = -1;

    int PNG_sRGB_NOT_DEFINED                    = -1;
    int PNG_sRGB_PERCEPTUAL                     =  0;
    int PNG_sRGB_RELATIVE                       =  1;
    int PNG_sRGB_SATURATION                     =  2;
    int PNG_sRGB_ABSOLUTE                       =  3;

    int PNG_cHRM_NOT_DEFINED                    = -1;

    /**
     * sPLT field codes run from 0 (palette name) to 6 (frequency) without gaps.
     */
    int PNG_sPLT_PALETTE_NAME                   = 0;
    int PNG_sPLT_SAMPLE_DEPTH                   = 1;
    int PNG_sPLT_RED_SAMPLE                     = 2;
    int PNG_sPLT_GREEN_SAMPLE                   = 3;
    int PNG_sPLT_BLUE_SAMPLE                    = 4;
    int PNG_sPLT_ALPHA_SAMPLE                   = 5;
    int PNG_sPLT_FREQUENCY_SAMPLE               = 6;

}
