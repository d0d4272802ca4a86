/*
 * Uploads images for a post comment or a skirt comment, then creates comments, replies and skirt
 * replies, and reports each result to the view. For both uploads, a failure code and a transport
 * error each call setIssuedErr, so the view has a single failure path. The three create methods
 * toast the server message for every response and pass the result on only for a success code.
 * Their errors show a toast or end the request, and each create call then reaches the view's
 * onComplete whether it ends normally or with an error.
 */
package com.mivonia.lolita.mode.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BasePresenter;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.BaseImgResourceBean;
import com.mivonia.lolita.mode.bean.IssuedImgBean;
import com.mivonia.lolita.mode.bean.SkirtCommentBean;
import com.mivonia.lolita.mode.bean.SkirtCommentImgListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.SendCommentContract;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

public class SendCommentPresenter extends BasePresenter<SendCommentContract.View>implements SendCommentContract.Presenter {


    /**
     * Uploads the files with the given type. A success code passes the returned string list and
     * the image resource list together to setIssuedImg. A failure code toasts the server message
     * and calls setIssuedErr.
     */
    @Override
    public void getIssuedImg(List<File> imgFile, int type) {
        ServerApi.getUploadImg(imgFile, type)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<IssuedImgBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<IssuedImgBean> httpResponse) {
                        if (httpResponse.getCode() == Constant.CODE_SUC) {
                            List<String> list = httpResponse.getResult().getData();
                            List<BaseImgResourceBean> imgResultBeans = httpResponse.getResult().getImage();
                            mView.setIssuedImg(list,imgResultBeans);
                        }else {
                            ToastUtils.showShort(httpResponse.getMessage());
                            mView.setIssuedErr();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error uses the same setIssuedErr callback as a failure code,
                        // but shows no toast.
                        mView.setIssuedErr();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getSkirtCommentImg(List<File> imgFile) {
        // Uploads skirt-comment images. A success code passes the returned list to
        // setSkirtCommentImg, and failures reuse setIssuedErr.
        ServerApi.skirtcommentUploadPicFile(imgFile)
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtCommentImgListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<SkirtCommentImgListBean> response) {
                        if (response.getCode() == Constant.CODE_SUC) {
                            List<SkirtCommentImgListBean.SkirtCommentImgBean> list = response.getResult().getList();
                            mView.setSkirtCommentImg(list);
                        }else {
                            ToastUtils.showShort(response.getMessage());
                            mView.setIssuedErr();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setIssuedErr();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getComment(int postId, String content,  int press_id, List<String> app_img_uri, int comment_last_id, int reply_last_id) {
        // Forwards the post id, text, press_id, image URIs and the last comment and reply ids
        // unchanged to the create endpoint.
        ServerApi.getCommentCreate(postId,content,press_id,app_img_uri,comment_last_id,reply_last_id)
                .compose(mView.bindToLife())
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<BaseCommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<BaseCommentBean> response) {
                        // Only a success code hands the new comment to setComment.
                        if(response.getCode() == Constant.CODE_SUC){
                           BaseCommentBean comments = response.getResult();
                            mView.setComment(comments);
                        }
                        // The server message is toasted for failure codes and successes alike.
                        ToastUtils.showShort(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error shows a fixed toast instead of a server message.
                        ToastUtils.showShort("网络异常");
                        if (null != mView) mView.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // onError also reaches mView.onComplete, so a loading indicator started for
                        // this request is cleared on error too.
                        if (null != mView) mView.onComplete();
                    }
                });
    }

    @Override
    public void getReply(int postId,String content, int comment_id, int reply_id, int press_id, List<String> app_img_uri, int comment_last_id, int reply_last_id) {
        // Same flow as getComment, with comment_id and reply_id naming the comment or reply being
        // answered.
        ServerApi.getReplyCreate( postId,content, comment_id,reply_id,press_id,app_img_uri,comment_last_id,reply_last_id)
                .compose(mView.bindToLife())
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<BaseCommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<BaseCommentBean> response) {
                        if(response.getCode() == Constant.CODE_SUC){
                            // A success code passes the created reply through setComment, the same
                            // callback new comments use. The message is toasted either way.
                            mView.setComment(response.getResult());
                        }
                        ToastUtils.showShort(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("网络异常");
                        if (null != mView) mView.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        if (null != mView) mView.onComplete();
                    }
                });
    }

    /**
     * 洋裙评论回复内容
     */
    @Override
    public void getSkirtReplyCreate(String content, int comment_id, int reply_id, String extra) {
        // content, comment_id, reply_id and extra are forwarded unchanged to the skirt reply
        // endpoint.
        ServerApi.getSkirtReplyCreate(content,  comment_id, reply_id, extra)
                .compose(mView.bindToLife())
                .compose(mView.bindToLife())
                .subscribe(new Observer<HttpResponse<SkirtCommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResponse<SkirtCommentBean> response) {
                        if(response.getCode() == Constant.CODE_SUC){
                            // A success code hands the created reply to setSkirtReplay. The server
                            // message is then toasted for every response.
                            mView.setSkirtReplay(response.getResult());
                        }
                        ToastUtils.showShort(response.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the other comment calls, an error here still reaches
                        // mView.onComplete so that the view can clear its pending state. There is
                        // no null check here, unlike in onComplete below.
                        mView.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Runs when the stream ends without error.
                        if (null != mView) mView.onComplete();
                    }
                });
    }
}
