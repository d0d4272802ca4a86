/*
 * Shows a stack of swipeable cards from a list passed in the launching Intent, where a right swipe
 * or the like button reports a like and a left swipe or the dislike button reports a dislike
 * through the presenter. initView sizes the cards and reads the extras, then initData fills the
 * counters and builds the RecyclerView; the card layout manager, touch helper and adapter all work
 * on the same mDateList. The swipe listener tints the two buttons during a drag, and after a card
 * leaves it resets them, refreshes the header from the list's first item and sends the verdict.
 * Ids returned through isLikeSkirt build up in like_id, which is posted over EventBus when the
 * user leaves by the title back button or the back key, or once onSwipedClear has fired.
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
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.main.intelligence.bean.IntelligenceDetailBean;
import com.mivonia.lolita.main.intelligence.contract.IIntelligenceDetailContract;
import com.mivonia.lolita.main.intelligence.presenter.IntelligenceDetailPresenter;
import com.mivonia.lolita.main.intelligence.ui.adapter.IntelligenceItemAdapter;
import com.mivonia.lolita.ui.activity.SkirtDetailsActivityNew;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.aop.LifeCycleAspect;
import com.mivonia.lolita.view.swipecard.CardLayoutManager;
import com.mivonia.lolita.view.swipecard.CardSetting;
import com.mivonia.lolita.view.swipecard.CardTouchHelperCallback;
import com.mivonia.lolita.view.swipecard.OnSwipeCardListener;
import com.mivonia.lolita.view.swipecard.ReItemTouchHelper;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class IntelligenceDetailActivity extends BaseActivtiy<IntelligenceDetailPresenter>
        implements IIntelligenceDetailContract.View {

    /**
     * Intent extra key for the serializable ArrayList of cards; initBunder casts it straight to
     * ArrayList, so callers must pass that type.
     */
    public static final String DATA_LIST = "data_list";
    /**
     * Intent extra key for the overall item count; it defaults to 0 when absent and feeds both the
     * total label and mLookSize.
     */
    public static final String ALL_SKIRT_NUM = "all_skirt_num";

    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_dislike)
    TextView tvDislike;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_current_pagenum)
    TextView tvCurrentPagenum;
    @BindView(R.id.tv_page_size)
    TextView tvPageSize;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_skirt_name)
    TextView tvSkirtName;
    @BindView(R.id.tv_skirt_desc)
    TextView tvSkirtDesc;
    @BindView(R.id.rl_dislike)
    RelativeLayout rlDislike;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    /**
     * Adapter, touch helper, card list and card size are all set up once in initView/initData and
     * then shared by the swipe callbacks.
     */
    private IntelligenceItemAdapter madapter;
    private ReItemTouchHelper mReItemTouchHelper;
    private ArrayList<IntelligenceDetailBean.IntelligenceItemBean> mDateList;
    private double itemWidth, itemHeight;

    /**
     * 当前页数
     */
    private int currentPage = 0;
    /**
     * 总共几页
     */
    private int mAllSkirtNum;
    /**
     * 当前页之前的页数
     */
    private int mLookSize;
    /**
     * 是否由点击按钮触发滑动
     */
    private boolean clickedButton = false;
    /**
     * Underscore-terminated list of ids built by isLikeSkirt, for example "12_7_"; while it is
     * empty nothing is posted to EventBus.
     */
    private String like_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qingbao_detail_layout;
    }

    @Override
    protected void initView() {
        // The presenter is created here before the swipe callbacks can call
        // mPresenter.isLikeSkirt.
        mPresenter = new IntelligenceDetailPresenter();
        //设置标题
        tvTitle.setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd") + "情报");
        //计算卡片的宽高
        int width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(110);
        // Width is the app screen width minus 110dp, capped at 265dp. At 1080px and density 3 this
        // gives 1080-330=750, which is below 795, so itemWidth is 750.
        if (width > SizeUtils.dp2px(265)) {
            itemWidth = SizeUtils.dp2px(265);
        } else {
            itemWidth = width;
        }
        // Height is derived from width by a fixed ratio below 1, so cards are taller than wide; an
        // itemWidth of 530 gives an itemHeight of about 678.
        itemHeight = itemWidth / 0.7817109144542773;
        // The extras must be read before the next line, because mLookSize depends on both of them.
        initBunder();
        // Number of items counted before this batch. With a total of 20 and 5 cards it is 15, so
        // the first card is shown as 16.
        mLookSize = mAllSkirtNum - mDateList.size();
        TCAgent.onEvent(this, "intel_page_open", "intel_page_open");
    }

    @Override
    protected void initLoadBefore() {

    }

    private void initBunder() {
        mDateList = (ArrayList<IntelligenceDetailBean.IntelligenceItemBean>) getIntent().getSerializableExtra(DATA_LIST);
        mAllSkirtNum = getIntent().getIntExtra(ALL_SKIRT_NUM, 0);
    }

    @Override
    protected void initData() {
        // When the extra is missing the counters, the adapter and the layout manager are never set
        // up.
        if (mDateList != null) {
            tvPageSize.setText(mAllSkirtNum + "");
            updateUI();
            initRV();
        }
    }

    /**
     * Runs once at start and again after each swipe-out, always reading the head of the shared
     * list. Because it increments currentPage every time, the shown number rises by one per call.
     */
    private void updateUI() {
        if (mDateList.size() != 0) {
            currentPage++;
            tvCurrentPagenum.setText((mLookSize + currentPage) + "");
            tvSkirtName.setText(mDateList.get(0).getBrand_name());
            tvSkirtDesc.setText(mDateList.get(0).getProduct_name());
        } else {
            // With no cards left, both counters show 0 instead of a page position.
            tvPageSize.setText("0");
            tvCurrentPagenum.setText("0");
        }
    }

    /**
     * 设置数据,加载RV
     */
    private void initRV() {
        // The layout manager and touch helper are installed before the adapter is attached.
        initSwipCard();
        madapter = new IntelligenceItemAdapter(mDateList);
        madapter.setWidthHeight(itemWidth, itemHeight);
        rv.setAdapter(madapter);
    }

    /**
     * Set by onSwipedClear; isLikeSkirt uses it to leave for the result screen once it sees the
     * flag.
     */
    private boolean mIsDealWith = false;

    private void initSwipCard() {
        CardSetting cardSetting = new CardSetting();
        cardSetting.setSwipeListener(new OnSwipeCardListener<IntelligenceDetailBean.IntelligenceItemBean>() {

            // ratio is the signed drag progress; only an exact -1.0 or 1.0 highlights a button.
            // Button-driven swipes leave the card overlay and the buttons unhighlighted.
            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float dX, float dY, float ratio, int direction) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                switch (direction) {
                    case ItemTouchHelper.LEFT:
                        if (!clickedButton)
                            holder.getView(R.id.iv_right_dislike).setAlpha(Math.abs(ratio));
                        if (ratio == -1.0f && !clickedButton) {
                            rlDislike.setSelected(true);
                            tvDislike.setTextColor(ContextCompat.getColor(IntelligenceDetailActivity.this, R.color.white));
                        } else {
                            rlDislike.setSelected(false);
                            tvDislike.setTextColor(ContextCompat.getColor(IntelligenceDetailActivity.this, R.color.black_3b));
                        }
                        break;
                    case ItemTouchHelper.RIGHT:
                        if (!clickedButton)
                            holder.getView(R.id.iv_left_like).setAlpha(Math.abs(ratio));
                        if (ratio == 1.0f && !clickedButton) {
                            rlLike.setSelected(true);
                            tvLike.setTextColor(ContextCompat.getColor(IntelligenceDetailActivity.this, R.color.white));
                        } else {
                            rlLike.setSelected(false);
                            tvLike.setTextColor(ContextCompat.getColor(IntelligenceDetailActivity.this, R.color.black_3b));
                        }
                        break;
                    default:
                        rlDislike.setSelected(false);
                        rlLike.setSelected(false);
                        tvLike.setTextColor(ContextCompat.getColor(IntelligenceDetailActivity.this, R.color.black_3b));
                        tvDislike.setTextColor(ContextCompat.getColor(IntelligenceDetailActivity.this, R.color.black_3b));
                }
            }

            // Clears every drag highlight and the clickedButton flag before updateUI reads the new
            // first item. The verdict is then sent, 1 for RIGHT and 2 for LEFT, both with the
            // source "intel".
            @Override
            public void onSwipedOut(RecyclerView.ViewHolder viewHolder, IntelligenceDetailBean.IntelligenceItemBean o, int direction) {
                BaseViewHolder holder = ((BaseViewHolder) viewHolder);
                holder.getView(R.id.iv_left_like).setAlpha(0);
                holder.getView(R.id.iv_right_dislike).setAlpha(0);
                rlDislike.setSelected(false);
                rlLike.setSelected(false);
                tvLike.setTextColor(ContextCompat.getColor(IntelligenceDetailActivity.this, R.color.black_3b));
                tvDislike.setTextColor(ContextCompat.getColor(IntelligenceDetailActivity.this, R.color.black_3b));
                clickedButton = false;
                updateUI();
                //右滑为喜欢，左滑为不喜欢，把结果发给后台
                switch (direction) {
                    case ItemTouchHelper.RIGHT:
                        mPresenter.isLikeSkirt(o.getId(), 1, "intel");
                        break;
                    case ItemTouchHelper.LEFT:
                        mPresenter.isLikeSkirt(o.getId(), 2, "intel");
                        break;
                    default:

                }
            }

            @Override
            public void onSwipedClear() {
                mIsDealWith = true;
            }
        });
        // The callback gets the same list the adapter later receives, so both see the same card
        // order.
        CardTouchHelperCallback<IntelligenceDetailBean.IntelligenceItemBean> cardTouchHelperCallback
                = new CardTouchHelperCallback<>(rv, mDateList,cardSetting);
        mReItemTouchHelper = new ReItemTouchHelper(cardTouchHelperCallback);

        mReItemTouchHelper.setOnItemClick(new ReItemTouchHelper.IItemClick() {
            @Override
            public void itemChildClick(View view) {
                // A tap on a card opens the detail screen for the adapter's first item, passing
                // its id under the "ID" extra.
                ArrayList<IntelligenceDetailBean.IntelligenceItemBean> adapterDatas = (ArrayList<IntelligenceDetailBean.IntelligenceItemBean>) ((BaseQuickAdapter) rv.getAdapter()).getData();
                if (adapterDatas != null) {
                    TCAgent.onEvent(rv.getContext(), "intel_page_to_detail", "intel_page_to_detail");
                    Intent intent = new Intent(rv.getContext(), SkirtDetailsActivityNew.class);
                    intent.putExtra("ID", adapterDatas.get(0).getId());
                    rv.getContext().startActivity(intent);
                }
            }
        });
        // The layout manager shares the touch helper and settings, which ties dragging and tapping
        // to the card stack.
        CardLayoutManager cardLayoutManager = new CardLayoutManager(mReItemTouchHelper, cardSetting);
        rv.setLayoutManager(cardLayoutManager);
    }

    @Override
    public void setOrRefreshData(IntelligenceDetailBean intelligenceDetailBeans) {

    }

    /**
     * Title back logs the event, posts pending ids and closes the screen. The like and dislike
     * buttons swipe the top card only when cards remain, and they set clickedButton first so
     * onSwiping skips the drag highlight.
     */
    @OnClick({R.id.title_back, R.id.rl_dislike, R.id.rl_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                TCAgent.onEvent(this, "intel_page_return", "intel_page_return");
                eventbusUpdateHomeSkirtList();
                finish();
                break;
            case R.id.rl_dislike:
                if (mDateList.size() != 0) {
                    clickedButton = true;
                    mReItemTouchHelper.swipeManually(ItemTouchHelper.LEFT);
                }
                break;
            case R.id.rl_like:
                if (mDateList.size() != 0) {
                    clickedButton = true;
                    mReItemTouchHelper.swipeManually(ItemTouchHelper.RIGHT);
                }
                break;
        }
    }

    /**
     * Presenter callback after a verdict is recorded. It appends the id, then, if onSwipedClear
     * has already set mIsDealWith, posts the ids, opens IntelligenceResultActivity and closes this
     * screen.
     */
    @Override
    public void isLikeSkirt(int skirtId) {
        like_id = like_id + skirtId + "_";
        if (mIsDealWith) {
            eventbusUpdateHomeSkirtList();
            startActivity(new Intent(this, IntelligenceResultActivity.class));
            finish();
        }
    }

    /**
     * Static description of onKeyDown, built once during class initialisation and used for every
     * key event.
     */
    private static JoinPoint.StaticPart onKeyDownJoinPoint;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("IntelligenceDetailActivity.java", IntelligenceDetailActivity.class);//构造JoinPoint方法的字符串表达
        onKeyDownJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onKeyDown", "com.mivonia.lolita.main.intelligence.ui.activity.IntelligenceDetailActivity", "int:android.view.KeyEvent", "keyCode:event", "", "boolean"), 340);//构造出JoinPoint方法
    }

    /**
     * Passes a join point with this activity and its arguments to LifeCycleAspect before running
     * the body. On a back-key press it logs and posts pending ids, and the superclass still
     * handles the key as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode,  KeyEvent event) {
        JoinPoint makeJP = Factory.makeJP(onKeyDownJoinPoint, this, this,  Conversions.intObject(keyCode), event);//使用了一层Aop的方式，在方法执行前做了一层处理
        LifeCycleAspect.aspectOf().onActivityMethodBefore(makeJP);//下面才是这个方法真正要执行的代码
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            TCAgent.onEvent(this, "intel_page_return", "intel_page_return");
            eventbusUpdateHomeSkirtList();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Posts a two-element String array, a fixed tag followed by the id list, and only when at
     * least one id was collected.
     */
    private void eventbusUpdateHomeSkirtList() {
        if (!TextUtils.isEmpty(like_id)) {
            //更新
            EventBusUtil.post(new String[]{"今日上新喜欢的裙子个数-左右滑", like_id});
        }
    }
}
