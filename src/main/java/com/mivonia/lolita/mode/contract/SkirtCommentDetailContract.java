/*
 * Declares a View for one comment's detail bean, a detail error signal and a PostLikeBean. It also
 * declares a Persenter that fetches a paged detail by comment id and praises a comment.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.PostLikeBean;
import com.mivonia.lolita.mode.bean.SkirtCommentDetailBean;

public interface SkirtCommentDetailContract {

    interface View extends BaseContract.BaseView {

        void onSkirtCommentDetail(SkirtCommentDetailBean skirtCommentDetailBean);
        void onSkirtCommentDetailError();
        void onPraiseSuc(PostLikeBean postLikeBean);

    }

    interface Persenter{

        void getSkirtCommentDetail(int comment_id, int page);
        void getCommentPraise(int comment_id);

    }

}
