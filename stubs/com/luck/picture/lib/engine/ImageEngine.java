/* Stand-in for PictureSelector 2.x (not served here): only the members this app calls. */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/** Loads a picture of the gallery into a view (the app's view.GlideEngine implements it). */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
