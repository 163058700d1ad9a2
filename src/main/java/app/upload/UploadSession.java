/*
 * Wraps a TusUploader and mirrors its offset and upload URL in public fields. Callers loop on
 * uploadChunk, reading offset for progress, and call finish afterwards. Tus protocol errors
 * surface as the app's ProtocolException.
 */
package app.upload;

import com.drabetro.client.upload.ProtocolException;

import java.io.IOException;
import java.net.URL;

import io.tus.java.client.TusUploader;

/**
 * One running upload. Each uploadChunk sends up to buffer.length bytes from offset; it returns
 * the number sent, or -1 once the whole file is sent. finish ends the last request.
 */
public class UploadSession {
    public TusUploader uploader;
    /**
     * Only the buffer's length is used, as the chunk size; a null buffer keeps the uploader's
     * current chunk size.
     */
    public byte[] buffer;
    public long offset;
    public URL uploadUrl;

    public UploadSession(TusUploader uploader) {
        this.uploader = uploader;
        // Taken from the uploader at construction, so a resumed upload starts at the server's
        // offset instead of 0.
        offset = uploader.getOffset();
        uploadUrl = uploader.getUploadURL();
    }

    public int uploadChunk() throws ProtocolException, IOException {
        if (buffer != null && buffer.length != uploader.getChunkSize()) {
            uploader.setChunkSize(buffer.length);
        }
        try {
            int sent = uploader.uploadChunk();
            // Refreshed after every chunk; from offset 0 with a 1024-byte buffer, one full chunk
            // leaves the offset at 1024.
            offset = uploader.getOffset();
            return sent;
        } catch (io.tus.java.client.ProtocolException e) {
            throw new ProtocolException(e.getMessage(), e.getCausingConnection());
        }
    }

    public void finish() throws ProtocolException, IOException {
        try {
            uploader.finish();
        } catch (io.tus.java.client.ProtocolException e) {
            throw new ProtocolException(e.getMessage(), e.getCausingConnection());
        }
    }
}
