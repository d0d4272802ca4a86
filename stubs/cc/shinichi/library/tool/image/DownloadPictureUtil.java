/* Stand-in for BigImageViewPager (not served here): only the members this app calls. */
package cc.shinichi.library.tool.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import cc.shinichi.library.glide.FileTarget;
import cc.shinichi.library.tool.ui.ToastUtil;

public final class DownloadPictureUtil {
    private DownloadPictureUtil() {
    }

    /** Downloads the picture through Glide into Pictures/ and adds it to the gallery; a toast tells the outcome. */
    public static void downloadPicture(Context context, String url) {
        Context app = context.getApplicationContext();
        Glide.with(app).downloadOnly().load(url).into(new FileTarget() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File out = new File(dir, System.currentTimeMillis() + (ImageUtil.isGifImageWithMime(resource.getPath()) ? ".gif" : ".jpg"));
                try {
                    dir.mkdirs();
                    Files.copy(resource.toPath(), out.toPath());
                    MediaScannerConnection.scanFile(app, new String[]{out.getPath()}, null, null);
                    ToastUtil.getInstance()._short(app, "已保存到相册：" + out.getPath());
                } catch (IOException e) {
                    ToastUtil.getInstance()._short(app, "保存失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtil.getInstance()._short(app, "保存失败");
            }
        });
    }
}
