/*
 * Runs resumable file uploads on an AsyncTask. upload() wraps a Uri in a FileUploadRequest, adds
 * platform and Authorization entries to its params, and starts an UploadTask. The task resumes or
 * creates a session, sends the file in chunks and reports progress, success or error to an
 * UploadListener. The ResumableUploader built in the constructor is shared by every task started
 * from the same manager.
 */
package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;

import com.drabetro.client.upload.FingerprintNotFoundException;
import com.drabetro.client.upload.ProtocolException;
import com.drabetro.client.upload.ResumingNotEnabledException;
import com.drabetro.client.utils.AccountUtils;
import com.drabetro.client.utils.SwitchServerUtils;

import app.upload.FileUploadRequest;
import app.upload.FingerprintStore;
import app.upload.ResumableUploader;
import app.upload.UploadRequest;
import app.upload.UploadSession;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * Sends resumable uploads to the upload domain plus /cape/v1/upload/. Fingerprints are kept in the
 * "drabetro" preferences so that a stored upload can be resumed.
 */
public class UploadManager {
    public Context context;
    public static UploadManager instance;
    public ResumableUploader uploader;

    public UploadTask task;

    public UploadManager(Context context) {
        this.context = context;
        // If the domain plus path is not a valid URL, the exception is only printed. The uploader
        // is then left without an uploadUrl, fingerprint store or resuming flag set here.
        try {
            uploader = new ResumableUploader();
            uploader.uploadUrl = new URL(SwitchServerUtils.getUploadDomain(context) + "/cape/v1/upload/");
            SharedPreferences prefs = context.getSharedPreferences("drabetro", Context.MODE_PRIVATE);
            FingerprintStore store = new FingerprintStore(prefs);
            uploader.resumingEnabled = true;
            uploader.fingerprintStore = store;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the static instance on every call, so the most recently created manager is the one
     * kept.
     */
    public static UploadManager create(Context context) {
        instance = new UploadManager(context);
        return instance;
    }

    /**
     * onStart runs on the calling thread before anything else. If building the request throws,
     * onError follows at once and no task starts. The task field keeps only the most recent task.
     */
    public void upload(Uri uri, UploadListener listener) {
        listener.onStart();
        try {
            UploadRequest request = new FileUploadRequest(uri, context);
            Map<String, String> params = request.params;
            // Params are filled only when the request already has a map; with a null map the
            // request goes out without the platform or token entries.
            if (params != null) {
                params.put("platform", "mp");
                params.put("Authorization", AccountUtils.getToken(context));
                request.params = params;
            }
            task = new UploadTask(uploader, request, listener);
            task.execute();
        } catch (Exception e) {
            listener.onError();
        }
    }

    public class UploadTask extends AsyncTask<Void, Long, URL> {
        public ResumableUploader uploader;
        public UploadRequest request;
        public UploadListener listener;

        public UploadTask(ResumableUploader uploader, UploadRequest request, UploadListener listener) {
            this.listener = listener;
            this.uploader = uploader;
            this.request = request;
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public URL doInBackground(Void... voids) {
            UploadSession session;
            long fileSize;
            try {
                // resume a stored upload, otherwise start a new one
                try {
                    session = uploader.resumeUpload(request);
                } catch (FingerprintNotFoundException | ResumingNotEnabledException e) {
                    session = uploader.createUpload(request);
                } catch (ProtocolException e) {
                    // only a 404 from the server leads to a new upload
                    HttpURLConnection connection = e.getCausingConnection();
                    // A ProtocolException with no causing connection, or with any status other
                    // than 404, is rethrown and ends in the outer catch.
                    if (connection == null || connection.getResponseCode() != 404) {
                        throw e;
                    }
                    session = uploader.createUpload(request);
                }
                fileSize = this.request.size;
                // Each session gets a 5 MiB buffer (5 × 1024 × 1024 = 5,242,880 bytes).
                session.buffer = new byte[5 * 1024 * 1024];
                // Loops while uploadChunk returns a positive count, sending the new offset and the
                // total size to onProgressUpdate after each chunk. Cancelling stops the loop, but
                // finish still runs and a URL is returned. AsyncTask then calls onCancelled
                // instead of onPostExecute, so a cancelled upload reports onError.
                while (!isCancelled() && session.uploadChunk() > 0) {
                    publishProgress(session.offset, fileSize);
                }
                session.finish();
                return session.uploadUrl;
            } catch (Exception e) {
                // Cancelling makes onCancelled run instead of onPostExecute, and it reports the
                // error on the main thread.
                this.cancel(true);
            }
            return null;
        }

        @Override
        public void onCancelled() {
            if (listener != null) {
                listener.onError();
            }
        }

        @Override
        public void onPostExecute(URL url) {
            // A null URL produces no callback here; the failure path reports through onCancelled
            // instead.
            if (listener != null && url != null) {
                listener.onSuccess(url.toString());
            }
        }

        @Override
        public void onProgressUpdate(Long... progress) {
            // Example: an offset of 2,621,440 out of 10,485,760 bytes gives 0.25 and
            // onProgress(25). The int cast truncates, so 99.9% reports 99.
            double percentage = (double) progress[0] / (double) progress[1];
            if (listener != null) {
                listener.onProgress((int) (percentage * 100));
            }
        }
    }

    /**
     * Callbacks for one upload: onStart on the caller's thread, then onProgress with whole
     * percentages, and finally onSuccess with the upload URL string or onError.
     */
    public interface UploadListener {
        void onStart();

        void onSuccess(String url);

        void onError();

        void onProgress(int progress);
    }
}
