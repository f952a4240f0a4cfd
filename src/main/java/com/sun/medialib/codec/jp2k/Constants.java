package com.sun.medialib.codec.jp2k;

/**
 * Shared codec constants; decoder, encoder and parameter classes implement this to use them
 * unqualified.
 */
public interface Constants{

    public final static int JP2K_MCT_DISABLE = 0;
    public final static int JP2K_MCT_ENABLE = 1;

    public final static int JP2K_WAVEMODE_97 = 0;
    public final static int JP2K_WAVEMODE_53 = 1;
  
    public final static int JP2K_COMPOSITE_IMAGE = 0;
    public final static int JP2K_COMPOSITE_COMPONENT = 1;
    public final static int JP2K_COMPOSITE_TILE = 2;
    public final static int JP2K_COMPOSITE_TILE_COMPONENT = 3;
  
    // Coding style of coding default
    public final static int JP2K_COX_PRT = 0x01;  // Precinct partition
    /**
     * JP2K_COX_LAZY has the same value as JP2K_COX_PRT, so a flag value of 1 cannot tell them
     * apart.
     */
    public final static int JP2K_COX_LAZY = 0x01;  // BYPASS Option
    public final static int JP2K_COX_RESET = 0x02;  // Reset context probs
    public final static int JP2K_COX_TERMALL = 0x04;  // Term, each cp
    public final static int JP2K_COX_VSC = 0x08;  // Reset context, each cp
    public final static int JP2K_COX_PTERM = 0x10;  // Pointer Term.
    public final static int JP2K_COX_SEGSYM = 0x20;  // Segm. Symbols
    /**
     * The COD flags SOP and EPH reuse bit values of the COX flags above, so the two groups must
     * not be combined into one field.
     */
    public final static int JP2K_COD_SOP = 0x02;  // SOP marker (use)
    public final static int JP2K_COD_EPH = 0x04;  // EPH marker (use)

    // Progression oder related defines
    public final static int JP2K_COD_LRCPPRG = 0;
    public final static int JP2K_COD_RLCPPRG = 1;
    public final static int JP2K_COD_RPCLPRG = 2;
    public final static int JP2K_COD_PCRLPRG = 3;
    public final static int JP2K_COD_CPRLPRG = 4;

    //VERSION string of the jp2k java wrapper
    public final static String VERSION = "jp2k:0100:20071203:javawrapper";

    //Box types that are supported
    public final static int  JP2K_BOX_IHDR = 0x69686472;
    public final static int  JP2K_BOX_FTYP = 0x66747970;
    public final static int  JP2K_BOX_BPCC = 0x62706363;    
    public final static int  JP2K_BOX_RES = 0x72657320; // resolution super box type 
    public final static int  JP2K_BOX_RESD = 0x72657364; // resolution box type default 
    public final static int  JP2K_BOX_RESC = 0x72657363; // resolution box capture 
    public final static int  JP2K_BOX_COLR = 0x636F6C72;
    /**
     * Prefix and suffix values are outside the printable-character range, so they cannot collide
     * with real box types.
     */
    public final static int  JP2K_BOX_PRFX = 0x7ffffffe; //the prefix box
    public final static int  JP2K_BOX_SUFX = 0x7fffffff; //the suffix box
    public final static int  JP2K_BOX_UUID = 0x75756964; //the UUID box
    public final static int  JP2K_BOX_UINF = 0x75696E66; //the UUID Info superbox type
    public final static int  JP2K_BOX_ULST = 0x75637374; //the UUID List box
    public final static int  JP2K_BOX_URL = 0x75726C20; //the UUID URL box
    public final static int  JP2K_BOX_PCLR = 0x70636C72; //the PCLRJP2K_BOX type 
    public final static int  JP2K_BOX_CMAP = 0x636D6170; // the CMAP box type
    public final static int  JP2K_BOX_CDEF = 0x63646566; //the CDEF box type
    public final static int  JP2K_BOX_JP = 0x6A502020; //the first 12bytes of any JP2 stream
    public final static int  JP2K_BOX_JP2H = 0x6A703268; //JP2Header box-superbox type
    public final static int  JP2K_BOX_JP2C = 0x6A703263; // ContiguousCodeStream type
    public final static int  JP2K_BOX_JP2I = 0x6A703269; //IntellectualProperty box-type
    public final static int  JP2K_BOX_XML  = 0x786D6c20; //XML box type that used in the IntellectualProperty box
}
