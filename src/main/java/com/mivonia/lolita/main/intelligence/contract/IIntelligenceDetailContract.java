/*
 * The presenter loads or refreshes data and sends a like request. The view receives an
 * IntelligenceDetailBean through setOrRefreshData and an int result through isLikeSkirt.
 */
package com.mivonia.lolita.main.intelligence.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceDetailBean;

public interface IIntelligenceDetailContract {
    interface View extends BaseContract.BaseView {
        void setOrRefreshData(IntelligenceDetailBean bean);

        void isLikeSkirt(int of);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getOrRefreshData();

        void isLikeSkirt(int skirtId, int type, String tag);//点赞
    }
}
