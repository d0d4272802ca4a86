/*
 * Lets the user pick up to five topic tags for a post from several sources: topics passed in as
 * arguments, a hot list fetched from the server, a saved recently-used list, server suggestions
 * for typed text, and free text typed into the selection list's input. All of these paths share
 * mSelectTopicList, whose last entry stays the INIT_TOPIC_TAG placeholder, so new topics are
 * inserted just before it and the real selection is everything but the last item. Chosen topics
 * are pushed to the front of a recently-used list capped at ten, which is saved as JSON in shared
 * preferences on destroy and reloaded on the next creation. The send button hands the selection to
 * the host IssuedActivity.
 */
package com.mivonia.lolita.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.reflect.TypeToken;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.HotTopicBean;
import com.mivonia.lolita.mode.bean.HotTopicListBean;
import com.mivonia.lolita.mode.bean.TopicListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.IssuedActivity;
import com.mivonia.lolita.ui.adapter.HotTopicTagAdapter;
import com.mivonia.lolita.ui.adapter.SelectTopicTagAdapter;
import com.mivonia.lolita.ui.adapter.TopicAboutAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.noober.background.view.BLTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <p>描述：发布帖子-添加话题</p>
 */
public class PostSelectTopicTagFragment extends BaseFragment {
    @BindView(R.id.tv_used)
    TextView tv_used;
    @BindView(R.id.iv_topic_back)
    ImageView ivTopicBack;
    @BindView(R.id.tv_topic_send)
    BLTextView tvTopicSend;
    @BindView(R.id.rv_select_topic_tag)
    RecyclerView rvSelectTopicTag;
    @BindView(R.id.rv_topic_tag)
    RecyclerView rvTopicTag;
    @BindView(R.id.rv_used_topic_tag)
    RecyclerView rv_used_topic_tag;
    @BindView(R.id.rv_topic_about)
    RecyclerView rv_topic_about;
    /**
     * Hot topics from the server, filled by initData and replaced whole only on a successful
     * non-empty response; backs mTopicAdaapter.
     */
    private List<HotTopicBean> mTopicList;
    /**
     * Recently used topics, newest first, with no repeated topic text and at most ten entries as
     * kept by updateUsedTopic; loaded from and saved to shared preferences.
     */
    private List<HotTopicBean> mUsedTagList;
    /**
     * Server suggestions for the text being typed; cleared when one is picked or when the input
     * becomes empty.
     */
    private List<TopicListBean.ListBean> mAboutTopicList;
    private HotTopicTagAdapter mTopicAdaapter;
    private HotTopicTagAdapter mUsedTopicAdaapter;
    private TopicAboutAdapter mTopicAboutAdaapter;
    private LoadingDialog mLoadDialog;
    /**
     * Placeholder entry kept as the last item of mSelectTopicList; it is excluded when sending and
     * skipped when recording used topics.
     */
    public static final String INIT_TOPIC_TAG = "init_topic_tag";
    private SelectTopicTagAdapter mSelectTopicAdapter;
    //最多可选的话题数
    private int SELECT_TOPIC_TAG_MUN = 5;
    //选中的话题
    private List<String> mSelectTopicList = new ArrayList<>();

    /**
     * Toast state reused by showTextToast: the inflated view and its text view are created once,
     * and mToast holds the last toast so it can be cancelled.
     */
    private Toast mToast;
    private View toastview;
    private TextView toastMsg;

    public PostSelectTopicTagFragment() {
    }

    /**
     * A null array leaves no "topics" argument, so the fragment starts with an empty selection.
     */
    @MethodParamsAspect.DoubleClick(moduleName = "发帖页-话题")
    public static PostSelectTopicTagFragment newInstance(String[] mTopicExtra) {
        Bundle args = new Bundle();
        if (mTopicExtra != null) {
            args.putStringArray("topics", mTopicExtra);
        }
        PostSelectTopicTagFragment fragment = new PostSelectTopicTagFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_issued_select_topic_tag;
    }

    /**
     * Preloaded topics are copied before initSelectTopic appends the placeholder, so the
     * placeholder ends up last; more than five are cut to the first five, e.g. seven topics give
     * five plus the placeholder, size 6. initSelectTopic must run before initUsedTopic, whose
     * click listener and startup loop use the selection list and its adapter.
     */
    @Override
    protected void initView(View rootView) {
        if (getArguments() != null) {
            String[] mTopicExtra = getArguments().getStringArray("topics");
            List<String> liPostTopic = new ArrayList<>();
            if (mTopicExtra != null) {
                Collections.addAll(liPostTopic, mTopicExtra);
            }
            if (liPostTopic.size() > 5) {
                mSelectTopicList.addAll(liPostTopic.subList(0, 5));
            } else {
                mSelectTopicList.addAll(liPostTopic);
            }
        }
        initSelectTopic();

        initUsedTopic();

        initHotTopic();

        initAboutTopic();

        // The loading dialog is created here and shown in initData, so initData relies on this
        // having run first.
        mLoadDialog = new LoadingDialog(mContext);
    }

    /**
     * Builds the recently-used list from the JSON saved under the preference key; a missing or
     * empty string, or an empty parsed list, leaves it empty and hides the "used" label.
     */
    private void initUsedTopic() {
        mUsedTagList = new ArrayList<>();

        String useTopic = SPUtils.getInstance().getString("发帖-最近使用话题", "");
        if (!TextUtils.isEmpty(useTopic)) {
            ArrayList<HotTopicBean> topicBeans = GsonUtils.fromJson(useTopic, new TypeToken<ArrayList<HotTopicBean>>() {
            }.getType());
            if (topicBeans != null && !topicBeans.isEmpty())
                mUsedTagList.addAll(topicBeans);
        }

        if (mUsedTagList.isEmpty()) {
            tv_used.setVisibility(View.GONE);
        } else {
            tv_used.setVisibility(View.VISIBLE);
        }

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext,
                FlexDirection.ROW, FlexWrap.WRAP);
        //flexDirection 属性决定主轴的方向（即项目的排列方向），
        // wrap 属性定义如果一条轴线排不下，如何换行。
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        //设置主轴排列方式
        rv_used_topic_tag.setLayoutManager(flexboxLayoutManager);
        mUsedTopicAdaapter = new HotTopicTagAdapter(mUsedTagList);
        rv_used_topic_tag.setAdapter(mUsedTopicAdaapter);
        mUsedTopicAdaapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The size check counts the placeholder: size 5 means four topics, so the insert
                // is allowed and reaches five topics plus the placeholder (size 6). At size 6 a
                // click on a topic not yet chosen only shows the limit toast, and a topic already
                // chosen is ignored.
                if (mSelectTopicList.size() <= SELECT_TOPIC_TAG_MUN && !mSelectTopicList.contains(mUsedTagList.get(position).getTopic())) {
                    mSelectTopicList.add(mSelectTopicList.size() - 1, mUsedTagList.get(position).getTopic());
                    mSelectTopicAdapter.notifyDataSetChanged();
                } else if (mSelectTopicList.size() == SELECT_TOPIC_TAG_MUN + 1) {
                    showTextToast("最多只能选择5个话题关联哦");
                }
            }
        });

        // Runs after mUsedTopicAdaapter exists because updateUsedTopic notifies it; each preloaded
        // topic except the placeholder is recorded as used.
        if (!mSelectTopicList.isEmpty()) {
            for (int i = 0; i < mSelectTopicList.size(); i++) {
                if (!PostSelectTopicTagFragment.INIT_TOPIC_TAG.equals(mSelectTopicList.get(i))) {
                    updateUsedTopic(mSelectTopicList.get(i));
                }
            }
        }
    }

    /**
     * Returns early if an entry with the same topic text exists, so an existing topic keeps its
     * place; otherwise the new entry goes to the front. Past ten entries only the first ten are
     * kept, so adding an eleventh distinct topic drops the oldest.
     */
    private void updateUsedTopic(String topic) {
        for (int i = 0; i < mUsedTagList.size(); i++) {
            if (mUsedTagList.get(i).getTopic().equals(topic)) {
                return;
            }
        }
        HotTopicBean topicBean = new HotTopicBean();
        topicBean.setTopic(topic);
        mUsedTagList.add(0, topicBean);

        if (mUsedTagList.size() > 10) {
            List<HotTopicBean> lastUseTopic = new ArrayList<>();
            lastUseTopic.addAll(mUsedTagList.subList(0, 10));
            mUsedTagList.clear();
            mUsedTagList.addAll(lastUseTopic);
        }
        mUsedTopicAdaapter.notifyDataSetChanged();
        if (mUsedTagList.isEmpty()) {
            tv_used.setVisibility(View.GONE);
        } else {
            tv_used.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Suggestion list below the input; picking a suggestion hides the list, then inserts the name
     * before the placeholder and records it as used when fewer than five topics are chosen,
     * otherwise shows the limit toast.
     */
    private void initAboutTopic() {
        mAboutTopicList = new ArrayList<>();
        rv_topic_about.setLayoutManager(new LinearLayoutManager(mContext));
        RvVerticalDivider divider = new RvVerticalDivider(mContext, SizeUtils.dp2px(1), R.color.white_66f1f1f1);
        divider.setShowBottomDiv(true);
        rv_topic_about.addItemDecoration(divider);
        mTopicAboutAdaapter = new TopicAboutAdapter(mAboutTopicList);
        rv_topic_about.setAdapter(mTopicAboutAdaapter);
        mTopicAboutAdaapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The name must be read before clear(), since after clearing the position no
                // longer exists in the list.
                String topic = mAboutTopicList.get(position).getName();
                mAboutTopicList.clear();
                mTopicAboutAdaapter.notifyDataSetChanged();
                rv_topic_about.setVisibility(View.GONE);
                if (mSelectTopicList.size() <= SELECT_TOPIC_TAG_MUN) {
                    mSelectTopicList.add(mSelectTopicList.size() - 1, topic);
                    mSelectTopicAdapter.notifyDataSetChanged();
                    updateUsedTopic(topic);
                } else {
                    showTextToast("最多只能选择5个话题关联哦");
                }
            }
        });
    }

    /**
     * Hot-topic list starts empty and is filled by initData; a click inserts the topic before the
     * placeholder and records it as used, with the same size rule as the used-topic list.
     */
    private void initHotTopic() {
        mTopicList = new ArrayList<>();

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext,
                FlexDirection.ROW, FlexWrap.WRAP);
        //flexDirection 属性决定主轴的方向（即项目的排列方向），
        // wrap 属性定义如果一条轴线排不下，如何换行。
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        //设置主轴排列方式
        rvTopicTag.setLayoutManager(flexboxLayoutManager);
        mTopicAdaapter = new HotTopicTagAdapter(mTopicList);
        rvTopicTag.setAdapter(mTopicAdaapter);
        mTopicAdaapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mSelectTopicList.size() <= SELECT_TOPIC_TAG_MUN && !mSelectTopicList.contains(mTopicList.get(position).getTopic())) {
                    mSelectTopicList.add(mSelectTopicList.size() - 1, mTopicList.get(position).getTopic());
                    mSelectTopicAdapter.notifyDataSetChanged();

                    updateUsedTopic(mTopicList.get(position).getTopic());

                } else if (mSelectTopicList.size() == SELECT_TOPIC_TAG_MUN + 1) {
                    showTextToast("最多只能选择5个话题关联哦");
                }
            }
        });
    }

    private void initSelectTopic() {
        // Added after any preloaded topics, so it stays last; every insert uses size() - 1 to keep
        // it there.
        mSelectTopicList.add(INIT_TOPIC_TAG);

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext,
                FlexDirection.ROW, FlexWrap.WRAP);
        //flexDirection 属性决定主轴的方向（即项目的排列方向），
        // wrap 属性定义如果一条轴线排不下，如何换行。
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        //设置主轴排列方式
        rvSelectTopicTag.setLayoutManager(flexboxLayoutManager);
        mSelectTopicAdapter = new SelectTopicTagAdapter(mSelectTopicList);
        rvSelectTopicTag.setAdapter(mSelectTopicAdapter);
        mSelectTopicAdapter.setWritTopic(new SelectTopicTagAdapter.IEdittextEnterListener() {
            @Override
            public void edittextEnter(EditText mEditText) {
                // Size at most 5, counting the placeholder, means fewer than five topics are
                // chosen, so the trimmed text can be added.
                if (mSelectTopicList.size() <= SELECT_TOPIC_TAG_MUN) {
                    mSelectTopicList.add(mSelectTopicList.size() - 1, mEditText.getText().toString().trim());
                    mEditText.clearFocus();
                    mSelectTopicAdapter.notifyDataSetChanged();
                    updateUsedTopic(mEditText.getText().toString().trim());
                } else {
                    showTextToast("最多只能选择5个话题关联哦");
                }
            }

            @Override
            public void deleteTopic() {
                // Removes the last real topic, the one just before the placeholder; with only the
                // placeholder left nothing is removed.
                if (mSelectTopicList.size() > 1) {
                    mSelectTopicList.remove(mSelectTopicList.size() - 2);
                    mSelectTopicAdapter.notifyDataSetChanged();
                }
            }

            // A trailing whitespace character commits the typed text as a topic, e.g. "cat " adds
            // "cat", while all-whitespace text is cleared instead. When the limit is reached the
            // text is trimmed back and the cursor put at its end, so the space is dropped.
            // Otherwise non-blank text asks the server for matching topics while there is room,
            // and empty text hides the suggestions.
            @Override
            public void textChange(String edit, EditText mEditText) {
                if (edit.length() > 0) {
                    if (edit.substring(edit.length() - 1).trim().isEmpty()) {
                        if (edit.trim().isEmpty() || mEditText == null) {
                            mEditText.setText("");
                        } else {
                            if (mSelectTopicList.size() <= SELECT_TOPIC_TAG_MUN) {
                                edittextEnter(mEditText);
                            } else {
                                showTextToast("最多只能选择5个话题关联哦");
                                mEditText.setText(edit.trim());
                                mEditText.setSelection(edit.trim().length());
                            }
                        }
                    } else if (!edit.trim().isEmpty()) {
                        if (mSelectTopicList.size() <= SELECT_TOPIC_TAG_MUN) {
                            topicAbout(edit.trim());
                        }
                    }
                } else {
                    mAboutTopicList.clear();
                    mTopicAboutAdaapter.notifyDataSetChanged();
                    rv_topic_about.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Requests page 1 of topics matching content, bound to the fragment's lifecycle. Only a
     * success code with a non-empty list replaces and shows the suggestions; any other response
     * leaves the previous list as it is.
     */
    private void topicAbout(String content) {

        ServerApi.getPostTopicList(1, content).compose(this.bindToLife()).subscribe(new Observer<HttpResponse<TopicListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<TopicListBean> topicListBeanHttpResponse) {
                if (topicListBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                    if (topicListBeanHttpResponse.getResult() != null) {
                        if (topicListBeanHttpResponse.getResult().getList() != null && topicListBeanHttpResponse.getResult().getList().size() > 0) {
                            rv_topic_about.setVisibility(View.VISIBLE);
                            mAboutTopicList.clear();
                            mAboutTopicList.addAll(topicListBeanHttpResponse.getResult().getList());
                            mTopicAboutAdaapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mLoadDialog != null)
                    mLoadDialog.dismiss();
            }

            @Override
            public void onComplete() {
                if (mLoadDialog != null)
                    mLoadDialog.dismiss();
            }
        });

    }

    /**
     * The custom view is inflated on the first call only; later calls cancel the previous toast so
     * only the newest message shows. A new Toast is built each time on the application context and
     * given the shared view.
     */
    public void showTextToast(String msg) {
        if (this.mToast != null) {
            this.mToast.cancel();
        } else {
            this.toastview = LayoutInflater.from(this.mContext).inflate(R.layout.view_topic_toast_layout, (ViewGroup) null);
            this.toastview.setAlpha(0.8F);
            this.toastMsg = (TextView) this.toastview.findViewById(R.id.tv_toast_msg);
        }

        this.mToast = new Toast(App.getInstance().getApplicationContext());
        this.mToast.setGravity(17, 0, 0);
        this.mToast.setDuration(Toast.LENGTH_SHORT);
        this.mToast.setView(this.toastview);
        this.toastMsg.setText(msg);
        this.mToast.show();
    }

    /**
     * Shows the loading dialog and loads the hot topics; the dialog is dismissed on completion or
     * on error. The list is replaced only when the response has the success code and a non-empty
     * topic list.
     */
    @Override
    protected void initData() {
        mLoadDialog.show();

        ServerApi.getPostHotTopic().compose(PostSelectTopicTagFragment.this.<HttpResponse<HotTopicListBean>>bindToLife()).subscribe(new Observer<HttpResponse<HotTopicListBean>>() {


            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(HttpResponse<HotTopicListBean> hotTopicBeanHttpResponse) {

                if (hotTopicBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                    if (hotTopicBeanHttpResponse.getResult() != null) {
                        if (hotTopicBeanHttpResponse.getResult().getTopics() != null && !hotTopicBeanHttpResponse.getResult().getTopics().isEmpty()) {
                            mTopicList.clear();
                            mTopicList.addAll(hotTopicBeanHttpResponse.getResult().getTopics());

                            mTopicAdaapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            @Override
            public void onComplete() {

                if (mLoadDialog != null)
                    mLoadDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                if (mLoadDialog != null)
                    mLoadDialog.dismiss();
            }
        });

    }

    /**
     * Both actions cast the host to IssuedActivity and skip the call when the fragment has no
     * activity.
     */
    @OnClick({R.id.iv_topic_back, R.id.tv_topic_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_topic_back:

                if (getActivity() != null) {
                    IssuedActivity issuedActivity = (IssuedActivity) getActivity();
                    issuedActivity.hideTopicFragment();
                }
                break;
            case R.id.tv_topic_send:

                // Size 1 means only the placeholder is left, so nothing has been chosen.
                if (mSelectTopicList.size() == 1) {
                    showTextToast("至少填写或选择一个话题哦");
                } else {
                    // Drops the placeholder; subList is a view backed by mSelectTopicList, not a
                    // copy.
                    List<String> liTopic = mSelectTopicList.subList(0, mSelectTopicList.size() - 1);

                    if (getActivity() != null) {
                        IssuedActivity issuedActivity = (IssuedActivity) getActivity();
                        issuedActivity.sentPostAndTopic(liTopic);
                    }

                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Saves the used list as JSON under the same key initUsedTopic reads, before the base
        // class tears down.
        SPUtils.getInstance().put("发帖-最近使用话题", GsonUtils.toJson(mUsedTagList));

        super.onDestroy();
    }
}
