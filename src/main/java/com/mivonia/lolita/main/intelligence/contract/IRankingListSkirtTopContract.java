/*
 * Lists data by page number, with a separate paged ranking call that also takes an int type. Like
 * and unlike each have their own presenter and view methods. Its Presenter does not extend
 * BaseContract.BasePresenter.
 */
package com.mivonia.lolita.main.intelligence.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.main.intelligence.bean.RankListSkirtTopBean;

public interface IRankingListSkirtTopContract {
    interface View extends BaseContract.BaseView {
        void setData(RankListSkirtTopBean bean);

        void likeSkirt();//点赞

        /**
         * Takes no arguments, so the view must already hold whatever item it is updating.
         */
        void disLikeSkirt();//取消点赞
    }

    interface Presenter {
        void getData(int page);

        void disLikeSkirt(int skirtId, int state, String tag);//取消点赞

        void likeSkirt(int skirtId, int state, String tag);//点赞

        void getDataForRanking(int type, int page);//排行榜
    }

}
