/* Stand-in for OkGo 3.x (not served here): only the members this app calls.
 * Saves the reply body as <app external files>/Download/<destFileName> (internal files dir if there is no
 * external storage), reporting download progress, and hands on that File. */
package com.lzy.okgo.callback;

import android.content.Context;
import android.os.Environment;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class FileCallback extends Callback<File> {
    private final String destFileName;

    public FileCallback(String destFileName) {
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        Context c = OkGo.getInstance().getContext();
        File dir = c.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = c.getFilesDir();
        dir.mkdirs();
        // Null destFileName throws here; OkGo instead takes the name from headers or url.
        File file = new File(dir, destFileName);
        long total = response.body().contentLength(), done = 0;
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                deliverProgress(done, total, false);
            }
        }
        return file;
    }
}
