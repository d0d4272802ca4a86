/*
 * Shows a paged three-column grid of images tied to one item, fetched from the server by the item
 * id, a type and a page number. initLoadBefore reads the id, type, title and optional item bean
 * from the launching intent. initView builds the grid and wires refresh and load-more so that they
 * reset or advance mPage and then call initData. initData fetches 30 entries per page and either
 * replaces or appends to mAllList, the same list the adapter holds. Type 2 changes the title
 * suffix, the add button target and the detail screen opened on tap, while type 1 alone selects
 * the wear list from the response.
 */
package com.mivonia.lolita.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.mode.bean.SkirtProductRelationBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SkirtDetailsImgActivity extends BaseActivtiy {

    /**
     * Intent extra keys read in initLoadBefore; TYPE and SKIRT are also written into the intent
     * that opens the second-hand add screen.
     */
    public static final String TYPE = "TYPE";
    public static final String SKIRT = "SKIRT";
    public static final String ID = "ID";
    public static final String TITLE = "TITLE";

    int _talking_data_codeless_plugin_modified;

    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * mId falls back to 0 and mType to 1 when the intent lacks those extras.
     */
    private int mId;
    private int mType;
    private IssuedSkirtBean mSkirtBean;

    /**
     * Page numbers start at 1: refresh sets this back to 1 and load-more increments it before
     * initData runs.
     */
    private int mPage = 1;
    /**
     * Handed to the adapter in initView and only cleared and refilled in place, never reassigned,
     * so the adapter and the item click handler always read the same entries.
     */
    private List<SkirtProductRelationBean.WearBean> mAllList = new ArrayList<>();

    private SkirtDetailsImgAdapter mSkirtDetailsImgAdapter;

    @Override
    protected void initLoadBefore() {
        // The loading state stays until initData's response calls showSuccess, showEmpty or
        // showError.
        showLoading(refreshLayout);
        titleLine.setVisibility(View.GONE);

        mId = getIntent().getIntExtra(ID, 0);
        mType = getIntent().getIntExtra(TYPE, 1);
        String title = getIntent().getStringExtra(TITLE);

        if (!TextUtils.isEmpty(title)) {
            // Long titles keep their first five characters plus an ellipsis and a space, e.g. a
            // seven-character title becomes characters 0 to 4 followed by "... ".
            if (title.length() > 5) {
                title = title.substring(0, 5) + "... ";
            }
            // The suffix appended to the title depends on the type, with type 2 getting its own
            // text.
            if (mType == 2) {
                titleInfo.setText(title + "相关二手");
            } else {
                titleInfo.setText(title + "相关穿搭");
            }
        }

        // mSkirtBean stays null without a SKIRT extra, and the add button then passes that null
        // on.
        if (getIntent().getSerializableExtra(SKIRT) != null) {
            mSkirtBean = (IssuedSkirtBean) getIntent().getSerializableExtra(SKIRT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_skirt_details_img;
    }

    @OnClick({R.id.title_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_add:
                // Type 2 opens the second-hand add screen directly with TYPE set to 1; every other
                // type first needs canPost to return true before the post screen opens.
                if (mType == 2) {
                    Intent intent = new Intent(this, IssuedSkirtBuyActivity.class);
                    intent.putExtra(TYPE, 1);
                    intent.putExtra(SKIRT, mSkirtBean);
                    startActivity(intent);
                    SystemUtil.setActivityPushIn(this);
                } else {
                    if (UserAnswerUtils.getInstance().canPost(this)) {
                        Intent intent =(new Intent(this, IssuedActivity.class));
                        intent.putExtra(SKIRT, mSkirtBean);
                        startActivity(intent);
                        SystemUtil.setActivityPushIn(this);
                    }
                }
                break;
        }
    }

    @Override
    protected void initView() {

        // For any type but 2 the button keeps the label set in the layout.
        if (mType == 2) {
            tvAdd.setText("添加二手");
        }

        // Three columns match the one-third cell width worked out in the adapter's convert.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mSkirtDetailsImgAdapter = new SkirtDetailsImgAdapter(mAllList);
        recyclerView.setAdapter(mSkirtDetailsImgAdapter);
        mSkirtDetailsImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mType == 2) {
                    // The position indexes mAllList directly, which lines up with the adapter
                    // because both use the same list.
                    startUsedDetail(mAllList.get(position).getPost_id());
                } else {
                    startPostDetail(mAllList.get(position).getPost_id());
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onNext clear mAllList before adding the fresh
                // results.
                mPage = 1;
                initData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so initData asks the server for the
                // next page.
                mPage++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Requests page mPage with a page size of 30 for this id and type.
        ServerApi.getProductRelation(mId, mType, mPage, 30).compose(bindToLife()).subscribe(new Observer<HttpResponse<SkirtProductRelationBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(HttpResponse<SkirtProductRelationBean> response) {
                if (response.getCode() == Constant.CODE_SUC) {
                    showSuccess();
                    List<SkirtProductRelationBean.WearBean> datas;
                    // Type 1 reads the wear list; any other type reads the used list.
                    if (mType == 1) {
                        datas = response.getResult().getWear();
                    } else {
                        datas = response.getResult().getUsed();
                    }

                    // An empty first page shows the empty state; an empty later page tells the
                    // layout there is no more data, which stops further load-more.
                    if (datas.isEmpty()) {
                        if (mPage == 1) {
                            showEmpty();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // A first-page result replaces the list, so a refresh does not stack new
                        // entries on top of old ones.
                        if (mPage == 1) {
                            mAllList.clear();
                        }
                        mAllList.addAll(datas);
                        mSkirtDetailsImgAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-success code shows the empty state whatever page was requested.
                    showEmpty();
                }

            }

            @Override
            public void onError(Throwable e) {
                showError();
                // Both animations are ended because the request may have come from either a
                // refresh or a load-more.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onComplete() {

                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }


    /**
     * Binds each entry to a square image with rounded corners, loaded from the entry's image
     * value.
     */
    class SkirtDetailsImgAdapter extends BaseQuickAdapter<SkirtProductRelationBean.WearBean, BaseViewHolder> {

        public SkirtDetailsImgAdapter(@Nullable List<SkirtProductRelationBean.WearBean> data) {
            super(R.layout.adapter_skirt_details_img, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SkirtProductRelationBean.WearBean item) {
            ImageView ivItemImg = helper.getView(R.id.iv_item_img);

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The cell is a third of the screen width after 46dp of spacing, e.g. a 1080px screen
            // at 3x density gives (1080 - 138) / 3 = 314px, used for both width and height.
            linearParams.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(46)) / 3;
            linearParams.height = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(46)) / 3;
            linearParams.bottomMargin = SizeUtils.dp2px(8);
            ivItemImg.setLayoutParams(linearParams);

            // Uses a corner radius of 4 and shows the default image as placeholder.
            GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getImage(), ivItemImg, R.mipmap.default_img, 4);
        }
    }
}
