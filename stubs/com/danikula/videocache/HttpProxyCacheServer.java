/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache), which is not
 * served: a small HTTP proxy on 127.0.0.1. getProxyUrl gives the player the cached file when the
 * video is complete on disk, otherwise a proxy URL; the proxy streams the video from its source to
 * the player while writing it to "<name>.download" under Config.cacheRoot (resuming a partial file
 * with a Range request), and renames it to "<name>" once the whole video is stored.
 */
package com.danikula.videocache;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpProxyCacheServer {
    private static final String PROXY_HOST = "127.0.0.1";

    public final Config config;
    private final ServerSocket serverSocket;
    private final ExecutorService socketProcessor = Executors.newFixedThreadPool(8);
    // URLs whose .download file a request is writing; other requests for them bypass the cache.
    private final Set<String> writing = Collections.synchronizedSet(new HashSet<>());

    public HttpProxyCacheServer(Config config) {
        this.config = config;
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(PROXY_HOST));
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        Thread waiter = new Thread(this::waitForRequest, "VideoCacheProxy");
        waiter.setDaemon(true);
        waiter.start();
    }

    public String getProxyUrl(String url) {
        File cacheFile = getCacheFile(url);
        if (cacheFile.exists()) {
            config.diskUsage.touch(cacheFile);
            return Uri.fromFile(cacheFile).toString();
        }
        try {
            // Given without first checking that the proxy answers; the library pings it and hands
            // back the source URL when it does not.
            return "http://" + PROXY_HOST + ":" + serverSocket.getLocalPort() + "/" + URLEncoder.encode(url, "UTF-8");
        } catch (IOException e) {
            return url;
        }
    }

    public File getCacheFile(String url) {
        return new File(config.cacheRoot, config.fileNameGenerator.generate(url));
    }

    private void waitForRequest() {
        try {
            while (true) {
                Socket socket = serverSocket.accept();
                socketProcessor.submit(() -> processSocket(socket));
            }
        } catch (IOException e) {
            // The server socket is closed: no more requests.
        }
    }

    // Reads "GET /<encoded url> HTTP/1.1" and an optional "Range: bytes=<from>-" header.
    private void processSocket(Socket socket) {
        try (Socket client = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            if (requestLine == null) {
                return;
            }
            long offset = 0;
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                String header = line.toLowerCase(Locale.US);
                if (header.startsWith("range: bytes=")) {
                    offset = Long.parseLong(header.substring(13, header.indexOf('-', 13)).trim());
                }
            }
            String url = URLDecoder.decode(requestLine.split(" ")[1].substring(1), "UTF-8");
            serve(url, offset, client.getOutputStream());
        } catch (IOException | RuntimeException e) {
            // The player or the source closed the connection; a partial file stays for next time.
        }
    }

    private void serve(String url, long offset, OutputStream out) throws IOException {
        File cacheFile = getCacheFile(url);
        if (cacheFile.exists()) {
            config.diskUsage.touch(cacheFile);
            // No Content-Type for a file served from disk, since the source's type is not kept;
            // the library stores it in its source-info database.
            writeHeaders(out, offset, cacheFile.length(), null);
            try (RandomAccessFile file = new RandomAccessFile(cacheFile, "r")) {
                file.seek(offset);
                byte[] buffer = new byte[8 * 1024];
                for (int n = file.read(buffer); n != -1; n = file.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            }
            return;
        }
        if (!writing.add(url)) {
            // A second request for a video being written streams straight from the source without
            // caching, where the library shares one download among its clients.
            passThrough(url, offset, out);
            return;
        }
        try {
            cache(url, offset, out, cacheFile);
        } finally {
            writing.remove(url);
        }
    }

    // Sends bytes from offset on: first what the partial file holds, then what the source sends,
    // which is appended to the partial file.
    private void cache(String url, long offset, OutputStream out, File cacheFile) throws IOException {
        config.cacheRoot.mkdirs();
        File partial = new File(config.cacheRoot, cacheFile.getName() + ".download");
        long cached = partial.length();
        HttpURLConnection source = open(url, cached);
        if (source.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
            cached = 0;
        }
        long length = source.getContentLengthLong();
        long total = length < 0 ? -1 : cached + length;
        writeHeaders(out, offset, total, source.getContentType());
        byte[] buffer = new byte[8 * 1024];
        if (offset < cached) {
            try (RandomAccessFile file = new RandomAccessFile(partial, "r")) {
                file.seek(offset);
                for (int n = file.read(buffer); n != -1; n = file.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            }
        }
        long position = cached;
        try (InputStream in = source.getInputStream(); FileOutputStream file = new FileOutputStream(partial, cached > 0)) {
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                file.write(buffer, 0, n);
                if (position + n > offset) {
                    int skip = (int) Math.max(0, offset - position);
                    out.write(buffer, skip, n - skip);
                }
                position += n;
            }
        } finally {
            source.disconnect();
        }
        if ((total < 0 || position == total) && partial.renameTo(cacheFile)) {
            config.diskUsage.touch(cacheFile);
        }
    }

    private void passThrough(String url, long offset, OutputStream out) throws IOException {
        HttpURLConnection source = open(url, offset);
        try (InputStream in = source.getInputStream()) {
            long skip = source.getResponseCode() == HttpURLConnection.HTTP_PARTIAL ? 0 : offset;
            long length = source.getContentLengthLong();
            writeHeaders(out, offset, length < 0 ? -1 : offset - skip + length, source.getContentType());
            byte[] buffer = new byte[8 * 1024];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                int from = (int) Math.min(n, skip);
                skip -= from;
                out.write(buffer, from, n - from);
            }
        } finally {
            source.disconnect();
        }
    }

    private HttpURLConnection open(String url, long from) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        for (Map.Entry<String, String> header : config.headerInjector.addHeaders(url).entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        if (from > 0) {
            connection.setRequestProperty("Range", "bytes=" + from + "-");
        }
        if (connection.getResponseCode() >= 400) {
            connection.disconnect();
            throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
        }
        return connection;
    }

    private static void writeHeaders(OutputStream out, long offset, long total, String mime) throws IOException {
        StringBuilder headers = new StringBuilder(offset > 0 ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n");
        headers.append("Accept-Ranges: bytes\r\n");
        if (total >= 0) {
            headers.append("Content-Length: ").append(total - offset).append("\r\n");
            if (offset > 0) {
                headers.append("Content-Range: bytes ").append(offset).append('-').append(total - 1).append('/').append(total).append("\r\n");
            }
        }
        if (mime != null) {
            headers.append("Content-Type: ").append(mime).append("\r\n");
        }
        headers.append("\r\n");
        out.write(headers.toString().getBytes(StandardCharsets.UTF_8));
    }
}
