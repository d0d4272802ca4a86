/* Stand-in for PictureSelector 2.x (not served here): only the members this app calls. */
package com.luck.picture.lib.engine;

import android.content.Context;

/** Gives the local cache file path of a remote picture (the app's view.GlideCacheEngine implements it). */
public interface CacheResourcesEngine {
    String onCachePath(Context context, String url);
}
