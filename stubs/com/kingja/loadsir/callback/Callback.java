/* Stand-in for LoadSir (not served here): only the members this app calls. */
package com.kingja.loadsir.callback;

/** One state a LoadService can show (loading, empty, error...): its layout. */
public abstract class Callback {
    /** The layout shown for this state. */
    protected abstract int onCreateView();

    /** Read by LoadService, which inflates a view of its own from it. */
    public final int getLayoutId() {
        return onCreateView();
    }
}
