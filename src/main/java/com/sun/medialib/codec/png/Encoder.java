package com.sun.medialib.codec.png;

import com.sun.medialib.codec.jiio.Util;
import com.sun.medialib.codec.jiio.mediaLibImage;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** This class is the Java interface to a PNG native encoder.
  */
public final class Encoder implements Constants {

    private static String  errorMessage   = "";

    /**
     * Native encoder handle returned by encode_init; 0 means none has been created yet.
     */
    private long   encoder         = 0;
    private int    interlaceMethod = 0;
    private byte[] dataPLTE        = null;
    private int    BitDepth        = 0;
    private boolean hassRGB        = false;
    private boolean hasiCCP        = false;

    private mediaLibImage img;

    static {
        Util.isCodecLibAvailable();
    }

    /***
     * A constructor of Encoder
     */
    public Encoder() { }

    /**
     *Another constructor of Encoder.
     */
    public Encoder(mediaLibImage img) {
        this.img=img;
        // Creates the native handle at once, so setters may be called right after this constructor
        // without Init.
        encoder = encode_init(); 
    }

    /** Inits the class for the PNG encoding.  
     *  @param img  mediaLibImage
     *  @throws     IOException
     */
    public final void Init(mediaLibImage img) throws IOException {
        // Clears the per-image chunk state so that sRGB, iCCP and palette choices from an earlier
        // image do not block chunks for this one.
        dataPLTE    = null;
        hassRGB = false; // has no "sRGB" chunk
        hasiCCP = false; // has no "iCCP" chunk

        this.img=img;
        // A new handle is created on every call, and the old one is not released here.
        encoder = encode_init();
        // Reapplies the last bit depth to the new handle, so a depth set before Init still takes
        // effect.
        setBitDepth(encoder, BitDepth);
    }

    /** Encodes the image.  
     *  @param os   OutputStream
     *  @throws     IOException
     */
    public void              encode(OutputStream os)  throws IOException {
        // The interlace method is kept in Java and handed over only at encode time, not stored in
        // the native handle.
        encode(os, img, encoder, interlaceMethod);
    }

    /** Sets up the size of every chunk IDAT.  
     *  @param chunk    the number of chunk; it must be greater than zero.
     */
    public final void setIDATSize(int chunk) {
        setIDATSize(encoder, chunk);
    }

    /** Sets the compression level:  0 - 9 
     *  @param compression_level   Compression level
     */
    public final void setCompressionLevel(int compression_level)   {
        setCompressionLevel(encoder, compression_level);
    }

    /** Sets the compression strategy of the image. 
     *  @param strategy Compression strategy
     *      strategy must be:
     *      DEFAULT
     *      FILTERED
     *      HUFFMAN_ONLY
     *      NO_FILTERING
     */
    public final void setStrategy(final int  strategy)        {
        setStrategy(encoder, strategy);
    }

    /** Sets the depth of every sample of PNG image 
     *  @param  bit_depth   Bit depth of the image. 
     *          can be any of theses numbers:{1, 2, 4, 8, 16}
     */
    public final void           setBitDepth(int bit_depth) {
        // Kept in a field as well, so Init can reapply it to a fresh handle.
        BitDepth =  bit_depth ; setBitDepth(encoder, bit_depth);
    }

    /** Sets the interlace method:  0 (none) or 1 (Adam7); any other value means none.
     *  @param  interlace   Interlace method
     */
    public final void setInterlaceMethod(int interlace)      {
        // Only 1 selects Adam7; any other value, negative ones included, falls back to none.
        if (interlace==1){
            interlaceMethod=1;
        } else interlaceMethod=0;    
    }

    /** Sets the image gamma value 
     *  @param iv	Image gamma value.
     */
    public final void           setImageGamma(int iv)         {
        // Ignored once sRGB is set, because setStandardRGB has already written its own gamma.
        if (!hassRGB) setImageGamma(encoder, iv);
    }
    
    /** Sets the palette.
     *  @param  pal     Palette values, three bytes per entry
     */
    public final void setPalette(byte[] pal)  {
        if (pal==null) {throw new PNGException(6,"[PLTE]");}
        // Each entry takes three bytes and at most 256 entries are allowed (0x300 = 768 bytes); an
        // empty array passes this check and gives a palette of 0 entries.
        if (pal.length % 3 != 0 || pal.length > 0x300) { 
            throw new PNGException(6,"[PLTE]");
        }
        // Kept so setHistogram can check that its length matches the palette entry count.
        dataPLTE=pal;
        setPalette(encoder, pal, pal.length/3);
    }
   
    /** Adds textual data to <CODE>tEXt</CODE> and <CODE>zTXt</CODE> PNG chunks 
     *  @param  key      Keyword for the text chunk, 1-79 characters long
     *  @param  value    text chunk
     *  @param  compress compressed if the param is true  
     */
    public final void setTextualData(String key,
				     String value,
				     boolean compress) {
        // The cut is by bytes in the platform charset, so a multibyte key may end in a split
        // character.
        if (key.length() > 79) {
            key=new String(key.getBytes(), 0, 79);
        }
 
        // A NUL is appended to both key and text before the platform-charset conversion, so the
        // native side gets NUL-terminated byte strings.
        key     += '\0';
        value   += '\0';

        byte[] val=value.getBytes();
        byte[] tok=key  .getBytes();
        if (compress) {
            setCompressedTextualData    (encoder, tok, val);
        } else {
            setTextualData              (encoder, tok, val);
        }
    }
    
    public final void setTextualData(String key, 
                                     String value) {
        setTextualData(key, value, false);
    }
    
    /** Adds textual data information to 
      * <CODE>iTXt</CODE> chunks
      * @param tokKey   Keyword
      * @param langTag  Language tag, ISO-639
      * @param tag      Translated keyword
      * @param val      Text data.
      * @param compress Boolean value which indicates whether to compress
      *			The text data
      * 		compressed if the param is true
      */
    public final void 
    setUnicodeTextualData(String tokKey,
                          String langTag,
                          String tag,
                          String val,
                          boolean compress) {
        // Check the keyword of the textual data
        // keyword: 1-79 characters long

        if (tokKey.length() > 79) {
            // Same 79-byte cut as the tEXt keyword.
            tokKey=new String(tokKey.getBytes(), 0, 79);
        }

        // Every iTXt field is passed NUL-terminated in the platform charset; note the native call
        // takes the translated keyword before the language tag.
        byte[] bKeyword=(tokKey+'\0').getBytes();

        byte[] bLangTag=(langTag+'\0').getBytes();
        byte[] bTranslatedKW=(tag+'\0').getBytes();
        byte[] bTextData=(val+'\0').getBytes();

        setUnicodeTextualData(encoder, 
                              bKeyword, 
                              compress, 
                              bTranslatedKW, 
                              bLangTag,
                              bTextData);
    }
    
    public final void 
    setUnicodeTextualData(String tokKey, 
                          String langTag, 
                          String tag, 
                          String val) {
        setUnicodeTextualData(tokKey, langTag, tag, val, false);
    }
    
    /** Adds the standard rgb information to <CODE>sRGB</CODE> PNG chunk.
     *	Only if the following chunk is not used:
     *  "iCCP"
     */
    public final void setStandardRGB(int intent) {
        //	Only if the "iCCP" chunk is not used; also writes
        //	the matching "gAMA" and "cHRM" values
        if (!hasiCCP) {
            // Set before the native calls, so later gamma and cHRM setters and
            // setEmbeddedICCProfile are ignored from now on.
            hassRGB = true; // has "sRGB" chunk
            setStandardRGB      (encoder, intent);
            // Gamma and chromaticities use PNG's fixed scale of 100000; 45455 stands for a gamma
            // of 0.45455.
            setImageGamma       (encoder, 45455);
            // Order is white, red, green and blue, each as x then y; for example white is 31270,
            // 32900, that is 0.3127, 0.3290.
            setPrimaryChromaticities(encoder, 
                                     31270, 32900, 64000,
                                     33000, 30000, 60000, 
                                     15000, 6000);
        }
    }

    /** Adds exists physical size of pixel information to 
     *  <CODE>pHYs</CODE> PNG chunk. 
     *  @param xppu     ppu stands for pixel per unit. 
     *  @param yppu     pixel per unit of y direction 
     *  @param unit
     */
    public final void 
    setPhysicalPixelDimensions(int xppu, 
                               int yppu, 
                               int unit)  {
        setPhysicalPixelDimensions(encoder, xppu, yppu, unit);
    }

    /** Adds color primary information to <CODE>cHRM</CODE> PNG chunk.
     *	Only if the following chunk is not used:
     *  "sRGB"
     */
    public final void 
    setPrimaryChromaticities(int w_x, int w_y, 
                             int r_x, int r_y, 
                             int g_x, int g_y, 
                             int b_x, int b_y) {
        //	Only if the "sRGB" chunk is not used
        if (!hassRGB)
            setPrimaryChromaticities(encoder, 
                                     w_x, w_y, 
                                     r_x, r_y,
                                     g_x, g_y, 
                                     b_x, b_y);
    }

    /** The purpose of <CODE>sBIT</CODE> chunk <br>
     any means of approximation or dequantization <br>
     used to produce the image samples the decoder that
     can use any means of approximation or dequantization to
     the format in which the image is to be displayed.
      @param dat    sBIT chunk
      */
    public final void setSignificantBits(byte[] dat) {
        if (dat!=null) {
            int len=dat.length;
            if (len>0) {
                // Missing channels default to 1; an empty or null array raises reason 6.
                setSignificantBits(encoder, 
                                   dat[0], (len>1) ? dat[1] : 1, 
                                   (len>2) ? dat[2] : 1,
                                   (len>3) ? dat[3] : 1);
                return;
            }
        }
        throw new PNGException(6,"[sBIT]");
    }

    /** Adds alpha information to <CODE>tRNS</CODE> PNG chunk.
      * @param  alpha   Alpha values for the palette entries
      */
    public final void setTransparency(final int[] alpha ){
        if (alpha!=null) {
            int len=alpha.length;
            if (len>0) {
                byte[] palapha=new byte[len];
                for (int i=0; i<len; i++) {
                    // Only the low 8 bits of each alpha are kept; for example 256 becomes 0.
                    palapha[i]=(byte)alpha[i];
                }
                setTransparencyPlt(encoder, palapha, len);
                return;
            }
        }
        throw new PNGException(6,"[tRNS]");
    }
     
    public final void setTransparency(int red, int green, int blue) {
        setTransparency(encoder, red, green, blue);
    }

    /** Adds histogram frequency information to <CODE>hIST</CODE> PNG chunk. 
     *
     * @param  arr     histo_freq
     */
    public final void setHistogram(short[] arr) {
        // Needs setPalette first; the histogram must have exactly one entry per palette entry.
        if ((dataPLTE==null) || 
            (arr==null) || 
            (dataPLTE.length/3!=arr.length)) {
            throw new PNGException(6,"[hIST]");
        }
        setHistogram(encoder, arr, arr.length);
    }

    /** Adds background color or grayscale information 
      * to <CODE>bKGD</CODE> PNG chunk. 
      * @param  dat     Gray value, or red, green and blue components;
      *                 missing components are 0
      */
    public final void setBackground(int[] dat) {
        if (dat!=null) {
            int len=dat.length;
            if (len>0) {
                // Missing green and blue default to 0, so a one-element array gives a gray value.
                setBackground(encoder, 
                              dat[0], (len>1) ? dat[1] : 0, (len>2) ? dat[2] : 0);
                return;
            }
        }
        throw new PNGException(6,"[bKGD]");
    }

    /** Adds an embedded ICC profile to <CODE>iCCP</CODE> PNG chunk.
     *	Only if the following chunk is not used:
     *	"sRGB";
      * @param  key    Data keyword
      * @param  iccp   the embedded profile data array
      */
    public final void setEmbeddedICCProfile(String key, byte[] iccp) {
        // Does nothing if sRGB was set first; sRGB and iCCP exclude each other, so whichever is
        // called first wins.
        if (!hassRGB) {
            hasiCCP = true; // has "iCCP" chunk
            if (key.length()>79) {
                key=new String(key.getBytes(), 0, 79);
            }

            byte[] codings=(key+'\0').getBytes();
            // A null iccp array throws NullPointerException here, after hasiCCP is already set.
            setEmbeddedICCProfile(encoder, codings, iccp, iccp.length);
        }
    }

    /** Adds a suggested palette 8 bits/sample image pixel specifications.					
      * @param  key       Palette name
      * @param  red       red color component
      * @param  green     Green color component
      * @param  blue      Blue color component
      * @param  alpha     Alpha information
      * @param  frequency Histogram frequency information.
      */
    public final void setSuggestedPalette(String key, 
                                          byte[] red,   byte[] green, 
                                          byte[] blue,  byte[] alpha, 
                                          short[] frequency) {
        // All five arrays must be the same length; a null array throws NullPointerException rather
        // than PNGException.
        int len = red.length;
        if ((len!=green.length) ||
            (len!=blue.length)   ||
            (len!=alpha.length)  ||
            (len!=frequency.length)) {
            throw new PNGException(6,"[sPLT]");
        }
    
        if (key.length()>79) {
            key=new String(key.getBytes(), 0, 79);
        }
        
        byte[] ba=(key+'\0').getBytes();  
        // Six bytes per entry: R, G, B, A, then the frequency big-endian. For example frequency
        // 0x1234 gives bytes 0x12, 0x34.
        byte[] ia=new byte[len*6];

        for (int i=0; i<red.length; i++){
            int k=i+i+i+i+i+i;
            ia[k+0]=red[i]; 
            ia[k+1]=green[i];
            ia[k+2]=blue[i]; 
            ia[k+3]=alpha[i];
            ia[k+4]=(byte)(frequency[i] >> 8);
            ia[k+5]=(byte)frequency[i];
        }

        // Sample depth of 8 bits, which tells the native side how each entry in ia is laid out.
        int ii=8;
        setSuggestedPalette(encoder, ba, ii, ia, ia.length);
    }

    /** Adds a suggested palette 16 bits/sample image pixel specifications.
      * @param  key       Palette name
      * @param  red       red color component
      * @param  green     green color component
      * @param  blue      blue color component
      * @param  alpha     Alpha information
      * @param  frequency Histogram frequency information to <CODE>sPLT</CODE> PNG chunk.
     */
    public final void setSuggestedPalette(String key, 
                                          short[] red,     short[] green,
                                          short[] blue,    short[] alpha, 
                                          short[] frequency) {
        int len = red.length;  
        if (len!=green.length ||
            len!=blue.length  ||
            len!=alpha.length ||
            len!=frequency.length) { 
            throw new PNGException(6,"[sPLT]");
        }

        // Check the keyword of the textual data
        // keyword: 1-79 characters long
        if(key.length()>79){
            key=new String(key.getBytes(), 0, 79);
        }

        byte[] ba=(key+'\0').getBytes();   // 1-79 characters long
        // Ten bytes per entry: R, G, B, A and frequency, each as two big-endian bytes.
        byte[] ia=new byte[len*10];

        for (int i=0; i<red.length; i++) {
            int k=i+i+i+i+i+i+i+i+i+i;
            ia[k+0]=(byte)(red[i] >> 8);
            ia[k+1]=(byte)red[i];
            ia[k+2]=(byte)(green[i] >> 8); 
            ia[k+3]=(byte)green[i];
            ia[k+4]=(byte)(blue[i] >> 8); 
            ia[k+5]=(byte)blue[i];
            ia[k+6]=(byte)(alpha[i] >> 8);
            ia[k+7]=(byte)alpha[i]; 
            ia[k+8]=(byte)(frequency[i] >> 8);
            ia[k+9]=(byte)frequency[i];
        }

        // Sample depth of 16 bits to match the ten-byte layout above.
        int ii=16;
        setSuggestedPalette(encoder, ba, ii, ia, ia.length);
    }
    
    /**
     * Stamps the current time; the readOnly argument is not used.
     */
    public final void setLastModificationTime(boolean readOnly) {
        setLastModificationTime(new GregorianCalendar());
    }
    
    /** Adds last modification data time to <CODE>tIME</CODE> PNG chunk. 
     *	@param date	time variable type
     */
    public final void setLastModificationTime(GregorianCalendar date) {
        // Changes the caller's calendar to GMT, because tIME is stored in universal time.
        date.setTimeZone(TimeZone.getTimeZone("GMT"));
       
        int year    =  date.get(Calendar.YEAR);       
        int day     =  date.get(Calendar.DATE);
        int hour    =  date.get(Calendar.HOUR_OF_DAY);
        int minute  =  date.get(Calendar.MINUTE);
        int second  =  date.get(Calendar.SECOND);
        int month   =  1;

        // Calendar months start at 0, but tIME months start at 1, so JANUARY maps to 1.
        switch (date.get(Calendar.MONTH)) {
            case Calendar.JANUARY   : month =   1; break;
            case Calendar.FEBRUARY  : month =   2; break;
            case Calendar.MARCH     : month =   3; break;
            case Calendar.APRIL     : month =   4; break;
            case Calendar.MAY       : month =   5; break;
            case Calendar.JUNE      : month =   6; break;
            case Calendar.JULY      : month =   7; break;
            case Calendar.AUGUST    : month =   8; break;
            case Calendar.SEPTEMBER : month =   9; break;
            case Calendar.OCTOBER   : month =  10; break;
            case Calendar.NOVEMBER  : month =  11; break;
            case Calendar.DECEMBER  : month =  12; break;
        }

        setLastModificationTime(encoder, year, month, day, hour, minute, second);
    }
    
    /** Adds user private information to a user-defined PNG chunk.
     *  A position of 0 or 1 is passed on; any other value becomes -1.
     */
    public final void setUserData(int type, byte[] param, int position) {
        int value;
        // Any position other than 0 or 1 is sent as -1.
        if (position==0) {
            value= 0;
        } else if (position==1) {
            value=1;
        } else {
            value=-1;
        }
        // A null param throws NullPointerException.
        setUserData(encoder, type, param, param.length, value);
    }

    /** Adds user private information to a user-defined PNG chunk
     *  whose type is given as four ASCII letters.
     */
    public final void setUserData(String type, byte[] param, int position) {
        byte[] ba=new byte[4];
        // A chunk type must be exactly four ASCII letters; anything else raises reason 0.
        if(type.length()!=4) 
            throw new PNGException(0,"[user]");
        
        for (int i=0; i<4; i++) {
            char ch=type.charAt(i);
            if (ch<'A' || ch>'Z'){ 
                if (ch<'a' || ch>'z'){
                    throw new PNGException(0,"[user]");
                }
            }
            ba[i]=(byte)ch;
        }
        // Packs the letters big-endian; for example "abcd" becomes 0x61626364.
        int iType = ((ba[0] & 0xff) << 24) |
            ((ba[1] & 0xff) << 16) |
            ((ba[2] & 0xff) <<  8) |
            (ba[3] & 0xff);
        setUserData(iType, param, position);
    }

    /** Gets the PNG specification internal error message.
     * @return  errorMessage 
     */
    public static String getErrorMessage() {
        return errorMessage;
    }    

    private native void encode(OutputStream os, 
                               mediaLibImage mlImg, 
                               long encoder, 
                               int interlace_method);
    private native long encode_init(); 
    public native static String getVersion();
    
    private native void setBackground(long encoder, int v1, int v2, int v3);
    private native void setBitDepth(long encoder, int bit_depth);
    private native void setCompressedTextualData(long encoder,
                                                 byte[] key, byte[] value);
    private native void setCompressionLevel(long encoder, int compression_level);
    private native void setEmbeddedICCProfile(long encoder,
                                              byte[] key, byte[] iccp, int len);
    private native void setHistogram(long encoder, short[] arr, int len);
    private native void setIDATSize(long encoder, int chunk);
    private native void setImageGamma(long encoder, int iv);
    private native void setLastModificationTime(long encoder, 
                                                int year, int month, int day,
                                                int hour, int minute, int second);
    private native void setPalette(long encoder, byte[] pal, int len);
    private native void setPhysicalPixelDimensions(long encoder, 
                                                   int xppu, int yppu, int unit);
    private native void setPrimaryChromaticities(long encoder, 
                                                 int w_x, int w_y, 
                                                 int r_x, int r_y, 
                                                 int g_x, int g_y, 
                                                 int b_x, int b_y);
    private native void setSignificantBits(long encoder, 
                                           int i0, int i1, int i2, int i3);
    private native void setStandardRGB(long encoder, int intent);
    private native void setStrategy(long encoder, int strategy);
    private native void setSuggestedPalette(long encoder, byte[] key, 
                                            int sampleDepth, byte[] ia, int len);
    private native void setTextualData(long encoder, byte[] key, byte[] value);
    private native void setTransparency(long encoder, int red, int green, int blue);
    private native void setTransparencyPlt(long encoder, byte[] alpha, int len);
    private native void setUnicodeTextualData(long encoder, byte[] bKeyword,
                                              boolean compress, byte[] bTranslatedKW,
                                              byte[] bLangTag, byte[] bTextData);
    private native void setUserData(long encoder, int type, byte[] param, 
                                    int len, int option);
}
// Local Variables:
// mode: java
// c-basic-offset: 4
