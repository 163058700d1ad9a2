/*
 * Builds an upload request from a content uri. It queries the provider for the file's size and
 * display name and stores them as the request's size and "filename" metadata. It then opens the
 * uri's input stream as the upload source and sets the fingerprint.
 */
package app.upload;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.FileNotFoundException;

/**
 * The file behind a content uri (a picked file or one the file provider hands out). Its
 * fingerprint is the uri with the file's length, so the same file picked again resumes its
 * stored upload.
 */
public class FileUploadRequest extends UploadRequest {

    public FileUploadRequest(Uri uri, Context context) throws FileNotFoundException {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.SIZE, OpenableColumns.DISPLAY_NAME}, null, null, null);
        // A null cursor and an empty one are both reported as FileNotFoundException carrying the
        // uri's text.
        if (cursor == null) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        try {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(String.valueOf(uri));
            }
            size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
            params.put("filename", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
        } finally {
            // Closed in finally so the cursor is released even when the empty-result exception is
            // thrown.
            cursor.close();
        }
        setInputStream(resolver.openInputStream(uri));
        // A file of 2048 bytes gives the uri text followed by "-2048". If the file's length
        // changes, the fingerprint no longer matches the stored entry.
        setFingerprint(uri + "-" + size);
    }
}
