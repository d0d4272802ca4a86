/*
 * Collects a second-hand listing and submits it: a sale when the TYPE extra is 1 or absent, a
 * wanted post when it is 2. Photos come from the gallery picker into a draggable grid. Price,
 * state, flaw and the KL text come back from child screens through onActivityResult and are kept
 * in fields. On send, the fields are checked and handed to the presenter in one getAddUsed call.
 * The presenter then calls back setUsed to leave the screen and onComplete to drop the loading
 * dialog. imgList and mSelectList must stay in step, and so must mSkirtList and mProduct_id.
 */
package com.mivonia.lolita.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.EventBusSecondHandBuyingBean;
import com.mivonia.lolita.mode.bean.IssuedSkirtBean;
import com.mivonia.lolita.mode.contract.IssuedSkirtBuyContract;
import com.mivonia.lolita.mode.presenter.IssuedSkirtBuyPresenter;
import com.mivonia.lolita.ui.adapter.IssuedAdapter;
import com.mivonia.lolita.ui.adapter.IssuedSkirtAdapter;
import com.mivonia.lolita.ui.dialog.AuthenticationDialog;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.EventBusUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.view.GlideCacheEngine;
import com.mivonia.lolita.view.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the contract's View: the presenter reports back only through setUsed and onComplete.
 */
public class IssuedSkirtBuyActivity extends BaseActivtiy<IssuedSkirtBuyPresenter> implements IssuedSkirtBuyContract.View {

    @BindView(R.id.tv_title_txt)
    TextView tvTitle;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.tv_bug)
    TextView tvBug;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_state)
    RelativeLayout rlState;
    @BindView(R.id.rl_bug)
    RelativeLayout rlBug;
    @BindView(R.id.et_compile)
    EditText etCompile;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rv_skirt)
    RecyclerView rvSkirt;
    @BindView(R.id.tv_state_left)
    TextView tvStateLeft;

    @BindView(R.id.tv_tk)
    TextView tvTk;


    /**
     * Photo paths backing the grid. An empty string is the add tile: there is at most one, it sits
     * last, and it is absent only when 9 photos are present.
     */
    private List<String> imgList = new ArrayList<>();

    private IssuedAdapter mIssuedAdapter;

    /**
     * Holds zero or one linked product; mProduct_id mirrors its id and is 0 when the list is
     * empty.
     */
    private List<IssuedSkirtBean> mSkirtList = new ArrayList<>();
    private IssuedSkirtAdapter mSkirtAdapter;

    /**
     * The picked index maps to mSize as index + 1, e.g. "M" at index 3 gives 4. The last entry
     * maps to 0 instead, matching the size comment on mSize.
     */
    private String[] mStringSize = {"均码", "XS", "S", "M", "L", "XL", "XXL", "XXXL", "XXXXL", "不填尺码"};
    /**
     * The picked index maps to mStatus as index + 1; index 2 also opens the wear/wash detail
     * screen.
     */
    private String[] mStringStatus = {"全新", "仅试穿/用", "穿洗过"};

    /**
     * Request codes for the child screens. The photo picker uses the literal 188, so none of these
     * may take that value.
     */
    private static final int RESULT_PRICE = 1000;
    private static final int RESULT_STATUS = 1001;
    private static final int RESULT_BUG = 1002;
    private static final int RESULT_SKIRT = 1003;
    private static final int RESULT_KL = 1004;

    /**
     * Last picker result, handed back to the picker as the preselection; null until the first
     * pick.
     */
    private List<LocalMedia> mSelectList;
    public static final String TYPE = "TYPE";
    public static final String SKIRT = "SKIRT";

    /**
     * Only overwritten when a price result reports FREIGHT 0.
     */
    private float mFreight_money;
    /**
     * Sent as an empty string when no flaw text was ever returned.
     */
    private String mFlaw = "";
    private String mKl = "";


    //发布出售 ：type=1     二手求购：type=2
    private int mType;

    //上传参数
    private int mSize;  //1.均码 2.XS 3.S 4.M 5.L 6.XL 7.XXL 8.XXXL 9.XXXXL 0.不填尺码
    private int mStatus; //1.全新 2.仅试穿/用 3.穿洗过
    private int mMany_time; //为0时使用穿洗次数
    private int mUse_num;  //穿过次数
    private int mWash_num; //洗过次数
    private int mProduct_id; //商品id 用于二手交易
    private int mFreight;//0，使用运费金额 mFreight_money
    private float mPrice; //价格


    /**
     * Shown when send passes validation and dismissed in onComplete.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issued_skirt_buy;
    }

    @Override
    protected void initData(){

    }

    @Override
    protected void initLoadBefore() {
        mLoadingDialog = new LoadingDialog(this);
        // Any value other than 2 is treated as a sale; without the extra the default is 1.
        mType = getIntent().getIntExtra(TYPE, 1);
        if (mType == 2) {
            // Hiding these rows matches send, which skips the state check for type 2.
            rlState.setVisibility(View.GONE);
            rlBug.setVisibility(View.GONE);

            tvTitle.setText("求购");
            etCompile.setHint("说点什么…");
        }

        // The prompt is shown unless the auth state is 3 or the stored time falls on today. The
        // stored time is cleared before the prompt appears.
        boolean isToday = TimeUtils.isToday(SPUtils.getInstance().getLong("sp_auth_time"));
        if (App.mUserBean.getMember_auth_state() != 3 && !isToday) {
            SPUtils.getInstance().remove("sp_auth_time");
            new AuthenticationDialog(this).show();
        }
    }

    @Override
    protected void initView() {
        // The presenter is created here, before any click can reach send.
        mPresenter = new IssuedSkirtBuyPresenter();

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        /*
         * 第一张图片默认给空字符串
         * 点击添加
         * 长按拖拽
         */
        imgList.add("");
        // The adapter shares imgList itself, so every edit to the list must be followed by a
        // notify call.
        mIssuedAdapter = new IssuedAdapter(imgList);
        recyclerView.setAdapter(mIssuedAdapter);
        //为recyclerView绑定拖拽
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mIssuedAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        // Long-press drag reorders imgList in place, and that order becomes the upload order at
        // send.
        mIssuedAdapter.enableDragItem(mItemTouchHelper);
        mIssuedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The add tile opens the picker; a photo opens the preview. Because the tile is always
            // last, a photo's position equals its index in the filtered list: with two photos plus
            // the tile, tapping 1 previews list[1].
            if (TextUtils.isEmpty(imgList.get(position))) {
                startPhoto();
            } else {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < imgList.size(); i++) {
                    if (!TextUtils.isEmpty(imgList.get(i))) {
                        list.add(imgList.get(i));
                    }
                }
                SystemUtil.GPreviewBuilder(this, position, list);
            }
        });

        mIssuedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The add tile has no delete action, so child clicks on it are ignored.
            if (!TextUtils.isEmpty(imgList.get(position))) {
                if (mSelectList != null) {
                    // Dragging reorders imgList but not mSelectList, so the entry is matched by
                    // path rather than by position.
                    SystemUtil.removeMediaByPath(mSelectList, imgList.get(position));
                }
                imgList.remove(position);
                /* 调整数组，保证加号一直处于最后一项 */
                if (!TextUtils.isEmpty(imgList.get(imgList.size() - 1))    /* 未到上限：当且仅当最后一张不为加号 */) {
                    imgList.add("");
                }
                mIssuedAdapter.notifyDataSetChanged();
            }
        });

        // A product passed in by the caller becomes the linked product before the screen shows.
        if (getIntent().getSerializableExtra(SKIRT) != null) {
            IssuedSkirtBean bean = (IssuedSkirtBean) getIntent().getSerializableExtra(SKIRT);
            mSkirtList.add(bean);
            mProduct_id = mSkirtList.get(0).getId();
        }
        rvSkirt.setLayoutManager(new LinearLayoutManager(this));
        mSkirtAdapter = new IssuedSkirtAdapter(mSkirtList);
        rvSkirt.setAdapter(mSkirtAdapter);
        mSkirtAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_del:
                        // Resetting the id to 0 means send submits no linked product.
                        mProduct_id = 0;
                        mSkirtList.clear();
                        mSkirtAdapter.notifyDataSetChanged();
                        rvSkirt.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // The list is hidden when no product was passed in; RESULT_SKIRT shows it again later.
        if (mSkirtList.isEmpty()) {
            rvSkirt.setVisibility(View.GONE);
        } else {
            rvSkirt.setVisibility(View.VISIBLE);
        }


    }




    @OnClick({R.id.tv_cancel, R.id.tv_send, R.id.rl_state, R.id.rl_size, R.id.rl_price, R.id.rl_bug, R.id.rl_kl, R.id.rl_tk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_kl:
                Intent intentKl = new Intent(this, IssuedSkirtBuyKlActivity.class);
                // The current KL text is passed so the child screen can start from it.
                intentKl.putExtra("KL", mKl);
                startActivityForResult(intentKl, RESULT_KL);
                break;
            case R.id.rl_tk: //搜索关联商品
                startActivityForResult(new Intent(this, SkirtSearchResultActivity.class), RESULT_SKIRT);
                break;
            case R.id.tv_cancel:
                onBackPressed();
                break;
            case R.id.tv_send:
                // Checks run in order: description, price label, then state for sales only. The
                // first failure toasts and stops the send.
                if (TextUtils.isEmpty(etCompile.getText().toString())) {
                    ToastUtils.showShort("请输入描述内容");
                    return;
                }
                // This tests the label, not mPrice. The label only changes when the price screen
                // returns a non-empty MSG.
                if (TextUtils.isEmpty(tvPrice.getText().toString())) {
                    ToastUtils.showShort("请输入价格");
                    return;
                }
                if ((mType != 2 && TextUtils.isEmpty(tvState.getText().toString()))) {
                    ToastUtils.showShort("请填写物品状态");
                    return;
                }
                // The dialog stays up until the presenter calls onComplete.
                mLoadingDialog.show();
                // The empty add tile is skipped, so only real paths become files, in grid order.
                List<File> list = new ArrayList<>();
                for (int i = 0; i < imgList.size(); i++) {
                    if (!TextUtils.isEmpty(imgList.get(i))) {
                        list.add(new File(imgList.get(i)));
                    }
                }
                // Fields not set by any child screen go out at their defaults: 0, or "" for mFlaw
                // and mKl.
                mPresenter.getAddUsed(mType, etCompile.getText().toString(), list, mPrice, mFreight, mFreight_money, mSize, mStatus, mMany_time, mUse_num, mWash_num, mFlaw, mProduct_id, mKl);
                break;
            case R.id.rl_price:
                Intent intentPrice = new Intent(this, IssuedSkirtPriceActivity.class);
                // The current mode goes to the price screen under the key "TYPE".
                intentPrice.putExtra("TYPE", mType);
                startActivityForResult(intentPrice, RESULT_PRICE);
                break;
            case R.id.rl_bug:
                Intent intent = new Intent(this, IssuedSkirtBugActivity.class);
                // The current flaw label is sent so it can be edited rather than retyped.
                intent.putExtra("MSG", tvBug.getText().toString());
                startActivityForResult(intent, RESULT_BUG);
                break;
            case R.id.rl_state:
                ActionSheetDialog actionSheet1 = new ActionSheetDialog(this, mStringStatus, null);
                actionSheet1.isTitleShow(false).show();
                actionSheet1.setOnOperItemClickL((parent, itemView, position, id) -> {
                    // For option 2 the label is filled from the detail screen's MSG result, not
                    // from the array.
                    mStatus = position + 1;
                    if (position == 2) {
                        startActivityForResult(new Intent(IssuedSkirtBuyActivity.this, IssuedSkirtGoodsStateActivity.class), RESULT_STATUS);
                    } else {
                        tvState.setText(mStringStatus[position]);
                    }
                    actionSheet1.dismiss();
                });
                break;
            case R.id.rl_size:
                ActionSheetDialog actionSheet = new ActionSheetDialog(this, mStringSize, null);
                actionSheet.isTitleShow(false).show();
                actionSheet.setOnOperItemClickL((parent, itemView, position, id) -> {
                    // The last option clears the label and sends 0. Others send index + 1, e.g.
                    // "XL" at index 5 gives 6.
                    if (position == mStringSize.length - 1) {
                        mSize = 0;
                        tvSize.setText("");
                    } else {
                        mSize = position + 1;
                        tvSize.setText(mStringSize[position]);
                    }
                    actionSheet.dismiss();
                });
                break;
        }
    }

    /**
     * 打开相册选择图片
     */
    private void startPhoto() {
        // Opens a multi-select gallery with up to 9 images and no camera, compressing files of 100
        // KB and above. Passing mSelectList keeps earlier picks ticked, so the result replaces the
        // whole selection. The result arrives under request code 188.
        PictureSelector.create(IssuedSkirtBuyActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())   //设置缓存
                .loadImageEngine(GlideEngine.createGlideEngine())   //图片加载
                .maxSelectNum(9)
                .selectionMode(PictureConfig.MULTIPLE)   //多选
                .previewImage(true)
                .isCamera(false) //关闭相机功能
                .imageFormat(PictureMimeType.PNG)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f) //原图压缩大小 设置压缩尺寸，取值范围是0.1f~1.0f
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .previewEggs(true)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .selectionMedia(mSelectList)//已选中集合
                .compressQuality(75)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens return early, leaving every field and label as it was.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            case RESULT_PRICE:
                String msg = data.getStringExtra("MSG");
                if (!TextUtils.isEmpty(msg)) {
                    tvPrice.setText(msg);
                }
                // The price is stored even when MSG was empty, with 0 if PRICE is missing.
                mPrice = data.getFloatExtra("PRICE", 0);
                mFreight = data.getIntExtra("FREIGHT", 0);
                // FREIGHT 0 means an explicit amount follows. Any other value keeps the previous
                // mFreight_money, which is still sent.
                if (mFreight == 0) {
                    mFreight_money = data.getFloatExtra("FREIGHT_MONEY", 0f);
                }
                break;
            case RESULT_STATUS:
                String msg2 = data.getStringExtra("MSG");
                if (!TextUtils.isEmpty(msg2)) {
                    tvState.setText(msg2);
                }
                // MANY_TIME 0 means the wear and wash counts follow. Otherwise the earlier counts
                // stay and are still sent.
                mMany_time = data.getIntExtra("MANY_TIME", 0);
                if (mMany_time == 0) {
                    mUse_num = data.getIntExtra("USE_NUM", 0);
                    mWash_num = data.getIntExtra("WASH_NUM", 0);
                }
                break;
            case RESULT_BUG:
                String msg3 = data.getStringExtra("MSG");
                if (!TextUtils.isEmpty(msg3)) {
                    tvBug.setText(msg3);
                    // An empty result leaves the previous flaw, so this path cannot clear it.
                    mFlaw = msg3;
                }
                break;
            case RESULT_SKIRT:
                // Clearing first keeps at most one linked product.
                mSkirtList.clear();
                IssuedSkirtBean bean = (IssuedSkirtBean) data.getSerializableExtra(SKIRT);
                mSkirtList.add(bean);
                mSkirtAdapter.notifyDataSetChanged();
                mProduct_id = mSkirtList.get(0).getId();
                rvSkirt.setVisibility(View.VISIBLE);
                break;
//头图返回
            case 188:
                // The new selection fully replaces imgList, using the compressed path when the
                // picker compressed the file.
                mSelectList = PictureSelector.obtainMultipleResult(data);
                imgList.clear();
                for (int i = 0; i < mSelectList.size(); i++) {
                    if (mSelectList.get(i).isCompressed()) {
                        imgList.add(mSelectList.get(i).getCompressPath());
                    } else {
                        imgList.add(mSelectList.get(i).getPath());
                    }
                }
                if (mSelectList.size() > 0) {

                    // Empty paths are dropped so that the only "" is the tile added below.
                    for (int i = 0; i < imgList.size(); i++) {
                        if (TextUtils.isEmpty(imgList.get(i))) {
                            imgList.remove(i);
                        }
                    }
                    // Example: 4 picks give 4 photos plus the tile; 9 picks leave no tile, so the
                    // grid cannot grow.
                    if (imgList.size() < 9) {
                        imgList.add("");
                    }
                    mIssuedAdapter.notifyDataSetChanged();

                }
                break;

            case RESULT_KL:
                // This local hides the field of the same name; only mKl and its label change here.
                String mFlaw = data.getStringExtra("KL");
                if (!TextUtils.isEmpty(mFlaw)) {
                    mKl = mFlaw;
                    tvXy.setText(mKl);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // With only the add tile and no description there is nothing to lose, so the screen closes
        // without asking. The cancel button also comes through here.
        if (imgList.size() <= 1 && TextUtils.isEmpty(etCompile.getText().toString())) {
            super.onBackPressed();
            return;
        }
        NormalDialog dialog = new NormalDialog(this);
        dialog.isTitleShow(false).content("确定取消发布吗？").widthScale(0.7f).cornerRadius(10).contentGravity(Gravity.CENTER)
                .btnText("取消", "确定")
                .btnTextColor(ContextCompat.getColor(this, R.color.black_3b), ContextCompat.getColor(this, R.color.color_app_main))
                .show();
        // The left button keeps editing. The right button calls the parent back handler directly,
        // so this check is not run again.
        dialog.setOnBtnClickL(dialog::dismiss, super::onBackPressed);
    }

    @Override
    public void setUsed() {
        // After a wanted post, posts an event carrying the tab key and "1" plus a sticky bean,
        // then opens MainActivity. Being sticky, the bean still reaches subscribers that register
        // after it is posted.
        if (mType == 2) { //求购
            EventBusUtil.post(new String[]{"主页tab选中_new", "1"});
            EventBus.getDefault().postSticky(new EventBusSecondHandBuyingBean());
            startActivity(new Intent(this, MainActivity.class));
        }

        // Both modes finish here, so the push-out transition in finish applies.
        finish();

    }

    @Override
    public void onComplete() {
        // The dialog is created in initLoadBefore; the null check covers a callback that arrives
        // before then.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    /**
     * 点击空白位置 隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Lets SystemUtil hide the keyboard on a touch, then dispatches as usual, so no touch is
        // consumed.
        SystemUtil.keyboardPackUp(event, this);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is applied after super.finish on every call to finish, including the one
        // from setUsed.
        SystemUtil.setActivityPushOut(this);
    }

}
