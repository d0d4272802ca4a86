/*
 * Sends a new post either as one video upload or as a chain of single-picture uploads followed by
 * a create-post call. uploadPost picks the path by whether a video path is set. uploadPic calls
 * itself from its success handler for the next index and stores each returned picture name in
 * mUploadPostImageMap under the bean's picture list. The last picture triggers setIssuedAdd with
 * the collected names. An optional IUploadCallback receives start, progress, success and error,
 * and toasts stand in when it is absent; every network failure, and a rejected picture, posts a
 * sticky PostUploadProgressFailureBean carrying the original bean on EventBus.
 */
package com.mivonia.lolita.utils;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.IssuedBean;
import com.mivonia.lolita.mode.bean.IssuedImgBean;
import com.mivonia.lolita.mode.bean.PostUploadProgressBean;
import com.mivonia.lolita.mode.bean.PostUploadProgressFailureBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：上传动态、视频数据请求
 */
public class UploadPostPicVideoUtils {

    /**
     * Names returned by the server so far, keyed by the bean's picture list; List equality is by
     * contents, so any list with the same files hits the same entry. An entry appears on the first
     * accepted picture and is removed on error, on rejection, or when post creation finishes.
     */
    private HashMap<List<File>, List<String>> mUploadPostImageMap = new HashMap<>();
    /**
     * Read at each callback, so setting or clearing it mid-upload affects only later events; while
     * null, toasts replace the start, success and error notifications.
     */
    private IUploadCallback                   iUploadCallback;

    //发送动态（上传视频/图片）
    public void uploadPost(PostUploadProgressBean progressBean) {
        // A null or empty video path means a picture post starting at index 0, so getPicList()
        // must hold at least one file or get(0) throws.
        if (StringUtils.isEmpty(progressBean.getVideoPath())) {
            uploadPic(0, progressBean);
        } else {
            uploadVideo(progressBean);
        }
    }

    private void uploadVideo(PostUploadProgressBean bean) {

        // All fields and the video file go in one multipart request, so the video path has no
        // separate create-post step and never reaches setIssuedAdd or the share dialog.
        HttpParams httpParams = new HttpParams();
        httpParams.put("title", bean.getTitle());
        httpParams.put("content", bean.getContent());
        httpParams.put("clique_id", bean.getClique_id());
        httpParams.put("relation", bean.getSkirtRelation());
        httpParams.put("start_time", bean.getVideoTime());
        httpParams.put("video", new File(bean.getVideoPath()));
        // Topics are added to the URL as repeated "topics[]" parameters rather than to the
        // multipart body.
        httpParams.putUrlParams("topics[]", bean.getTopicList());

        PostRequest<String> request = RxUtil.getRequestUploadVideo(URLConstans.POSTADDVIDEOPOST,
                                                                   httpParams, bean);
        final Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();

        request.execute(new StringCallback() {
            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                if (iUploadCallback != null) {
                    iUploadCallback.uploadProgress(progress);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (iUploadCallback != null) {
                    iUploadCallback.onSuccess(response);
                } else {
                    // The body is parsed only for the toast; with a listener the raw response is
                    // handed on unparsed and no message is shown.
                    SimpleResponse simpleResponse = GsonUtils.fromJson(response.body(), type);
                    ToastUtils.showShort(simpleResponse.getMessage());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (iUploadCallback != null) {
                    iUploadCallback.onStart(request);
                } else {
                    ToastUtils.showShort("发送中");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (iUploadCallback != null) {
                    iUploadCallback.onError(response);
                } else {
                    ToastUtils.showShort("发布失败，请检查网络后重试");
                }

                // Posted after the listener or toast, whether or not a listener exists; being
                // sticky, a subscriber that registers later still receives the latest failure.
                PostUploadProgressFailureBean failureBean = new PostUploadProgressFailureBean();
                failureBean.setPostUploadProgressBean(bean);
                EventBus.getDefault().postSticky(failureBean);
            }
        });
    }

    /**
     * Uploads only the picture at position, and the next index is started from onSuccess, so
     * pictures go strictly one after another: with three pictures the calls run 0, 1, 2 and then
     * setIssuedAdd.
     */
    private void uploadPic(int position, PostUploadProgressBean progressBean) {

        List<File> fileList = new ArrayList<>();
        // One file per request, which is why only the first name in each reply is kept.
        fileList.add(progressBean.getPicList().get(position));

        HttpParams params = new HttpParams();
        params.putFileParams("image[]", fileList);
        params.put("is_water", progressBean.getIs_water());

        PostRequest<String> request = RxUtil.getRequestUploadPic(URLConstans.POSTUPLOADIMAGE, params,
                                                                 progressBean);
        final Type type = new TypeToken<HttpResponse<IssuedImgBean>>() {
        }.getType();

        request.execute(new StringCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (iUploadCallback != null) {
                    iUploadCallback.onStart(request);
                } else {
                    ToastUtils.showShort("发送中");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (iUploadCallback != null) {
                    iUploadCallback.onError(response);
                } else {
                    ToastUtils.showShort("发布失败，请检查网络后重试");
                }

                // Drops the names from the failed attempt so a retry with the same picture list
                // starts from an empty list instead of appending to stale names.
                if (mUploadPostImageMap.get(progressBean.getPicList()) != null) {
                    mUploadPostImageMap.remove(progressBean.getPicList());
                }

                PostUploadProgressFailureBean failureBean = new PostUploadProgressFailureBean();
                failureBean.setPostUploadProgressBean(progressBean);
                EventBus.getDefault().postSticky(failureBean);
            }

            @Override
            public void uploadProgress(Progress progress) {
                super.uploadProgress(progress);
                Log.i("uploadProgress",
                      "uploadProgress: " + progress.fraction + "-" + progress.totalSize + "-" +
                      progress.currentSize);
                if (iUploadCallback != null) {
                    iUploadCallback.uploadProgress(progress);
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                // A listener set is notified of each picture; the next upload and the final post
                // creation happen in either case.
                if (iUploadCallback != null) {
                    iUploadCallback.onSuccess(response);
                }
                HttpResponse<IssuedImgBean> simpleResponse = GsonUtils.fromJson(response.body(),
                                                                                type);
                // Any code other than Constant.CODE_SUC stops the chain: no further pictures are
                // sent and no post is created.
                if (simpleResponse.getCode() == Constant.CODE_SUC) {
                    // The first accepted picture creates the list and later ones append, so names
                    // stay in picture order.
                    if (mUploadPostImageMap.get(progressBean.getPicList()) == null) {
                        List<String> picNames = new ArrayList<>();
                        mUploadPostImageMap.put(progressBean.getPicList(), picNames);
                    }
                    mUploadPostImageMap.get(progressBean.getPicList()).add(
                            simpleResponse.getResult().getData().get(0));
                    // With size 3 at position 1, 2 > 1, so index 2 is uploaded; at position 2, 2 >
                    // 2 is false, so the post is created.
                    if (progressBean.getPicList().size() - 1 > position) {
                        uploadPic(position + 1, progressBean);
                    } else {
                        // Type 2 is passed for picture posts; the list handed over is the map
                        // entry itself, which onComplete or onError later removes.
                        setIssuedAdd(progressBean.getTitle(), progressBean.getContent(),
                                     progressBean.getClique_id(), 2,
                                     mUploadPostImageMap.get(progressBean.getPicList()),
                                     progressBean.getSkirtRelation(), progressBean.getTopicList(),
                                     progressBean);
                    }
                } else {
                    ToastUtils.showShort(simpleResponse.getMessage());
                    mUploadPostImageMap.remove(progressBean.getPicList());
                    PostUploadProgressFailureBean failureBean = new PostUploadProgressFailureBean();
                    failureBean.setPostUploadProgressBean(progressBean);
                    EventBus.getDefault().postSticky(failureBean);
                }
            }
        });
    }

    //发送动态（创建）
    public void setIssuedAdd(String title, String content, int clique_id, int type,
                             List<String> images, String skirtRelation, List<String> topicList,
                             final PostUploadProgressBean progressBean) {
        // Also callable directly; a non-success code in onNext only toasts the server message and
        // posts no failure event.
        ServerApi.getPostAdd(title, content, clique_id, type, images, skirtRelation, topicList)
                .subscribe(new Observer<HttpResponse<IssuedBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<IssuedBean> value) {
                        // Only a success code fills in share data and opens the dialog; the server
                        // message is toasted in both cases.
                        if (value.getCode() == Constant.CODE_SUC) {
                            IssuedBean issuedBean = value.getResult();
                            setIssuedAdd(issuedBean, progressBean);
                        }
                        ToastUtils.showShort(value.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mUploadPostImageMap.get(progressBean.getPicList()) != null) {
                            mUploadPostImageMap.remove(progressBean.getPicList());
                        }
                        ToastUtils.showShort("发布失败，请检查网络后重试");
                        PostUploadProgressFailureBean failureBean = new PostUploadProgressFailureBean();
                        failureBean.setPostUploadProgressBean(progressBean);
                        EventBus.getDefault().postSticky(failureBean);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext whatever the code, so the names are cleared after both
                        // accepted and rejected creation.
                        if (mUploadPostImageMap.get(progressBean.getPicList()) != null) {
                            mUploadPostImageMap.remove(progressBean.getPicList());
                        }
                    }
                });
    }

    //设置一下数据提供给分享
    public void setIssuedAdd(IssuedBean bean, PostUploadProgressBean progressBean) {
        // Copies post id and share URL into the bean before the dialog is shown with it.
        progressBean.setPostId(bean.getPost_id());
        progressBean.setShareUrl(bean.getShareUrl());
        App.getInstance().showPostPicDialog(progressBean);
    }

    /**
     * One listener per instance, used by both the video and the picture path.
     */
    public void setUploadCallbackListener(IUploadCallback iUploadCallback) {
        this.iUploadCallback = iUploadCallback;
    }

    /**
     * Mirrors the OkGo StringCallback hooks; onSuccess fires once per picture on the picture path
     * and once on the video path.
     */
    public interface IUploadCallback {

        void onSuccess(Response<String> response);

        void onError(Response<String> response);

        void onStart(Request<String, ? extends Request> request);

        void uploadProgress(Progress progress);
    }
}
