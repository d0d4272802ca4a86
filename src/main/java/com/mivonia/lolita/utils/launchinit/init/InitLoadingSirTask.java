/*
 * Registers the app's error, empty, brand-introduction-empty and loading page states with LoadSir
 * and makes loading the default state. Unlike the other init tasks it extends MainTask, and it
 * answers true to needWait.
 */
package com.mivonia.lolita.utils.launchinit.init;

import com.mivonia.lolita.mode.callback.EmptyCallback;
import com.mivonia.lolita.mode.callback.EmptyCallbackBrandIntroduction;
import com.mivonia.lolita.mode.callback.ErrorCallback;
import com.mivonia.lolita.mode.callback.LoadingCallback;
import com.mivonia.lolita.utils.launchinit.MainTask;
import com.kingja.loadsir.core.LoadSir;

public class InitLoadingSirTask extends MainTask {
    @Override
    public void run() {
        // The default state is set after LoadingCallback has been added, so the default is one of
        // the registered callbacks.
        LoadSir.beginBuilder()
                .addCallback(new ErrorCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new EmptyCallbackBrandIntroduction())
                .addCallback(new LoadingCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
    }

    @Override
    public boolean needWait() {
        return true;
    }
}
