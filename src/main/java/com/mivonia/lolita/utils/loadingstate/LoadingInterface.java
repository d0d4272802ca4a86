/*
 * Contract for switching a screen among loading, content, error, network-error and empty states,
 * with a retry callback.
 */
package com.mivonia.lolita.utils.loadingstate;

public interface LoadingInterface {

    interface OnClickListener {
        void onErrorRetryClick();
    }

    void showLoading();

    void showSuccess();

    void showError();

    void showNetworkError();

    void showEmpty();
}
