/*
 * Declares comment, reply, image-upload and skirt-reply requests, with View callbacks for each
 * result, an upload error and completion. The uploads take File lists, and their results come back
 * as Strings or beans.
 */
package com.mivonia.lolita.mode.contract;

import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.BaseImgResourceBean;
import com.mivonia.lolita.mode.bean.SkirtCommentBean;
import com.mivonia.lolita.mode.bean.SkirtCommentImgListBean;

import java.io.File;
import java.util.List;

public interface SendCommentContract {
    interface View extends BaseContract.BaseView {

        void setComment(BaseCommentBean data);

        /**
         * Receives a String list together with a BaseImgResourceBean list.
         */
        void setIssuedImg(List<String> dataPublish, List<BaseImgResourceBean> mList);

        void setSkirtReplay(SkirtCommentBean data);

        void setSkirtCommentImg(List<SkirtCommentImgListBean.SkirtCommentImgBean> data);

        void onComplete();

        void setIssuedErr();

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getComment(int postId, String content, int circleId, List<String> imgArr, int page, int status);

        /**
         * Takes eight positional parameters that mix ints with a String list; imgArr sits between
         * page and replyId.
         */
        void getReply(int commentId, String content, int circleId, int postId, int page, List<String> imgArr, int replyId, int vertical_img);

        void getIssuedImg(List<File> mFiles, int circleId);

        void getSkirtCommentImg(List<File> mFiles);

        /**
         * imgArr is a single String here, while getComment and getReply take a List.
         */
        void getSkirtReplyCreate(String content, int shipping, int commentId, String imgArr);
    }

}
