/* Stand-in for LoadSir (not served here): only the members this app calls. */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
