package com.sun.medialib.codec.png;

/**This class contains Stripped Mask and PNG_sPLT.
 * 
 * 
 */
public final class PNGChunk   {
    /**
     * Not used within this class.
     */
    static final int PNG_STRIPPED_MASK = 0xefefefef;
    /**
     * The ASCII letters "sPLT" packed big-endian.
     */
    protected static final int PNG_sPLT = 0x73504c54;

    private int    chunkID;  
    private byte[] chunkData; 

    /** 
     * Constructor.
     * 
     *  @param chunkID   PNG chunk ID 
     *  @param chunkData PNG chunk data
      */
    public PNGChunk(int chunkID, byte[] chunkData) {
        this.chunkID = chunkID;
        this.chunkData = chunkData;
    }

    /** 
     *  Returns the chunk ID.
     *  @return chunkID
     */
    public final int  getID() {
        return chunkID;
    }

    /** 
     *  Returns the chunk data. 
     *  @return chunkData
     */
    public final byte[] getData() {
        return chunkData;
    }
}
// Local Variables:
// mode: java
// c-basic-offset: 4
