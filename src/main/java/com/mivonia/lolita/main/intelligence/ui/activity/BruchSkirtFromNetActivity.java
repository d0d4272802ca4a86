/*
 * Shows a stack of skirt cards that the user swipes right to like or left to dislike, loading
 * batches from BruchSkirtListPresenter into mDateList, the list shared by the adapter and the card
 * touch callback. initView sizes the cards and wires the swipe card layout, and initData shows
 * loading and asks for the first batch with an empty cursor. Each swipe-out raises currentPage,
 * refreshes the header from the list's first item, sends a vote and may ask for the next batch
 * keyed by the last loaded id. The isLikeSkirt view callback collects voted ids and opens the
 * result screen once the count passes the total or the stack is cleared. Leaving posts a progress
 * event if any vote came back.
 */
package com.mivonia.lolita.main.intelligence.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceDetailBean;
import com.mivonia.lolita.main.intelligence.contract.BruchSkirtListContract;
import com.mivonia.lolita.main.intelligence.presenter.BruchSkirtListPresenter;
import com.mivonia.lolita.main.intelligence.ui.adapter.IntelligenceItemAdapter;
import com.mivonia.lolita.ui.activity.SkirtDetailsActivityNew;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.view.swipecard.CardLayoutManager;
import com.mivonia.lolita.view.swipecard.CardSetting;
import com.mivonia.lolita.view.swipecard.CardTouchHelperCallback;
import com.mivonia.lolita.view.swipecard.OnSwipeCardListener;
import com.mivonia.lolita.view.swipecard.ReItemTouchHelper;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

public class BruchSkirtFromNetActivity extends BaseActivtiy<BruchSkirtListPresenter> implements BruchSkirtListContract.View {
    public static final String TYPE = "type";
    public static final String TYPE_CHECKLIST_BRUCH = "type_checklist_bruch";
    public static final String ALL_SKIRT_NUM = "all_skirt_num";
    public static final String TYPE_WEEK_BRUCH = "type_week_bruch";
    public static final String POSITION = "position";
    public static final String DATA_LIST = "data_list";

    /**
     * Shared with the adapter and CardTouchHelperCallback, so it is only changed in place with
     * addAll; a new list assigned here would reach neither of them.
     */
    private ArrayList<IntelligenceDetailBean.IntelligenceItemBean> mDateList = new ArrayList<>();
    private IntelligenceItemAdapter madapter;

    /**
     * Number of the card on top, shown in tvCurrentPagenum; it is reset from the server's count on
     * the first batch and raised by one on each swipe-out.
     */
    private int currentPage = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_current_pagenum)
    TextView tvCurrentPagenum;
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_dislike)
    TextView tvDislike;
    @BindView(R.id.rl_dislike)
    RelativeLayout rlDislike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Set when a like or dislike button starts the swipe, so onSwiping skips the fading overlay
     * and the button highlight; onSwipedOut clears it.
     */
    private boolean clickedButton = false;
    @BindView(R.id.tv_skirt_name)
    TextView tvSkirtName;
    @BindView(R.id.tv_skirt_desc)
    TextView tvSkirtDesc;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    private String mType;
    private int mAllNum;
    /**
     * Collects ids from confirmed votes as "id_" pieces; only whether it is empty is read, to
     * decide if leaving posts a progress event.
     */
    private String like_id = "";
    /**
     * Set by onSwipedClear; once true, the next vote callback ends the session.
     */
    private boolean mIsDealWith = false;
    private int mPositionCheckList;
    /**
     * Set by onMoreError so that the next swipe-out requests a batch even when the list size is
     * not 7; cleared when a batch arrives.
     */
    private boolean reqDataError;
    /**
     * Guards getMoreList against overlapping requests; it is set there and cleared only in
     * onComplete.
     */
    private boolean isReqData;

    private int mAllSkirtNum;

    private double itemWidth;
    private double itemHeight;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_qingbao_detail_layout;
    }


    @Override
    protected void initLoadBefore() {
        initBunder();

    }


    @Override
    protected void initView() {
        mPresenter = new BruchSkirtListPresenter();
        // Card width is the app screen width minus 110dp, capped at 265dp. For example, a width of
        // 530px that is under the cap gives itemHeight = 530 / 0.7817… ≈ 678px.
        int width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(110);
        if (width > SizeUtils.dp2px(265)) {
            itemWidth = SizeUtils.dp2px(265);
        } else {
            itemWidth = width;
        }
        itemHeight = itemWidth / 0.7817109144542773;

        // The sizes are computed first because initRV hands them to the adapter.
        initRV();

        TCAgent.onEvent(this, "intel_page_open", "intel_page_open");
    }


    private void initBunder() {
        mType = getIntent().getStringExtra(TYPE);
        // The position extra is read only for the checklist type; for any other type,
        // mPositionCheckList keeps its default of 0.
        if (TYPE_CHECKLIST_BRUCH.equals(mType))
            mPositionCheckList = getIntent().getIntExtra(POSITION, 0);

    }


    @Override
    protected void initData() {
        showLoading(rlContent);
        getData("");

    }


    private void getData(String lastId) {
        // Only the weekly type takes the weekly call; any other mType, including null, goes to the
        // checklist call with mPositionCheckList.
        if (TYPE_WEEK_BRUCH.equals(mType))
            mPresenter.getWeekSkirtListMore(lastId);
        else
            mPresenter.getCheckListSkirtMore(lastId, mPositionCheckList);

    }


    @Override
    public void setOrRefreshData(IntelligenceDetailBean data) {

    }


    //更新UI
    private void updateUI() {
        // Called right after currentPage++ in onSwipedOut. With an empty list, both counters show
        // 0; otherwise the header shows the item at index 0 of mDateList.
        if (mDateList.size() != 0) {
            tvCurrentPagenum.setText("" + currentPage);
            tvSkirtName.setText(mDateList.get(0).getBrand_name());
            tvSkirtDesc.setText(mDateList.get(0).getProduct_name());
        } else {
            tvPageSize.setText("0");
            tvCurrentPagenum.setText("0");
        }
    }

    private void initRV() {
        initSwipCard();
        madapter = new IntelligenceItemAdapter(mDateList);
        madapter.setWidthHeight(itemWidth, itemHeight);
        rv.setAdapter(madapter);
    }

    private ReItemTouchHelper mReItemTouchHelper;

    /**
     * 初始化侧滑卡片
     */
    private void initSwipCard() {
        CardSetting setting = new CardSetting();
        setting.setSwipeListener(new OnSwipeCardListener<IntelligenceDetailBean.IntelligenceItemBean>() {

            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, float dY, float xFraction, int direction) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                // The absolute value of xFraction becomes the overlay alpha, and only the exact
                // value -1 or 1 highlights the matching button; a button-started swipe
                // (clickedButton) shows neither.
                switch (direction) {
                    case ItemTouchHelper.LEFT:
                        if (!clickedButton) {
                            holder.getView(R.id.iv_right_dislike).setAlpha(Math.abs(xFraction));
                        }
                        if (xFraction == -1.0f && !clickedButton) {
                            rlDislike.setSelected(true);
                            tvDislike.setTextColor(ContextCompat.getColor(BruchSkirtFromNetActivity.this, R.color.white));
                        } else {
                            rlDislike.setSelected(false);
                            tvDislike.setTextColor(ContextCompat.getColor(BruchSkirtFromNetActivity.this, R.color.black_3b));
                        }
                        break;

                    case ItemTouchHelper.RIGHT:
                        if (!clickedButton) {
                            holder.getView(R.id.iv_left_like).setAlpha(Math.abs(xFraction));
                        }
                        if (xFraction == 1.0f && !clickedButton) {
                            rlLike.setSelected(true);
                            tvLike.setTextColor(ContextCompat.getColor(BruchSkirtFromNetActivity.this, R.color.white));
                        } else {
                            rlLike.setSelected(false);
                            tvLike.setTextColor(ContextCompat.getColor(BruchSkirtFromNetActivity.this, R.color.black_3b));
                        }
                        break;

                    // Any other direction clears both button highlights and restores their text
                    // color.
                    case ItemTouchHelper.END:
                    case ItemTouchHelper.START:
                    case ItemTouchHelper.DOWN:
                    case ItemTouchHelper.UP:
                    default:
                        rlLike.setSelected(false);
                        rlDislike.setSelected(false);
                        tvLike.setTextColor(ContextCompat.getColor(BruchSkirtFromNetActivity.this, R.color.black_3b));
                        tvDislike.setTextColor(ContextCompat.getColor(BruchSkirtFromNetActivity.this, R.color.black_3b));
                        break;
                }

            }


            @Override
            public void onSwipedOut(RecyclerView.ViewHolder viewHolder, IntelligenceDetailBean.IntelligenceItemBean item, int direction) {

                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                // Overlays, highlights and clickedButton are all reset before moving on, so the
                // next card starts plain.
                holder.getView(R.id.iv_left_like).setAlpha(0.0f);
                holder.getView(R.id.iv_right_dislike).setAlpha(0.0f);
                rlLike.setSelected(false);
                rlDislike.setSelected(false);
                tvLike.setTextColor(ContextCompat.getColor(BruchSkirtFromNetActivity.this, R.color.black_3b));
                tvDislike.setTextColor(ContextCompat.getColor(BruchSkirtFromNetActivity.this, R.color.black_3b));
                clickedButton = false;
                // currentPage rises before updateUI, so the header shows the next card's number.
                currentPage++;

                updateUI();

                switch (direction) {
                    // A left swipe sends type 2 and a right swipe sends type 1, both with source
                    // "intel", and both then try to load more; up and down swipes send nothing.
                    case ItemTouchHelper.LEFT:
                        //左移 不喜欢
                        mPresenter.isLikeSkirt(item.getId(), 2, "intel");
                        getMoreList();
                        break;

                    case ItemTouchHelper.RIGHT:
                        //右移 喜欢
                        mPresenter.isLikeSkirt(item.getId(), 1, "intel");
                        getMoreList();
                        break;

                    case ItemTouchHelper.DOWN:
                        break;
                    case ItemTouchHelper.UP:
                        break;

                }
            }

            @Override
            public void onSwipedClear() {
                //完成刷裙

                mIsDealWith = true;

            }
        });

        CardTouchHelperCallback callback = new CardTouchHelperCallback(rv, mDateList, setting);
        mReItemTouchHelper = new ReItemTouchHelper(callback);
        mReItemTouchHelper.setOnItemClick(new ReItemTouchHelper.IItemClick() {
            @Override
            public void itemChildClick(View view) {
                // A child click opens the detail screen for the adapter's item at index 0, the top
                // card; a null data list does nothing.
                ArrayList<IntelligenceDetailBean.IntelligenceItemBean> arrayList = (ArrayList<IntelligenceDetailBean.IntelligenceItemBean>) ((BaseQuickAdapter) rv.getAdapter())
                        .getData();
                if (arrayList != null) {
                    TCAgent.onEvent(rv.getContext(), "intel_page_to_detail", "intel_page_to_detail");
                    Intent intent = new Intent(rv.getContext(), SkirtDetailsActivityNew.class);
                    intent.putExtra("ID", arrayList.get(0).getId());
                    rv.getContext().startActivity(intent);
                }
            }
        });
        // The layout manager takes the same touch helper and setting that the callback uses.
        CardLayoutManager cardLayoutManager = new CardLayoutManager(mReItemTouchHelper, setting);
        rv.setLayoutManager(cardLayoutManager);
    }

    private void getMoreList() {

        // The busy flag is set before the checks below and is cleared only in onComplete.
        if (!isReqData) {
            isReqData = true;
            if (mDateList == null || mDateList.isEmpty()) {
                return;
            }
            // A batch is requested only when exactly 7 cards remain or the last request failed.
            // The cursor is the id of the last loaded item, for example "42" when that item's id
            // is 42. The buttons stay disabled until onComplete turns them back on.
            if (mDateList.size() == 7 || reqDataError) {
                showLoading(rlContent);
                rlLike.setEnabled(false);
                rlDislike.setEnabled(false);
                getData("" + mDateList.get(mDateList.size() - 1).getId());
            }
        }


    }


    @Override
    public void isLikeSkirt(int id) {
        // For example, votes for 5 and then 9 leave like_id as "5_9_".
        like_id += id + "_";    //收集id列表
        // Ends the session after the stack is cleared or once currentPage passes the total. With
        // mAllNum 10, the tenth swipe makes currentPage 11, and the next vote callback opens the
        // result screen.
        if (mIsDealWith || currentPage > mAllNum) {
            eventbusUpdateHomeSkirtList();
            Intent intent = new Intent(this, BruchSkirtResultActivity.class);
            intent.putExtra("check_list_position_id", mPositionCheckList);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onSkirtListMore(IntelligenceDetailBean more) {
        reqDataError = false;
        // Header fields are set only from the first batch, while mDateList is still empty.
        // currentPage resumes after the count already done, so a getIntel_num() of 3 shows 4.
        if (more != null && mDateList.isEmpty()) {
            tvTitle.setText(more.getTitle());
            mAllNum = more.getAll_num();

            tvPageSize.setText("" + mAllNum);
            currentPage = more.getIntel_num() + 1;
            tvCurrentPagenum.setText("" + currentPage);
            // The first item is read only when the first batch has one.
            if (!more.getList().isEmpty()) {
                tvSkirtName.setText(more.getList().get(0).getBrand_name());
                tvSkirtDesc.setText(more.getList().get(0).getProduct_name());
            }
        }

        // Every non-empty batch is appended in place, and the adapter is told to redraw.
        if (more != null && !more.getList().isEmpty()) {
            mDateList.addAll(more.getList());
            madapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onComplete() {
        // Turns the buttons back on and releases the getMoreList guard after a request ends.
        rlLike.setEnabled(true);
        rlDislike.setEnabled(true);
        isReqData = false;
    }


    @Override
    public void onMoreError() {
        // Only records the failure; the next swipe-out retries through getMoreList.
        reqDataError = true;
    }


    @OnClick({R.id.rl_dislike, R.id.rl_like, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.title_back:
                TCAgent.onEvent(this, "intel_page_return", "intel_page_return");
                eventbusUpdateHomeSkirtList();
                finish();
                break;
            case R.id.rl_like:

                // The buttons swipe the top card in code, setting clickedButton first so that
                // onSwiping leaves the overlay alone; with an empty list the click is ignored.
                if (mDateList.size() != 0) {
                    clickedButton = true;
                    mReItemTouchHelper.swipeManually(ItemTouchHelper.RIGHT);
                }
                break;
            case R.id.rl_dislike:
                if (mDateList.size() != 0) {
                    clickedButton = true;
                    mReItemTouchHelper.swipeManually(ItemTouchHelper.LEFT);
                }
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//监听返回键
        // Reacts only to the back key's press; returning super's result keeps the default back
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            TCAgent.onEvent(this, "intel_page_return", "intel_page_return");
            eventbusUpdateHomeSkirtList();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 通知主页更新补刷进度
     */
    private void eventbusUpdateHomeSkirtList() {
        // Posts only when at least one vote callback has arrived; the weekly type posts one
        // string, and every other type posts the other.
        if (!TextUtils.isEmpty(like_id)) {
            if (TYPE_WEEK_BRUCH.equals(mType))
                EventBusUtil.post(new String[]{"周末补刷进度"});
            else
                EventBusUtil.post(new String[]{"清单补刷进度"});
        }
    }

}
