/*
 * Declares circle-detail and circle-action requests keyed by an int id, with View callbacks for
 * the detail bean and completion.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.CircleDetailBean;

public interface HomeCircleDetailContract {
    interface View extends BaseContract.BaseView {
        void setCircleDetail(CircleDetailBean bean);

        void onComplete();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getCircleDetail(int id);

        void getCircleAction(int id);
    }
}
