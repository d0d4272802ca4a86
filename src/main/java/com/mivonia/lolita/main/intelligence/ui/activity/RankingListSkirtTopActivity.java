/*
 * Shows a product ranking supplied through RankingListSkirtTopPresenter. initView creates the
 * presenter, initData asks it for the data, and the presenter answers through setData, which
 * builds the list. A row tap opens that product's detail page. The two per-row buttons send a like
 * or dislike request, and the presenter's likeSkirt or disLikeSkirt callback then writes the new
 * is_favor value into the row that was tapped.
 */
package com.mivonia.lolita.main.intelligence.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.main.intelligence.bean.RankListSkirtTopBean;
import com.mivonia.lolita.main.intelligence.contract.IRankingListSkirtTopContract;
import com.mivonia.lolita.main.intelligence.presenter.RankingListSkirtTopPresenter;
import com.mivonia.lolita.main.intelligence.ui.adapter.RankingListLikeSkirtAdapter;
import com.mivonia.lolita.ui.rvline.MyRVItemDivider;
import com.jaeger.library.StatusBarUtil;

public class RankingListSkirtTopActivity extends BaseActivtiy <RankingListSkirtTopPresenter> implements IRankingListSkirtTopContract.View {

    public static final String TITLE = "TITLE";
    int _talking_data_codeless_plugin_modified;
    private String mTitle = "";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    
    /**
     * The list from setData; the like and dislike callbacks change its entries in place.
     */
    private RankListSkirtTopBean mData;
    private RankingListLikeSkirtAdapter mAdapter;
    /**
     * Row of the latest like or dislike tap; both callbacks update whichever row was tapped last.
     */
    private int mZhongCaoPosition;

    @Override
    protected void initLoadBefore() {
        mTitle = getIntent().getStringExtra(TITLE);
    }

    @Override
    protected void initView() {
        tvTitle.setText(mTitle);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.ranking_skirt_num_6285C0),0);
        // mPresenter is created here, and initData calls it, so initView has to run first.
        showLoading(rlRoot);
        mPresenter = new RankingListSkirtTopPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rankinglist_skirttop_layout;
    }

    @Override
    protected void initData() {
        mPresenter.getData(2);                }

    @Override
    public void setData(RankListSkirtTopBean data) {
        mData = data;
        rv.setLayoutManager(new LinearLayoutManager(this));
        MyRVItemDivider divider = new MyRVItemDivider(this,LinearLayoutManager.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.shape_rv_item_decoration_v_transparent));
        rv.addItemDecoration(divider);
        mAdapter = new RankingListLikeSkirtAdapter(data.getList());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the data passed to setData, so adapter positions index data.getList()
                // directly.
                startSingleProductDetail(data.getList().get(position).getId());
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_item_no_zhongcao:
                        mZhongCaoPosition = position;
                        // A dislike sends 2 and a like sends 1, the same values the callbacks
                        // store in is_favor.
                        mPresenter.disLikeSkirt(data.getList().get(position).getId(),2,"product_top");
                        break;
                        case R.id.tv_item_zhongcao:
                            mZhongCaoPosition = position;
                            mPresenter.likeSkirt(data.getList().get(position).getId(),1,"product_top");
                        break;
                }
            }
        });
        
        rv.setAdapter(mAdapter);
    }

    @Override
    public void likeSkirt() {
        // The row is updated only after the presenter confirms the request, so a failed request
        // leaves the button state unchanged.
        mData.getList().get(mZhongCaoPosition).setIs_favor(1);
        // notifyDataSetChanged rebinds every row, including the one whose is_favor just changed.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void disLikeSkirt() {
        mData.getList().get(mZhongCaoPosition).setIs_favor(2);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }
}
