/*
 * Lists the circles the user has joined, in one of two modes read from the TYPE extra. In mode 0 a
 * tap opens that circle's detail. In any other mode a tap returns the circle's title and id to the
 * caller and finishes. Mode 1 also adds a letter side bar and a closing transition. initLoadBefore
 * sets up the empty state and the title buttons, initView builds the list, and initData fetches
 * the circles once into mAllList. The adapter and the side bar's scroll lookup both read that
 * list.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.MyCircleBean;
import com.mivonia.lolita.mode.callback.EmptyCallback;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.adapter.MyCircleAdapter;
import com.mivonia.lolita.utils.CommonUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.WaveSideBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyCircleActivity extends BaseActivtiy {

    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_cancel)
    TextView titleCancel;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;

    /**
     * These keys name the extras in the result intent built by the list click handler; the caller
     * reads the chosen circle's title and id with them.
     */
    public static final String CONTENT = "content";
    public static final String CLIQUE_ID = "clique_id";
    public static final String TYPE = "type";      //1 是点击值返回

    int _talking_data_codeless_plugin_modified;
    private MyCircleAdapter mMyCircleAdapter;
    private int mType;
    /**
     * Holds every circle received, sorted when mType is 1. The adapter is given this same list and
     * the side bar listener scans it, so a position found there is also a row position.
     */
    private List<MyCircleBean.ListBean> mAllList = new ArrayList<>();

    @Override
    protected void initLoadBefore() {
        // The empty-state callback swaps in a circle icon and a two-line message on the empty
        // layout's tv_empty view.
        showLoading(rlLoading).setCallBack(EmptyCallback.class, (context, view) -> {
            TextView emptyTextView = (TextView) view.findViewById(R.id.tv_empty);
            SystemUtil.setTextViewTopDrawable(emptyTextView, R.mipmap.empty_circle);
            String emptyString = "没有加入任何圈子 \n 快去找找感兴趣的圈子吧~";
            emptyTextView.setText(emptyString);
        });
        titleInfo.setText("我的圈子");
        // The value defaults to 0 when the extra is absent, so a plain launch shows the back
        // arrow; any other value shows the cancel text instead.
        mType = getIntent().getIntExtra(TYPE, 0);
        if (mType == 0) {
            titleBack.setVisibility(View.VISIBLE);
            titleCancel.setVisibility(View.GONE);
        } else {
            titleBack.setVisibility(View.GONE);
            titleCancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        mMyCircleAdapter = new MyCircleAdapter(null);
        recyclerView.setAdapter(mMyCircleAdapter);
        // position indexes the adapter's current data, which is mAllList once a load has
        // succeeded.
        mMyCircleAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (mType == 0) {
                startCircleDetail(mMyCircleAdapter.getData().get(position).getId());
            } else {      //返回所选圈子
                Intent intent = new Intent();
                intent.putExtra(CONTENT, mMyCircleAdapter.getData().get(position).getTitle());
                intent.putExtra(CLIQUE_ID, mMyCircleAdapter.getData().get(position).getId());
                // -1 is the value of Activity.RESULT_OK.
                setResult(-1, intent);
                finish();
            }
        });

        // Only mode 1 gets the index bar. Another nonzero mode still returns a result on tap but
        // shows no bar.
        if (mType == 1) {
            sideBar.setVisibility(View.VISIBLE);
            sideBar.setOnSelectIndexItemListener(index -> {
                // Scrolls to the first circle whose key equals the touched index and puts it at
                // the top with zero offset. An empty index, an empty list or no match leaves the
                // list where it was. For example, keys [A, A, B] with index B scroll to position
                // 2.
                if (!TextUtils.isEmpty(index) && mAllList.size() > 0) {
                    for (int i = 0; i < mAllList.size(); i++) {
                        if (index.equals(mAllList.get(i).getKey())) {
                            linearLayoutManager.scrollToPositionWithOffset(i, 0);
                            return;
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        ServerApi.getMyCircle()
                .compose(bindToLife())
                .subscribe(new Observer<HttpResponse<MyCircleBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResponse<MyCircleBean> myCircleBeanHttpResponse) {
                        // Both the success code and a non-empty list are required, so a successful
                        // response with zero circles shows the empty state.
                        if (myCircleBeanHttpResponse.getCode() == Constant.CODE_SUC && !myCircleBeanHttpResponse.getResult().getList().isEmpty()) {
                            showSuccess();
                            List<MyCircleBean.ListBean> circleList = myCircleBeanHttpResponse.getResult().getList();
                            // The new circles are appended to whatever mAllList already holds, not
                            // swapped in.
                            mAllList.addAll(circleList);
                            if (mType == 1) {
                                // Sorting must come before the tags and setNewData, so the bar's
                                // letters, the rows and the positions the index listener finds all
                                // follow one order.
                                CommonUtil.sortCircleData(mAllList);
                                String tags = CommonUtil.getCircleTags(mAllList);
                                String[] rawTagList = tags.split(",");
                                sideBar.setIndexItems(rawTagList);
                            }
                            mMyCircleAdapter.setNewData(mAllList);
                        } else {
                            showEmpty();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the base class's error state is shown and mAllList
                        // is left as it was.
                        showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R.id.title_back, R.id.title_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            // Both title views close the screen; mType decides which of them is visible.
            case R.id.title_back:
            case R.id.title_cancel:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The push-out transition applies only in mode 1, and it follows every way this activity
        // finishes, including a selection, a title button or the default back handling.
        if (mType == 1)
            SystemUtil.setActivityPushOut(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_circle;
    }
}
