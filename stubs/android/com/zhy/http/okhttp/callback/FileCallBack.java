/*
 * Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp, not served here): saves the response body
 * to destFileDir/destFileName and hands the File to onResponse.
 */
package com.zhy.http.okhttp.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * Download-to-file callback; subclasses implement onError and onResponse(File, int).
 */
public abstract class FileCallBack extends Callback<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create directory " + dir);
        }
        File file = new File(dir, destFileName);
        byte[] buf = new byte[8192];
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            int n;
            // Unlike okhttputils, no inProgress updates are reported while the body is copied.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.close();
        } catch (IOException e) {
            out.close();
            // Do not leave a half-written file behind.
            file.delete();
            throw e;
        } finally {
            in.close();
        }
        return file;
    }
}
