/* Stand-in for LoadSir (not served here): only the members this app calls. */
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Puts a FrameLayout in the target's place holding the target; showCallback shows a state's view
 * over it (the target kept invisible), showSuccess shows the target again.
 */
public class LoadService {
    private final FrameLayout mLoadLayout;
    private final View mTarget;
    private final LoadSir mLoadSir;
    private final Map<Class<? extends Callback>, View> mViews = new HashMap<>();

    LoadService(View target, LoadSir loadSir) {
        mTarget = target;
        mLoadSir = loadSir;
        mLoadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(mLoadLayout, index, lp);
        }
        mLoadLayout.addView(target, new FrameLayout.LayoutParams(-1, -1));
        if (loadSir.defaultCallback != null) showCallback(loadSir.defaultCallback);
    }

    /** The view of a registered callback, inflated into the load layout on first use. */
    private View viewOf(Class<? extends Callback> callback) {
        View v = mViews.get(callback);
        if (v != null) return v;
        for (Callback c : mLoadSir.callbacks) {
            if (c.getClass() == callback) {
                v = LayoutInflater.from(mLoadLayout.getContext()).inflate(c.getLayoutId(), mLoadLayout, false);
                v.setVisibility(View.GONE);
                mLoadLayout.addView(v);
                mViews.put(callback, v);
                return v;
            }
        }
        throw new IllegalArgumentException(callback.getName() + " is not registered with LoadSir");
    }

    public void showCallback(Class<? extends Callback> callback) {
        View shown = viewOf(callback);
        for (View v : mViews.values()) v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
        mTarget.setVisibility(View.INVISIBLE);
    }

    public void showSuccess() {
        for (View v : mViews.values()) v.setVisibility(View.GONE);
        mTarget.setVisibility(View.VISIBLE);
    }

    /** Hands the callback's view (made now if not yet shown) to the transport. */
    public LoadService setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(mLoadLayout.getContext(), viewOf(callback));
        return this;
    }

    public FrameLayout getLoadLayout() {
        return mLoadLayout;
    }
}
