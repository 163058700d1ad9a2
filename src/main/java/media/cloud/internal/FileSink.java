/*
 * RxJava action that copies a downloaded stream into the file at path, creating missing parent
 * folders first and truncating any existing file. The stream and the file are both closed when
 * copying ends. An I/O error is rethrown unchecked so that RxJava can deliver it as an error.
 */
package media.cloud.internal;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import rx.exceptions.Exceptions;
import rx.functions.Action1;

/**
 * Writes a downloaded stream to the file at the given path.
 */
public class FileSink implements Action1<InputStream> {
    private final String path;

    public FileSink(String path) {
        this.path = path;
    }

    @Override
    public void call(InputStream inputStream) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw Exceptions.propagate(e);
        }
    }
}
