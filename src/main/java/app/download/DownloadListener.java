/*
 * Empty marker type; DownloadCallback casts it to DownloadNotifier before any use.
 */
package app.download;

public interface DownloadListener {
}
