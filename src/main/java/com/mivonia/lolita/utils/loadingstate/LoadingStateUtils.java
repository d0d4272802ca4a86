/*
 * Swaps a target view in place with lazily built loading, empty, error and network-error views, so
 * a screen shows one state at a time in the target's own slot. The constructor copies Builder
 * settings, keeping a default layout wherever an id is 0, then init records the target's parent,
 * layout params and child index. Each show method inflates its view on the first call, fills
 * tv_show_msg if a message was set, and passes it to showView, which replaces whatever sits at the
 * recorded index. The target should already be in its parent when this is built, since init reads
 * the parent only then.
 */
package com.mivonia.lolita.utils.loadingstate;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.tendcloud.dot.DotOnclickListener;

public class LoadingStateUtils implements LoadingInterface {

    private View loadingTargetView;//应用loading来显示目标视图

    /**
     * Default layouts; the constructor replaces each only when the Builder gives a non-zero id.
     */
    private int loadingLayoutId = R.layout.loading;
    private String loadingMessage;

    private int emptyLayoutId = R.layout.loading_empty;
    private String emptyMessage;

    private int errorLayoutId = R.layout.view_error_layout;
    private String errorMessage;

    private int netErrorLayoutId = R.layout.view_net_error_layout;
    private String netErrorMessage;

    private String errorRetryText;

    private LayoutInflater inflater;
    private View loadingView;
    private View emptyView;
    private View errorView;
    private View netErrorView;
    /**
     * Captured once from the target and passed to every addView, so each state view gets the
     * target's size and layout rules rather than those of its own inflated root.
     */
    private ViewGroup.LayoutParams params;
    private ViewGroup parentView;
    /**
     * The single slot in parentView that every swap reuses; it is set once in init, and it stays 0
     * if the target is not found among the children.
     */
    private int currentViewIndex;
    private OnClickListener onErrorRetryClickListener;

    public LoadingStateUtils(Builder builder) {
        loadingTargetView = builder.loadingTargetView;
        loadingMessage = builder.loadingMessage;
        errorMessage = builder.errorMessage;
        emptyMessage = builder.emptyMessage;
        netErrorMessage = builder.netErrorMessage;
        errorRetryText = builder.errorRetryText;
        // A Builder id left unset is 0, which keeps the default layout.
        if (builder.loadingLayoutId != 0) {
            loadingLayoutId = builder.loadingLayoutId;
        }
        if (builder.emptyLayoutId != 0) {
            emptyLayoutId = builder.emptyLayoutId;
        }
        if (builder.errorLayoutId != 0) {
            errorLayoutId = builder.errorLayoutId;
        }

        if (builder.newErrorLayoutId != 0) {
            netErrorLayoutId = builder.newErrorLayoutId;
        }
        onErrorRetryClickListener = builder.onErrorRetryClickListener;
        // init dereferences loadingTargetView, so a Builder made with a null target throws
        // NullPointerException here.
        init();

    }

    private void init() {
        inflater = LayoutInflater.from(App.getInstance());
        params = loadingTargetView.getLayoutParams();
        // A target with no parent falls back to the android.R.id.content frame found through the
        // root view.
        if (loadingTargetView.getParent() != null) {
            parentView = (ViewGroup) loadingTargetView.getParent();
        } else {//rootView
            parentView = (ViewGroup) loadingTargetView.getRootView()
                    .findViewById(android.R.id.content);
        }
        // Records the target's position so swapped views land where it was; a target that is the
        // third child gives currentViewIndex 2.
        int childCount = parentView.getChildCount();
        for (int index = 0; index < childCount; index++) {
            if (loadingTargetView == parentView.getChildAt(index)) {
                currentViewIndex = index;
                break;
            }
        }
    }

    @Override
    public void showLoading() {
        // The view is built once and cached, so its message is applied only on the first call;
        // later calls just swap it back in.
        if (loadingView != null) {
            showView(loadingView);
            return;
        }
        // Inflating with a null root attaches nothing; showView adds it later with the target's
        // params.
        loadingView = inflater.inflate(loadingLayoutId, null);
        View tvMsg = loadingView.findViewById(R.id.tv_show_msg);
        // The message view is shown and filled only for a non-empty message; otherwise it keeps
        // the visibility set in its layout.
        if (tvMsg != null && !TextUtils.isEmpty(loadingMessage)) {
            tvMsg.setVisibility(View.VISIBLE);
            if (tvMsg instanceof TextView) {
                ((TextView) tvMsg).setText(loadingMessage);
            }
        }
        showView(loadingView);
    }

    @Override
    public void showSuccess() {
        // Puts the original target back; showView detached it when another state took the slot, so
        // it re-enters with no parent.
        showView(loadingTargetView);
    }

    @Override
    public void showNetworkError() {
        if (netErrorView != null) {
            showView(netErrorView);
            return;
        }
        netErrorView = inflater.inflate(netErrorLayoutId, null);
        View tvMsg = netErrorView.findViewById(R.id.tv_show_msg);
        if (tvMsg != null) {
            if (!TextUtils.isEmpty(netErrorMessage)) {
                tvMsg.setVisibility(View.VISIBLE);
                if (tvMsg instanceof TextView) {
                    ((TextView) tvMsg).setText(netErrorMessage);
                }
            }
            // Only tv_show_msg, not the whole error view, reacts to taps, and only when a retry
            // listener was supplied; the handler is wrapped through DotOnclickListener before
            // being set.
            if (onErrorRetryClickListener != null) {
                tvMsg.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onErrorRetryClickListener.onErrorRetryClick();
                    }
                }));
            }
        }
        showView(netErrorView);
    }

    @Override
    public void showError() {
        if (errorView != null) {
            showView(errorView);
            return;
        }
        errorView = inflater.inflate(errorLayoutId, null);
        View tvMsg = errorView.findViewById(R.id.tv_show_msg);
        if (tvMsg != null) {
            if (!TextUtils.isEmpty(errorMessage)) {
                tvMsg.setVisibility(View.VISIBLE);
                if (tvMsg instanceof TextView) {
                    ((TextView) tvMsg).setText(errorMessage);
                }
            }
            if (onErrorRetryClickListener != null) {
                tvMsg.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onErrorRetryClickListener.onErrorRetryClick();
                    }
                }));
            }
        }
        showView(errorView);
    }

    @Override
    public void showEmpty() {
        if (emptyView != null) {
            showView(emptyView);
            return;
        }
        // Unlike the two error views, the empty view gets no retry listener.
        emptyView = inflater.inflate(emptyLayoutId, null);
        View tvMsg = emptyView.findViewById(R.id.tv_show_msg);
        if (tvMsg != null && !TextUtils.isEmpty(emptyMessage)) {
            tvMsg.setVisibility(View.VISIBLE);
            if (tvMsg instanceof TextView) {
                ((TextView) tvMsg).setText(emptyMessage);
            }
        }
        showView(emptyView);
    }

    /**
     * 显示当前视图
     *
     * @param view current view
     */
    private void showView(View view) {
        // Returns at once if the slot already holds this view. Otherwise the view is detached from
        // any previous parent, since addView rejects a child that still has one, then the slot's
        // current occupant is removed and the view inserted at the same index. With the target at
        // index 2, showLoading puts loadingView at 2 and showSuccess puts the target back at 2.
        if (parentView.getChildAt(currentViewIndex) != view) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            parentView.removeViewAt(currentViewIndex);
            parentView.addView(view, currentViewIndex, params);
        }
    }

    /**
     * Unset ids stay 0 and unset strings null, which the constructor treats as keep the default
     * layout and show no message.
     */
    public static class Builder {
        private String loadingMessage;
        private String errorMessage;
        private String emptyMessage;
        private String errorRetryText;
        private int loadingLayoutId;
        private int emptyLayoutId;
        private int errorLayoutId;
        private int newErrorLayoutId;
        private String netErrorMessage;
        private View loadingTargetView;
        private OnClickListener onErrorRetryClickListener;

        public Builder(View loadingTargetView) {
            this.loadingTargetView = loadingTargetView;
        }

        public Builder setLoadingMessage(String loadingMessage) {
            this.loadingMessage = loadingMessage;
            return this;
        }

        public Builder setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public Builder setEmptyMessage(String emptyMessage) {
            this.emptyMessage = emptyMessage;
            return this;
        }

        public Builder setErrorRetryText(String errorRetryText) {
            this.errorRetryText = errorRetryText;
            return this;
        }

        public Builder setLoadingLayoutId(@LayoutRes int loadingLayoutId) {
            this.loadingLayoutId = loadingLayoutId;
            return this;
        }

        public Builder setEmptyLayoutId(@LayoutRes int emptyLayoutId) {
            this.emptyLayoutId = emptyLayoutId;
            return this;
        }

        public Builder setErrorLayoutId(@LayoutRes int errorLayoutId) {
            this.errorLayoutId = errorLayoutId;
            return this;
        }

        public Builder setNewErrorLayoutId(int newErrorLayoutId) {
            this.newErrorLayoutId = newErrorLayoutId;
            return this;
        }

        public Builder setNetErrorMessage(String netErrorMessage) {
            this.netErrorMessage = netErrorMessage;
            return this;
        }

        public Builder setOnErrorRetryClickListener(OnClickListener onErrorRetryClickListener) {
            this.onErrorRetryClickListener = onErrorRetryClickListener;
            return this;
        }

        /**
         * Each call makes a new instance that runs init against the target's parent at that
         * moment.
         */
        public LoadingStateUtils build() {
            return new LoadingStateUtils(this);
        }


    }
}
