/*
 * Covers two skirt fetches keyed by ref and skirtId, a recommendation request built from five
 * measurement strings and a click type, a point fetch, and a like call. Their results reach the
 * view through the matching on-callbacks. Recommendation failures have their own onRecommendError,
 * separate from onMoreError. Likes report an int through isLikeSkirt and then finish with
 * isLikeSkirtComplete.
 */
package com.mivonia.lolita.main.intelligence.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.main.intelligence.bean.MainInteligenceSkirtListBean;
import com.mivonia.lolita.main.intelligence.bean.MainIntelligenceSkirtResultBean;
import com.mivonia.lolita.mode.bean.IntelligencePointBean;

public interface IntelligenceMainContract {
    interface View extends BaseContract.BaseView {
        void onMoreError();

        void onRecommendError();

        void onComplete();

        void onRecommendListResult(MainInteligenceSkirtListBean bean);

        void onDataSkirtList(MainInteligenceSkirtListBean bean);

        void onDataSkirtResult(MainIntelligenceSkirtResultBean bean);

        void onPoint(IntelligencePointBean point);

        void isLikeSkirt(int of);

        void isLikeSkirtComplete();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {
        void getDataSkirtList(String ref, String skirtId);

        void getDataSkirtResult(String ref, String skirtId);

        /**
         * All five measurements are passed as strings, and clickType is passed along with them.
         */
        void getRecommendListData(String skirtJiPing, String skirtYaoGan, String skirtHeight, String skirtWeight,
                                  String skirtChest, int clickType);

        void getPoint();

        void isLikeSkirt(int skirtId, int type, String tag);//点赞
    }
}
