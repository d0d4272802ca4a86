/*
 * The presenter has one argument-free fetch whose IntelligenceResultListBean goes to the view's
 * only callback, setData.
 */
package com.mivonia.lolita.main.intelligence.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceResultListBean;

public interface IntelligenceResultContract {
    interface View extends BaseContract.BaseView {
        void setData(IntelligenceResultListBean bean);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getData();

    }
}
