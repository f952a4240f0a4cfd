/*
 * Holds the metadata of one file entry as a mutable bean: both constructors tag the inherited item
 * type as TYPE_FILE, and each field is then read or replaced through its own getter and setter
 * with no checks.
 */
package com.normetec.prismcentral.beans.onedrive;

import java.util.Date;

public class PrismOneDriveFile extends PrismOneDriveItem {

    private String fileId;
    private String fileName;
    private String parentId; // id du repertoire parent
    private String downloadUrl;
    private Date lastModifiedDateTime;

    /**
     * Starts every string field empty instead of null and stamps the modification date with the
     * time of construction, so a bean built here still returns non-null values before any setter
     * runs.
     */
    public PrismOneDriveFile() {
        setType(PrismOneDriveItem.TYPE_FILE);
        fileId = "";
        fileName = "";
        parentId = "";
        downloadUrl = "";
        lastModifiedDateTime = new Date();
    }

    /**
     * Package-private, so only code in this package can build a filled file in one call; the
     * arguments are stored as passed, nulls included.
     */
    PrismOneDriveFile(String fileId, String fileName, String parentId, String downloadUrl, Date lastModifiedDateTime) {
        setType(PrismOneDriveItem.TYPE_FILE);
        this.fileId = fileId;
        this.fileName = fileName;
        this.parentId = parentId;
        this.downloadUrl = downloadUrl;
        this.lastModifiedDateTime = lastModifiedDateTime;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public Date getLastModifiedDateTime() {
        return lastModifiedDateTime;
    }

    public void setLastModifiedDateTime(Date lastModifiedDateTime) {
        this.lastModifiedDateTime = lastModifiedDateTime;
    }
}
