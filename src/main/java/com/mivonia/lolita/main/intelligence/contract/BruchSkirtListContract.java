/*
 * Pairs a view and a presenter. The presenter's first load and its two load-more calls, each given
 * a ref string, report back through setOrRefreshData, onSkirtListMore, onComplete or onMoreError.
 * Its like call reports through isLikeSkirt with an int.
 */
package com.mivonia.lolita.main.intelligence.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceDetailBean;

public interface BruchSkirtListContract {
    interface View extends BaseContract.BaseView {
        void setOrRefreshData(IntelligenceDetailBean bean);

        void onSkirtListMore(IntelligenceDetailBean bean);

        void onComplete();

        void onMoreError();

        void isLikeSkirt(int of);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getOrRefreshData();

        void getWeekSkirtListMore(String ref);//本周出门List 加载更多

        /**
         * Differs from getWeekSkirtListMore only by the extra int type passed along with ref.
         */
        void getCheckListSkirtMore(String ref, int type);//自测裙子  加载更多

        void isLikeSkirt(int skirtId, int type, String tag);//点赞
    }

}
