/*
 * Wraps a native JPEG 2000 encoder handle opened on an ImageOutputStream. Callers set size,
 * parameters, per-component parameters, rate, mode and boxes through native calls on that handle,
 * then call encode with the images. The getters follow a fill-a-holder pattern, returning the
 * holder on native status 0 and null otherwise. createSuperBox builds box bytes in Java only, and
 * the result must still be passed to encodeBox. finalize releases the handle.
 */
package com.sun.medialib.codec.jp2k;

import com.sun.medialib.codec.jiio.Util;
import com.sun.medialib.codec.jiio.mediaLibImage;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.imageio.stream.ImageOutputStream;

/**
 * JP2K Native Encoder class. 
 * It checks that the native codec library is available and the
 * corresponding methods are defined here. 
 * 
 */
public final class Encoder implements Constants{
    
    private static String errorMessage = "";
    private CompParams compparams=null;
    private Params params=null;
    private int mode = JP2K_COMPOSITE_IMAGE; //reconstruct the image
    /**
     * Native encoder handle from encode_init; every native call takes it, and finalize frees it
     * and resets it to 0.
     */
    private long encoder = 0;

    static {
	Util.isCodecLibAvailable();
    }

    public Encoder(ImageOutputStream out) throws IOException {
	// The output stream's current position is handed to native code as the initial offset.
	this.encoder = encode_init(out, out.getStreamPosition());
    }   

    public final void encode(mediaLibImage[] img, int rlevel)
	throws IOException{
	encode( encoder, img, rlevel);
    }
    // the following method are defined as convenience methods
    // setEncodeCodeStreamOnly - encode only the code stream by passing
    //                   the prefix and suffix boxes
    // createSuperBox - create a superbox of the given type
    //                   from the given boxes
    public final void setEncodeCodeStreamOnly() throws IOException {
	// Both marker boxes carry no payload; only their types are passed to native code.
	Box prfx = new Box(JP2K_BOX_PRFX, null);
	Box sfx = new Box(JP2K_BOX_SUFX, null); 
	encodeBox( prfx );
	encodeBox( sfx );
    }

    /**
     * Passes the given box to the native encoder.
     */
    public final void encodeBox( Box box ) throws IOException{
	encode_box( encoder, box );    
    }

    /**
     * Each child is written as a 4-byte big-endian length, a 4-byte type, then its payload. The
     * length counts those 8 header bytes, so a 14-byte payload is written with length 22.
     */
    public final Box createSuperBox(int type, Box[] comps) throws IOException{
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	DataOutputStream dos = new DataOutputStream(baos);
	for(int i = 0; i < comps.length; i++){
	    dos.writeInt(comps[i].data.length + 8);//Box Length
	    dos.writeInt(comps[i].type); // Box Type
	    dos .write(comps[i].data);    

	}
        dos.flush();
        // Closing does not discard the bytes, which are still read from baos below.
        dos.close();

	Box superbox = new Box();
	superbox.type = type;
	superbox.data = baos.toByteArray();
	return superbox;
    }

    public final void setMode(int mode){
	this.mode = mode;
	encode_set_mode(encoder, mode);
    }
    public final void setRate(double rate, int bpp){
	encode_rate(encoder, rate, bpp);
    }

    public final Params getParams(Params params){
	// A new Params gets an ilrates array sized by encode_get_nilrates before encode_get_params
	// fills it; a caller-supplied Params must bring its own array.
	if(params == null){
	    this.params = new Params();
	    int nilrates = encode_get_nilrates(encoder, this.params);
	    this.params.ilrates = new double[nilrates];
	}else 
	    this.params = params;

	if ( encode_get_params(encoder, this.params) == 0 )
	    return this.params;
	else
	    return null;
    }

    public final void setParams(Params params){
	encode_params(encoder, params);
    }

    public final CompParams getCompParams(CompParams cparams, int c){

	if(cparams == null)
	    this.compparams = new CompParams();
	else
	    this.compparams = cparams;

	if(encode_get_comp_params(encoder, this.compparams, c) == 0 ) 
	    return this.compparams;
	else    
	    return null;
    }
    public final void setCompParams(CompParams cparams, int c){
	// Parameters apply to component c only; call once per component that needs non-default values.
	encode_comp_params(encoder, cparams, c);
    }

    public final void setSize(Size sz){
	encode_size(encoder, sz);
    }

    /**
     * Frees the native encoder state; the handle is reset to 0 afterward.
     */
    protected void finalize() throws Throwable {
	encode_free(encoder);
	encoder = 0;
    }

    public final static String getVersion(){
	return encode_get_version();
    }

    public static String getErrorMessage(){
	return errorMessage;
    }

    // native methods
    private native long encode_init(ImageOutputStream out, long initOffset);
    private native int  encode(long encoder, mediaLibImage[] img, int res);
    private native int  encode_box(long encoder, Box box);
    private native int encode_params(long encoder, Params params);
    private native int encode_get_params(long encoder, Params params);
    private native int encode_size(long encoder, Size size);
    private native int encode_get_nilrates(long encoder, Params params);
    private native int encode_comp_params(long encoder, CompParams params, int c);
    private native int encode_get_comp_params(long encoder, 
					      CompParams params, int c);
    private native void encode_set_mode(long encoder, int mode);
    private native int encode_rate(long encoder, double rate, int bpp);
    private native void encode_free(long encoder);
    private static native String encode_get_version(); 
}
