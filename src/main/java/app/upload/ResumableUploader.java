/*
 * Wraps the tus client for the app. Callers set uploadUrl, resumingEnabled and fingerprintStore,
 * then call createUpload or resumeUpload. Each of these first runs prepare, which applies those
 * fields and the request's size and metadata to the client. The tus uploader it gets back is
 * wrapped in an UploadSession.
 */
package app.upload;

import com.drabetro.client.upload.FingerprintNotFoundException;
import com.drabetro.client.upload.ProtocolException;
import com.drabetro.client.upload.ResumingNotEnabledException;

import java.io.IOException;
import java.net.URL;

import io.tus.java.client.TusClient;

/**
 * The app's tus client: creates an upload at uploadUrl, or resumes one whose URL the
 * fingerprint store holds. The protocol itself is the tus client's; its exceptions come back as
 * the app's own.
 */
public class ResumableUploader {
    public URL uploadUrl;
    public boolean resumingEnabled;
    public FingerprintStore fingerprintStore;
    /**
     * One client is reused for every call; prepare reconfigures it each time, so changes to the
     * public fields take effect on the next call.
     */
    public TusClient client = new TusClient();

    public UploadSession createUpload(UploadRequest request) throws ProtocolException, IOException {
        prepare(request);
        try {
            return new UploadSession(client.createUpload(request));
        } catch (io.tus.java.client.ProtocolException e) {
            // The checked tus exception is rethrown as the app's type, keeping its message and the
            // connection that failed; IOException passes through unchanged.
            throw new ProtocolException(e.getMessage(), e.getCausingConnection());
        }
    }

    /**
     * Asks the server how much of the stored upload it holds and goes on from there.
     */
    public UploadSession resumeUpload(UploadRequest request) throws FingerprintNotFoundException, ResumingNotEnabledException, ProtocolException, IOException {
        prepare(request);
        try {
            return new UploadSession(client.resumeUpload(request));
        } catch (io.tus.java.client.FingerprintNotFoundException e) {
            // The tus client throws this when the store holds no URL for the fingerprint; the
            // app's exception carries that fingerprint.
            throw new FingerprintNotFoundException(request.getFingerprint());
        } catch (io.tus.java.client.ResumingNotEnabledException e) {
            // Happens when prepare turned resuming off, that is when resumingEnabled is false or
            // fingerprintStore is null.
            throw new ResumingNotEnabledException();
        } catch (io.tus.java.client.ProtocolException e) {
            throw new ProtocolException(e.getMessage(), e.getCausingConnection());
        }
    }

    public void prepare(UploadRequest request) {
        client.setUploadCreationURL(uploadUrl);
        // Resuming needs both the flag and a store; if either is missing it is disabled, and
        // createUpload then records no URL to resume from later.
        if (resumingEnabled && fingerprintStore != null) {
            client.enableResuming(fingerprintStore);
        } else {
            client.disableResuming();
        }
        // Copies the app-side size and params into the TusUpload fields the client sends; doing it
        // here picks up values set after construction.
        request.setSize(request.size);
        request.setMetadata(request.params);
    }
}
