/*
 * Declares a View that takes a StoreNewBean or a completion signal, and a Presenter whose only
 * request, getStoreNative, needs no arguments.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.StoreNewBean;

public interface StoreNativeContract {

    interface View extends BaseContract.BaseView {

        void onComplete();

        void setStoreNative(StoreNewBean storeNewBean);

    }

    interface Presenter extends BaseContract.BasePresenter<StoreNativeContract.View>{

        void getStoreNative();

    }

}
