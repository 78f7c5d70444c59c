package com.sollenia.youjiujiang.utils;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Thread that downloads one file to filePath. When the server reports the size and accepts byte
 * ranges, the file is fetched in threadNum parts in parallel, otherwise in one request. On success
 * message is sent through handler (both may be null); on failure the partial file is deleted.
 */
public class downloadTask extends Thread {
    private static final int TIMEOUT_MS = 15000;
    private final String downloadUrl;
    private final int threadNum;
    private final String filePath;
    private final Handler handler;
    private final Message message;

    public downloadTask(String downloadUrl, int threadNum, String filePath, Handler handler, Message message) {
        this.downloadUrl = downloadUrl;
        this.threadNum = threadNum;
        this.filePath = filePath;
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void run() {
        File file = new File(filePath);
        boolean ok;
        try {
            HttpURLConnection conn = open(-1, -1);
            conn.setRequestMethod("HEAD");
            int length = conn.getResponseCode() == HttpURLConnection.HTTP_OK ? conn.getContentLength() : -1;
            boolean ranges = "bytes".equalsIgnoreCase(conn.getHeaderField("Accept-Ranges"));
            conn.disconnect();
            if (length <= 0 || !ranges || threadNum <= 1) {
                ok = fetch(file, -1, -1);
            } else {
                ok = fetchParts(file, length);
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            ok = false;
        }
        if (!ok) {
            file.delete();
        } else if (handler != null && message != null) {
            handler.sendMessage(message);
        }
    }

    /**
     * Sizes the file, then runs one thread per byte range and waits for all of them.
     */
    private boolean fetchParts(final File file, int length) throws IOException, InterruptedException {
        RandomAccessFile raf = new RandomAccessFile(file, "rw");
        try {
            raf.setLength(length);
        } finally {
            raf.close();
        }
        int blockSize = (length + threadNum - 1) / threadNum;
        final boolean[] results = new boolean[threadNum];
        Thread[] parts = new Thread[threadNum];
        for (int i = 0; i < threadNum; i++) {
            final int index = i;
            final long start = (long) i * blockSize;
            final long end = Math.min(length, start + blockSize) - 1;
            parts[i] = new Thread() {
                @Override
                public void run() {
                    try {
                        results[index] = start > end || fetch(file, start, end);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            };
            parts[i].start();
        }
        boolean ok = true;
        for (int i = 0; i < threadNum; i++) {
            parts[i].join();
            ok &= results[i];
        }
        return ok;
    }

    /**
     * Writes bytes start..end (inclusive) of the resource at the same offset of file, or the whole
     * resource (truncating the file) when start is -1.
     */
    private boolean fetch(File file, long start, long end) throws IOException {
        HttpURLConnection conn = open(start, end);
        try {
            int expected = start < 0 ? HttpURLConnection.HTTP_OK : HttpURLConnection.HTTP_PARTIAL;
            if (conn.getResponseCode() != expected) {
                return false;
            }
            RandomAccessFile raf = new RandomAccessFile(file, "rw");
            InputStream in = conn.getInputStream();
            try {
                if (start < 0) {
                    raf.setLength(0);
                } else {
                    raf.seek(start);
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    raf.write(buffer, 0, read);
                }
            } finally {
                in.close();
                raf.close();
            }
            return true;
        } finally {
            conn.disconnect();
        }
    }

    private HttpURLConnection open(long start, long end) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        if (start >= 0) {
            conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
        }
        return conn;
    }
}
