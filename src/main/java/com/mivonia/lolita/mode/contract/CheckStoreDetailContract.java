/*
 * Declares requests for store detail, paged comments, comment praise and complaints, with View
 * callbacks for the detail bean, a comment list and completion.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.CheckStoreDetailBean;

import java.util.List;

public interface CheckStoreDetailContract {
    interface View extends BaseContract.BaseView {
        void setCheckStoreDetail(CheckStoreDetailBean bean);

        void setCommentList(List<BaseCommentBean> data);

        void onComplete();
    }

    interface Persenter extends BaseContract.BasePresenter<View> {
        void getCheckStoreDetail(int brandId);

        /**
         * All three parameters are int, so only their position tells them apart.
         */
        void getCommentList(int id, int page, int circleId);

        void getCommentPraise(int commentId, int status, int brandId);

        /**
         * Has the same three-int signature as getComplaint in the other post contracts.
         */
        void getComplaint(int id, int circleId, int complaintReason);
    }
}
