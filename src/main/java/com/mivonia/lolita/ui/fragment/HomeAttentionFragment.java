/*
 * Hosts a two-tab pager of follow lists (a user page and a topic page under a sliding tab bar) and
 * shows one progress row for each post being published. When a PostUploadProgressBean arrives,
 * addUploadProgressView inflates a row, tags it with the bean and starts uploadPost. Image posts
 * upload each picture in turn through uploadOnePic, collect the returned strings in
 * mUploadPostImageMap and finish with issuedAddText, while video posts go up in one multipart
 * request in uploadVideo. Each path ends either by removing the row or by hiding its progress bar
 * and showing a failure panel, from which the user can retry or abandon the post. The row's tag is
 * the shared handle for finding the bean again and for cancelling OkGo requests tagged with it.
 */
package com.mivonia.lolita.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.NormalDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.constant.TdConstant;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.IssuedBean;
import com.mivonia.lolita.mode.bean.IssuedImgBean;
import com.mivonia.lolita.mode.bean.MyAttentionTopicList;
import com.mivonia.lolita.mode.bean.PostUploadProgressBean;
import com.mivonia.lolita.mode.bean.PostUploadProgressFailureBean;
import com.mivonia.lolita.mode.bean.TopicDetailPostListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.mode.contract.HomeAttentionContract;
import com.mivonia.lolita.mode.presenter.HomeAttentionPresent;
import com.mivonia.lolita.ui.activity.IssuedActivity;
import com.mivonia.lolita.ui.adapter.MyFragmentPagerAdapter;
import com.mivonia.lolita.ui.dialog.ApplyJxSelectDialog;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.RxUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tendcloud.dot.DotOnclickListener;
import com.tendcloud.tenddata.TCAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeAttentionFragment extends BaseFragment<HomeAttentionPresent> implements HomeAttentionContract.View {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_post_progress)
    LinearLayout llPostProgress;
    /**
     * Tab titles, paired by index with mFragmentList; the array's length also sets the pager's
     * offscreen limit.
     */
    public String[] titleArray = {"用户", "话题"};
    /**
     * Pager pages, filled once in initView in the same order as titleArray.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    //图片上传成功
    private HashMap<List<File>, List<String>> mUploadPostImageMap = new HashMap<>();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_attention;
    }

    /**
     * Takes no arguments and sets no bundle; all setup happens in initView.
     */
    public static HomeAttentionFragment newInstance() {
        return new HomeAttentionFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        mPresenter = new HomeAttentionPresent();
        mFragmentList.add(HomeAttentionUserFragment.newInstance());
        mFragmentList.add(HomeAttentionTopicFragment.newInstance());
        // With two titles the limit is 1, so the page that is off screen stays alive and both
        // child fragments keep their state across tab switches.
        viewPager.setOffscreenPageLimit(titleArray.length - 1);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
        viewPager.setAdapter(myFragmentPagerAdapter);
        // Binds titles to pages by index, so titleArray and mFragmentList must keep the same
        // length and order.
        tablayout.setViewPager(viewPager, titleArray);
        tablayout.setCurrentTab(0);
    }

    @Override
    protected boolean isRegisterEventBus() {
        // The sticky @Subscribe handler below only receives events while this fragment is
        // registered with EventBus.
        return true;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Page start and end calls use the same page key, so time on this page is measured only
        // while it is the visible pager page; each time it becomes visible, an extra display event
        // is also logged.
        if (isVisibleToUser) {
            TCAgent.onPageStart(mContext, TdConstant.HOME_GZ);
            TCAgent.onEvent(mContext, "关注页展示", "关注页展示");
        } else {
            TCAgent.onPageEnd(mContext, TdConstant.HOME_GZ);
        }
    }

    public void homeRefreshData() {
    }

    /**
     * These contract callbacks are no-ops here; this fragment takes no data from them.
     */
    @Override
    public void setHome(List<HomeBean.DataBean> dataList) {
    }

    @Override
    public void setHomeRecommend(HomeBean homeBean) {
    }

    @Override
    public void setCheckEssence(int isEssence) {
        // Shows a dialog built from the essence flag the presenter passes in.
        new ApplyJxSelectDialog(mContext, isEssence).show();
    }


    @Override
    public void onComplete() {

    }

    @Override
    public void showError() {

    }


    @Override
    public void setTopicDetailPostList(TopicDetailPostListBean bean) {

    }

    @Override
    public void setMyAttentionTopicList(MyAttentionTopicList bean) {

    }

    private void initRecommendUser(HomeBean homeBean) {
    }

    @OnClick({R.id.tv_send_topic})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_topic:
                // The click is logged before the permission check, so it is counted even when
                // posting is refused.
                TCAgent.onEvent(mContext, "发帖按钮点击", "发帖按钮点击");
                // canPost decides, from the context, whether the editor may open; when it returns
                // false nothing else happens.
                if (UserAnswerUtils.getInstance().canPost(mContext)) {
                    Intent intent = new Intent(mContext, IssuedActivity.class);
                    // Passes 10 under the key frome_source, spelled exactly this way.
                    intent.putExtra("frome_source", 10);
                    startActivity(intent);
                    // Applies the push-in transition to the host activity right after the launch.
                    SystemUtil.setActivityPushIn(getActivity());
                }
                break;
            default:
                break;
        }
    }

    public void onPostUpLoadProgressEvent(PostUploadProgressBean postUploadProgressBean) {
        // Removes the sticky copy first, so a later registration does not receive the same event
        // again and build a duplicate row.
        EventBus.getDefault().removeStickyEvent(postUploadProgressBean);
        //图文消息
        if (postUploadProgressBean.isShowProgress()) {
            // Only beans flagged to show progress get a row and start uploading; otherwise the
            // event is simply consumed.
            addUploadProgressView(postUploadProgressBean);
        }
    }

    /**
     * Runs on the main thread because it inflates views. Being sticky, a failure posted while
     * nothing is registered is still delivered on registration, then removed so it is handled
     * once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPostUpLoadProgressFailureEvent(PostUploadProgressFailureBean postUploadProgressBean) {
        // Rebuilds a row from the wrapped bean, which also starts a fresh upload attempt.
        addUploadProgressView(postUploadProgressBean.getPostUploadProgressBean());
        EventBus.getDefault().removeStickyEvent(postUploadProgressBean);
    }

    //添加上传进度
    private void addUploadProgressView(PostUploadProgressBean postUploadProgressBean) {
        // Inflated with attachToRoot false, so the row is added explicitly below after its tag and
        // thumbnail are set.
        View view = getLayoutInflater().inflate(R.layout.view_post_upload_progress_layout, llPostProgress, false);
        RoundedImageView ivImg = view.findViewById(R.id.iv_post_pic);
        TextView tvProgress = view.findViewById(R.id.tv_post_progress);
        ProgressBar pb = view.findViewById(R.id.pb_post);
        TextView tvCancel = view.findViewById(R.id.tv_post_cancel);
        RelativeLayout rlFailure = view.findViewById(R.id.rl_failure);
        ImageView ivReupload = view.findViewById(R.id.iv_post_reupload);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        //放弃发布
        ivClose.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Abandoning asks for confirmation: the first button only closes the dialog, the
                // second cancels and removes the row.
                NormalDialog dialog = new NormalDialog(mContext);
                dialog.isTitleShow(false)
                        .content("真的放弃发布嘛")
                        .contentTextSize(18)
                        .contentTextColor(ContextCompat.getColor(mContext, R.color.black_3b))
                        .widthScale(0.7f)
                        .cornerRadius(10)
                        .contentGravity(Gravity.CENTER)
                        .btnText("考虑考虑", "放弃")
                        .btnTextSize(15, 15)
                        .btnTextColor(ContextCompat.getColor(mContext, R.color.black_89), ContextCompat.getColor(mContext, R.color.black_3b))
                        .show();
                dialog.setOnBtnClickL(() -> {
                    dialog.dismiss();
                }, () -> {
                    dialog.dismiss();
                    // The cast relies on the layout nesting the close icon two levels below the
                    // row's root RelativeLayout, which carries the bean as its tag.
                    RelativeLayout mainview = (RelativeLayout) v.getParent().getParent();
                    if (mainview != null) {
                        //取消发帖的网络请求
                        PostUploadProgressBean progressBean = (PostUploadProgressBean) mainview.getTag();
                        // Cancels any OkGo request registered under this bean as its tag before
                        // the row is dropped.
                        OkGo.getInstance().cancelTag(progressBean);
                        llPostProgress.removeView(mainview);
                    }

                });
            }
        }));
        //重新上传
        ivReupload.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reads the bean back from the row tag and reruns uploadPost with the views
                // captured when the row was built; image posts start again at the first picture.
                RelativeLayout mainview = (RelativeLayout) v.getParent().getParent();
                // Swaps the failure panel back to the progress bar before the new attempt reports
                // progress.
                rlFailure.setVisibility(View.GONE);
                pb.setVisibility(View.VISIBLE);
                PostUploadProgressBean progressBean = (PostUploadProgressBean) mainview.getTag();
                uploadPost(tvProgress, tvCancel, pb, rlFailure, progressBean);
            }
        }));
        // A post with no video path is an image post and shows its first picture; a video post
        // shows its cover.
        if (StringUtils.isEmpty(postUploadProgressBean.getVideoPath())) {
            Glide.with(mContext).load(postUploadProgressBean.getPicList().get(0)).into(ivImg);
        } else {
            Glide.with(mContext).load(postUploadProgressBean.getVideoCover()).into(ivImg);
        }
        // The close, retry and success handlers use this tag to find the bean, and the bean is
        // also the tag passed to cancelTag.
        view.setTag(postUploadProgressBean);
        llPostProgress.addView(view);
        // Upload starts as soon as the row is on screen.
        uploadPost(tvProgress, tvCancel, pb, rlFailure, postUploadProgressBean);

    }

    //开始发帖
    private void uploadPost(TextView tvProgress, TextView tvCancel, ProgressBar pb, RelativeLayout rlFailure, PostUploadProgressBean postUploadProgressBean) {
        // An empty video path selects the per-picture chain; otherwise a single video request is
        // sent.
        if (StringUtils.isEmpty(postUploadProgressBean.getVideoPath())) {
            uploadPic(tvProgress, tvCancel, pb, rlFailure, postUploadProgressBean);

        } else {
            // Any exception thrown while building or starting the video request leads to the same
            // failure state as a failed response, with retry still available.
            try {
                uploadVideo(tvProgress, tvCancel, pb, rlFailure, postUploadProgressBean);
            } catch (Exception e) {
                tvProgress.setText("发布失败，请检查网络后重试。");
                pb.setVisibility(View.GONE);
                rlFailure.setVisibility(View.VISIBLE);
            }
        }
    }

    //发帖请求上传视频
    private void uploadVideo(TextView tvProgress, TextView tvCancel, ProgressBar pb, RelativeLayout rlFailure, PostUploadProgressBean postUploadProgressBean) {
        // All post fields and the video file go in one multipart request; topics go as repeated
        // topics[] URL parameters rather than form fields.
        HttpParams params = new HttpParams();
        params.put("title", postUploadProgressBean.getTitle());
        params.put("content", postUploadProgressBean.getContent());
        params.put("clique_id", postUploadProgressBean.getClique_id());
        params.put("relation", postUploadProgressBean.getSkirtRelation());
        params.put("start_time", postUploadProgressBean.getVideoTime());
        params.put("video", new File(postUploadProgressBean.getVideoPath()));
        params.putUrlParams("topics[]", postUploadProgressBean.getTopicList());
        // RxUtil builds the request from the endpoint, the params and the bean.
        PostRequest<String> postRequest = RxUtil.getRequestUploadVideo(URLConstans.POSTADDVIDEOPOST, params, postUploadProgressBean);
        // The body is parsed as SimpleResponse<Void>, so only its code and message are read.
        Type type = new TypeToken<SimpleResponse<Void>>() {
        }.getType();
        postRequest.execute(new StringCallback() {
                                @Override
                                public void uploadProgress(Progress progress) {
                                    super.uploadProgress(progress);
                                    Log.i("uploadProgress", "uploadProgress: " + progress.fraction + "-" + progress.totalSize + "-" + progress.currentSize);
                                    // fraction runs from 0 to 1; for example, 0.375 becomes 37 in
                                    // both the label and the bar.
                                    tvProgress.setText("上传中，请勿退出" + (int) (progress.fraction * 100) + "%");
                                    pb.setProgress((int) (progress.fraction * 100));
                                }

                                @Override
                                public void onSuccess(Response<String> response) {
                                    SimpleResponse<Void> simpleResponse = GsonUtils.fromJson(response.body(), type);
                                    // A null parse result is treated like a failed upload and
                                    // shows the failure panel.
                                    if (simpleResponse != null) {
                                        // Any server message is shown, whether the code means
                                        // success or not.
                                        if (!TextUtils.isEmpty(simpleResponse.getMessage()))
                                            ToastUtils.showShort(simpleResponse.getMessage());
                                        if (simpleResponse.getCode() == Constant.CODE_SUC) {
                                            tvProgress.setText("上传完成");
                                            // tvCancel sits directly under the row root, so one
                                            // getParent call reaches the row whose tag holds the
                                            // bean.
                                            RelativeLayout mainview = (RelativeLayout) tvCancel.getParent();
                                            PostUploadProgressBean progressBean = (PostUploadProgressBean) mainview.getTag();
                                            // Cancels whatever is still registered under the bean
                                            // tag before the row is removed.
                                            OkGo.getInstance().cancelTag(progressBean);
                                            // Posts two EventBus events through EventBusUtil
                                            // before the row goes away; the first carries the
                                            // string "1".
                                            EventBusUtil.post("主页tab选中", "1");
                                            EventBusUtil.post("发帖");
                                            llPostProgress.removeView(mainview);
                                        } else {
                                            tvProgress.setText("发布失败，请检查网络后重试。");
                                            pb.setVisibility(View.GONE);
                                            rlFailure.setVisibility(View.VISIBLE);
                                        }


                                    } else {
                                        tvProgress.setText("发布失败，请检查网络后重试。");
                                        pb.setVisibility(View.GONE);
                                        rlFailure.setVisibility(View.VISIBLE);
                                    }

                                }

                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    super.onStart(request);
                                    // Resets the label when the request starts; the first
                                    // uploadProgress call replaces it with a percentage.
                                    tvProgress.setText("上传中...");

                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    // A network or HTTP failure gets the same failure state as a
                                    // rejected code, and retry stays available on the row.
                                    tvProgress.setText("发布失败，请检查网络后重试。");
                                    pb.setVisibility(View.GONE);
                                    rlFailure.setVisibility(View.VISIBLE);
                                }
                            }
        );
    }

    //图片上传
    private void uploadPic(TextView tvProgress, TextView tvCancel, ProgressBar pb, RelativeLayout rlFailure, PostUploadProgressBean postUploadProgressBean) {
        // With no pictures nothing is sent, and the row stays in its initial state.
        if (postUploadProgressBean.getPicList() == null || postUploadProgressBean.getPicList().isEmpty()) {
            return;
        }
        // Starts the sequential chain at the first picture; each success starts the next one.
        uploadOnePic(0, tvProgress, tvCancel, pb, rlFailure, postUploadProgressBean);
    }

    //单个调用图片上传请求
    private void uploadOnePic(int index, TextView tvProgress, TextView tvCancel, ProgressBar pb, RelativeLayout rlFailure, PostUploadProgressBean postUploadProgressBean) {
        // Each request carries a single file in the image[] list, so there is one picture per
        // request.
        List<File> uploadFile = new ArrayList<>();
        uploadFile.add(postUploadProgressBean.getPicList().get(index));
        HttpParams params = new HttpParams();
        params.putFileParams("image[]", uploadFile);
        params.put("is_water", postUploadProgressBean.getIs_water());
        PostRequest<String> request = RxUtil.getRequestUploadPic(URLConstans.POSTUPLOADIMAGE, params, postUploadProgressBean);
        // The response is read as HttpResponse<IssuedImgBean>; on success, the first entry of its
        // result data is kept for the post.
        Type type = new TypeToken<HttpResponse<IssuedImgBean>>() {
        }.getType();
        request.execute(new StringCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                tvProgress.setText("上传中...");

                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Dropping the collected list on failure means a retry uploads
                                // every picture again from index 0.
                                if (mUploadPostImageMap.get(postUploadProgressBean.getPicList()) != null) {
                                    mUploadPostImageMap.remove(postUploadProgressBean.getPicList());
                                }
                                tvProgress.setText("发布失败，请检查网络后重试。");
                                pb.setVisibility(View.GONE);
                                rlFailure.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void uploadProgress(Progress progress) {
                                super.uploadProgress(progress);
                                Log.i("uploadProgress", "uploadProgress: " + progress.fraction + "-" + progress.totalSize + "-" + progress.currentSize);
                                // Each picture owns an equal share of 100 percent. With 4
                                // pictures, size is 25.0; at index 2 with fraction 0.5,
                                // (int)(2*25.0)=50 plus 12.5 gives 62.5, cast to 62.
                                double size = 100.0 / postUploadProgressBean.getPicList().size();
                                int percent = (int) ((int) (index * size) + size * progress.fraction);
                                tvProgress.setText("上传中，请勿退出" + percent + "%");
                                pb.setProgress(percent);
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                HttpResponse<IssuedImgBean> imgBean = GsonUtils.fromJson(response.body(), type);
                                if (imgBean.getCode() == Constant.CODE_SUC) {
                                    // mUploadPostImageMap is keyed by the bean's picture list
                                    // itself, and HashMap hashes a list by its contents, so that
                                    // list must not change while uploads run or these lookups
                                    // miss.
                                    if (mUploadPostImageMap.get(postUploadProgressBean.getPicList()) == null) {
                                        mUploadPostImageMap.put(postUploadProgressBean.getPicList(), new ArrayList<>());
                                    }
                                    // Strings are appended in upload order, so the list sent with
                                    // the post follows the order of getPicList.
                                    mUploadPostImageMap.get(postUploadProgressBean.getPicList()).add(imgBean.getResult().getData().get(0));
                                    // size-1 > index means pictures remain: with 3 pictures,
                                    // indexes 0 and 1 chain on, and index 2 finishes by sending
                                    // the post text.
                                    if (postUploadProgressBean.getPicList().size() - 1 > index) {
                                        uploadOnePic(index + 1, tvProgress, tvCancel, pb, rlFailure, postUploadProgressBean);
                                    } else {
                                        // Sends the post with the literal 2 as isCutImg plus the
                                        // collected picture strings; the map entry is cleared
                                        // later in that call's onError or onComplete.
                                        issuedAddText(tvProgress, tvCancel, pb, rlFailure, postUploadProgressBean.getTitle(), postUploadProgressBean.getContent(), postUploadProgressBean.getClique_id(),
                                                2, mUploadPostImageMap.get(postUploadProgressBean.getPicList()), postUploadProgressBean.getSkirtRelation(), postUploadProgressBean.getTopicList(), postUploadProgressBean);
                                    }
                                } else {
                                    ToastUtils.showShort(imgBean.getMessage());
                                    // A server rejection of one picture discards everything
                                    // collected so far, the same as a network error.
                                    mUploadPostImageMap.remove(postUploadProgressBean.getPicList());
                                    tvProgress.setText("发布失败，请检查网络后重试。");
                                    pb.setVisibility(View.GONE);
                                    rlFailure.setVisibility(View.VISIBLE);
                                }
                            }
                        }
        );
    }


    //发帖内容请求
    private void issuedAddText(TextView tvProgress, TextView tvCancel, ProgressBar pb, RelativeLayout rlFailure, String title, String content, int clique_id, int isCutImg, List<String> pic, String skirt_relation,
                               List<String> topicList, PostUploadProgressBean postUploadProgressBean) {
        // Final step for image posts: sends the text fields, topics and uploaded picture strings
        // in one call, then updates the row from the result.
        ServerApi.getPostAdd(title, content, clique_id, isCutImg, pic, skirt_relation, topicList)
                .subscribe(new Observer<HttpResponse<IssuedBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<IssuedBean> data) {
                        if (data.getCode() == Constant.CODE_SUC) {
                            tvProgress.setText("上传完成");
                            // The row is removed before its tag is read; the view object is still
                            // held, so getTag still returns the bean.
                            RelativeLayout mainview = (RelativeLayout) tvCancel.getParent();
                            llPostProgress.removeView(mainview);
                            PostUploadProgressBean progressBean = (PostUploadProgressBean) mainview.getTag();
                            OkGo.getInstance().cancelTag(progressBean);
                            IssuedBean result = data.getResult();
                            // Hands the server result and the bean to setIssuedAdd, which finishes
                            // the post.
                            setIssuedAdd(result, progressBean);
                        } else {
                            ToastUtils.showShort(data.getMessage());
                            tvProgress.setText("发布失败，请检查网络后重试。");
                            pb.setVisibility(View.GONE);
                            rlFailure.setVisibility(View.VISIBLE);
                        }
                        ToastUtils.showShort(data.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clears the collected picture strings, so a retry rebuilds them from the
                        // first picture.
                        if (mUploadPostImageMap.get(postUploadProgressBean.getPicList()) != null) {
                            mUploadPostImageMap.remove(postUploadProgressBean.getPicList());
                        }
                        tvProgress.setText("发布失败，请检查网络后重试。");
                        pb.setVisibility(View.GONE);
                        rlFailure.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        // When the observable completes after onNext, the entry is cleared after
                        // both a success and a server rejection.
                        if (mUploadPostImageMap.get(postUploadProgressBean.getPicList()) != null) {
                            mUploadPostImageMap.remove(postUploadProgressBean.getPicList());
                        }
                    }
                });

    }

    //发帖最终结果显示 发帖全部结束
    @Override
    public void setIssuedAdd(IssuedBean issuedBean, PostUploadProgressBean postUploadProgressBean) {
        // Copies the new post's id and share URL into the bean, then passes it to the App's
        // showPostPicDialog; image posts reach this from issuedAddText, while the video path ends
        // without calling it.
        postUploadProgressBean.setPostId(issuedBean.getPost_id());
        postUploadProgressBean.setShareUrl(issuedBean.getShareUrl());
        App.getInstance().showPostPicDialog(postUploadProgressBean);

    }

}
