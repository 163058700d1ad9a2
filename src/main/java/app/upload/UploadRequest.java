/*
 * Holder that extends TusUpload with app-side size and metadata fields. Subclasses such as
 * FileUploadRequest fill them in their constructors; size starts at 0 and params starts empty.
 */
package app.upload;

import java.util.HashMap;
import java.util.Map;

import io.tus.java.client.TusUpload;

/**
 * One file to upload: its length in bytes and its metadata (params, sent as the Upload-Metadata
 * header). ResumableUploader hands both to the tus client before each request.
 */
public class UploadRequest extends TusUpload {
    public Map<String, String> params = new HashMap<>();
    public long size;
}
