/*
 * Base task whose runOnMainThread always returns true.
 */
package com.mivonia.lolita.utils.launchinit;

public abstract class MainTask extends Task {

    @Override
    public boolean runOnMainThread() {
        return true;
    }
}
