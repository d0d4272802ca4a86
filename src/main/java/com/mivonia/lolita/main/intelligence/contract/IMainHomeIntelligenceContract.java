/*
 * The view receives a MainHomeIntelligenceListBean for first load or refresh, a
 * RankListSkirtTopBean for load-more, and onComplete and isLikeSkirt callbacks. Unlike most
 * contracts here, its Presenter does not extend BaseContract.BasePresenter.
 */
package com.mivonia.lolita.main.intelligence.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.main.intelligence.bean.MainHomeIntelligenceListBean;
import com.mivonia.lolita.main.intelligence.bean.RankListSkirtTopBean;

public interface IMainHomeIntelligenceContract {
    interface View extends BaseContract.BaseView {
        void onComplete();

        void isLikeSkirt(int of);

        void setOrRefreshData(MainHomeIntelligenceListBean bean);

        void setIntelligenceLoadMoreSkirt(RankListSkirtTopBean bean); // 加载更多
    }

    interface Presenter {
        void getOrRefreshData();

        /**
         * Takes a lastId string, and the result arrives as a RankListSkirtTopBean through
         * setIntelligenceLoadMoreSkirt.
         */
        void getIntelligenceLoadMoreSkirt(String lastId); // 加载更多

        void isLikeSkirt(int skirtId, int state, String lastId);

    }
}
