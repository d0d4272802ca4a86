/*
 * Declares one no-argument circle request and View callbacks for the returned HomeCircleBean and
 * completion.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.HomeCircleBean;

public interface HomeCircleContract {
    interface View extends BaseContract.BaseView {

        void setHomeCircle(HomeCircleBean data);

        void onComplete();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getHomeCircle();
    }
}
