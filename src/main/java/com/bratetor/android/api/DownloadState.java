/*
 * Holds one download's state; HttpFileFetcher fills in the target file and open stream, then
 * closes the stream and clears the file on failure.
 */
package com.bratetor.android.api;

import java.io.File;
import java.io.FileOutputStream;

class DownloadState  {

    public String url;
    public File file;
    public CacheType source;
    public FileOutputStream output;

    public DownloadState(String url, CacheType source){
        this.url = url;
        this.source = source;
    }
}
