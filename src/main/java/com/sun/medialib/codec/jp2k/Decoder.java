/*
 * Wraps a native JPEG 2000 decoder handle opened on an ImageInputStream. Each query method passes
 * the handle and a Java holder object (Size, mediaLibImage, Params, CompParams or Box) to native
 * code to fill, and returns the holder when the native status is 0 or null otherwise. decode with
 * a null image array first asks for the image and component sizes to allocate destination images,
 * choosing how many from the mode last given to setMode. finalize releases the native handle.
 */
package com.sun.medialib.codec.jp2k;

import com.sun.medialib.codec.jiio.Util;
import com.sun.medialib.codec.jiio.mediaLibImage;

import java.io.IOException;

import javax.imageio.stream.ImageInputStream;

/**
 * JP2K Native Decoder class.  It checks that the native
 * codec library is available and the corresponding methods are 
 * defined here.
 */

public final class Decoder implements Constants{
    private static String errorMessage = "";
    private Size size = null;
    private Params params = null;
    private CompParams compparams = null;
    private mediaLibImage image = null;
    private int mode = JP2K_COMPOSITE_IMAGE; //reconstruct the image
    /**
     * Native decoder handle from decode_init; every native call takes it, and finalize frees it
     * and resets it to 0.
     */
    private long decoder = 0;

    static {
	Util.isCodecLibAvailable();
    }

    public Decoder(ImageInputStream in) throws IOException {
	// The stream's current position is handed to native code as the initial offset together with
	// the stream itself.
	decoder = decode_init(in, in.getStreamPosition());
    }
    public final mediaLibImage[] decode(mediaLibImage[] img, int rlevel) 
	throws IOException
    {
	if( img == null ){
	    mediaLibImage[] images = null;
	    // The size is cached in the field, so it is fetched from native code only once per decoder
	    // unless decodeSize is called again.
	    if( size == null )
		size = decodeSize( null ); // get the size
	    
	    // component modes get one image per component
	    if(mode != JP2K_COMPOSITE_IMAGE && mode != JP2K_COMPOSITE_TILE ){
		images = new mediaLibImage[size.csize];
		for(int i = 0; i < size.csize; i++){
		    // decodeCompSize refills the shared image field, so only its type, channels, width and
		    // height are copied into a fresh image for each slot.
		    image = decodeCompSize(image, i);
		    images[i] = new mediaLibImage(image.getType(), image.getChannels(),
						  image.getWidth(),image.getHeight());
		} 
	    }else{
		image = decodeCompSize(image, 0);
		images = new mediaLibImage[] {
		    new mediaLibImage(image.getType(), image.getChannels(),
				      image.getWidth(),image.getHeight())
		
		};
	    }
	    img = images;
	}
	// Native code decodes into img at resolution level rlevel; any nonzero status makes the whole
	// result null.
	if(decode(decoder, img, rlevel) == 0)
	    return img;
	else
	    return null;
    }

    public final Size decodeSize(Size size) 
	throws IOException 
    {
	// The holder, new or given, is kept in this.size, which decode later reuses instead of
	// querying again.
	if(size == null)
	    this.size = new Size();
	else
	    this.size = size;

	if(decode_size(decoder, this.size) == 0)
	    return this.size;
	else
	    return null;
    }

    public final mediaLibImage decodeCompSize( mediaLibImage img, int c)
	throws IOException
    {
	// A 1x1 placeholder image that native code fills with the type, channels and dimensions of
	// component c.
	if(img == null)
	    this.image = new mediaLibImage(1, 1, 1, 1, 1, 0, null);
	else
	    this.image = img;

	if(decode_comp_size(decoder, this.image, c) ==0 )
	    return this.image;
	else
	    return null;
    }

    public final Params decodeParams(Params params) 
	throws IOException
    {
	// A new Params gets an ilrates array sized by decode_nilrates before decode_params fills it; a
	// caller-supplied Params must already carry its own array.
	if(params == null) {
	    this.params = new Params();
	    int nilrates = decode_nilrates(decoder, this.params);
	    this.params.ilrates = new double[nilrates];
	} else 
	    this.params = params;

	if(decode_params(decoder, this.params) == 0)
	    return this.params;
	else
	    return null;
    }

    public final CompParams decodeCompParams(CompParams cparams, int c)
	throws IOException
    {
	if(cparams == null)
	    this.compparams = new CompParams();
	else
	    this.compparams = cparams;

	if(decode_comp_params(decoder, this.compparams, c) == 0)
	    return this.compparams;
	else
	    return null;
    }
    public final Box decodeBox() 
	throws IOException
    {
	// Two native steps: the size is read first so the payload array can be allocated. A negative
	// size means failure, and a size of 0 leaves data null.
	int bsize = decode_box_size(decoder);
	if(bsize < 0)
	    return null; // error
	Box box = new Box();
	if(bsize == 0)
	    box.data = null;
	else
	    box.data = new byte[bsize];
	if( decode_box(decoder, box) == 0)
	    return box;
	else
	    return null;
    }
    public final void setMode(int mode){
	// The mode is kept on the Java side because decode uses it to pick how many destination images
	// to allocate.
	this.mode = mode;
	decode_set_mode(decoder, mode);
    }
  
    public final void setMaxLayers(int layers){
	decode_set_maxlyrs(decoder, layers);
    }
    public final void setMaxLevels(int lvls){
	decode_set_maxlvls(decoder, lvls);
    }
    public final void setMaxPackets(int pkts){
	decode_set_maxpkts(decoder,pkts);
    }
    public final void setRate(double rate, int i){
	decode_set_rate(decoder, rate, i);
    }
    protected void finalize() throws Throwable {
	decode_free(decoder);
	decoder = 0;
    }
   
    public final static String getVersion(){
	return decode_get_version();
    }
    public static String getErrorMessage(){
	return errorMessage;
    }

    // native methods
    private native long decode_init(ImageInputStream in, long initOffset);
    private native int  decode(long decoder, mediaLibImage[] img, int res);
    private native int decode_size(long decoder, Size size);
    private native int decode_comp_size(long decoder, mediaLibImage img, int c);
    private native int decode_nilrates(long decoder, Params params);
    private native int decode_params(long decoder, Params params);
    private native int decode_comp_params(long decoder, CompParams params, int c);
    private native int decode_box_size(long decoder);
    private native int decode_box(long decoder, Box box);
    private native void decode_set_mode(long decoder, int mode);
    private native void decode_set_maxlyrs(long decoder, int layers);
    private native void decode_set_maxlvls(long decoder, int lvls );
    private native void decode_set_maxpkts(long decoder, int pkts);
    private native void decode_set_rate(long decoder, double rate, int i);
    private native void decode_free(long decoder);
    private static native String decode_get_version(); 


}
