/*
 * Declares a View that receives one UsedItemBean, a List of BaseCommentBean or a completion
 * signal. It also declares a Presenter that loads the item and its paged comments and calls
 * getFavoriteAdd and getCommentPraise.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.UsedItemBean;

import java.util.List;

public interface UsedDetailContract {

    interface View extends BaseContract.BaseView {

        void onComplete();

        void setUsedDeta(UsedItemBean usedItemBean);

        void setCommentList(List<BaseCommentBean> list);

    }

    interface Presenter extends BaseContract.BasePresenter<UsedDetailContract.View>{

        void getUsedDetail(int id);

        void getFavoriteAdd(int advert_id);

        void getCommentList(int goods_id,int type,int page);

        void getCommentPraise(int id,int com_id,int type);

    }

}
