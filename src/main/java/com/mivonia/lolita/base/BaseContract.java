/*
 * Defines the view–presenter pair. BaseView is what a presenter may call on a screen (loading
 * states and lifecycle binders), and BasePresenter is attached to and detached from that view.
 */
package com.mivonia.lolita.base;

import android.view.View;

import com.kingja.loadsir.core.LoadService;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.uber.autodispose.AutoDisposeConverter;

/**
 * p层 v层协议类
 */

public interface BaseContract {

    interface BaseView {
        LoadService showLoading(View view);
        void showSuccess();
        void showEmpty();
        void showError();
        //绑定生命周期
        <T> LifecycleTransformer<T> bindToLife();

        //绑定生命周期
        <T> AutoDisposeConverter<T> bindAutoDispose();


    }

    /**
     * The base activities call attachview after initView and destroyview in onDestroy.
     */
    interface BasePresenter<T extends BaseView> {

        void attachview(T base);
        void destroyview();

    }
}
