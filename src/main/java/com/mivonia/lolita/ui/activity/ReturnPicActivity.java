/*
 * Lets a logged-in user submit the pictures of a Weibo post as return photos for a chosen brand
 * and product. initView reads an optional preselected brand and product from the intent and sets
 * up a three-column picture grid, and initData shows the user and any preselected names. Brand and
 * product are picked in SelectBrandProductActivity, and the picks come back through
 * onActivityResult. The preview button fetches the post behind the typed link and, on success,
 * fills the preview and selects the commit button. Commit submits only while that button is
 * selected and brand ID, product ID and preview are all set.
 */
package com.mivonia.lolita.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.SearchBrandProductBean;
import com.mivonia.lolita.mode.bean.SearchBrandProductListBean;
import com.mivonia.lolita.mode.bean.WbPreviewBean;
import com.mivonia.lolita.mode.bean.WbPreviewResponseBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.callback.SimpleResponse;
import com.mivonia.lolita.ui.adapter.PreviewWeiboInfoPicAdapter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.SystemUtil;
import com.mivonia.lolita.utils.UtilSystemBar;
import com.mivonia.lolita.utils.aop.LifeCycleAspect;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ReturnPicActivity extends BaseActivtiy {

    //微博返图
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_cancel)
    TextView titleCancel;
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.title_more)
    ImageView titleMore;
    @BindView(R.id.title_line)
    View titleLine;
    @BindView(R.id.title_bar)
    LinearLayout titleBar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.et_weibo_link)
    BLEditText etWbLink;
    @BindView(R.id.ll2)
    RelativeLayout ll2;
    @BindView(R.id.et_brand)
    TextView etBrand;
    @BindView(R.id.et_product)
    TextView etProductName;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.tv_commit)
    BLTextView tvCommit;
    @BindView(R.id.tv_step)
    TextView tv_step;
    @BindView(R.id.tv_add_product)
    TextView tv_add_product;

    @BindView(R.id.ll_add_product)
    LinearLayout ll_add_product;

    @BindView(R.id.rl_preview_content)
    RelativeLayout rlPreviewContent;
    @BindView(R.id.iv_preview_avatar)
    ImageView ivPreviewAvatar;
    @BindView(R.id.tv_preview_name)
    TextView tvPreviewName;
    @BindView(R.id.ll7)
    LinearLayout ll7;
    @BindView(R.id.tv_preview_content)
    TextView tvPreviewContent;
    @BindView(R.id.rv_preview)
    RecyclerView rvPreview;
    @BindView(R.id.ll8)
    LinearLayout ll8;
    @BindView(R.id.tv_cancel)
    BLTextView tvCancel;
    @BindView(R.id.tv_load_wb_error)
    TextView tv_load_wb_error;
    @BindView(R.id.tv_submit_tips)
    TextView tv_submit_tips;

    private String mImgUrl;
    private static final int REQUEST_CODE_BRAND = 10;
    private static final int REQUEST_CODE_PRODUCT = 11;
    /**
     * The chosen brand and product. An ID of 0 means nothing has been chosen yet, and submitData
     * rejects that.
     */
    private String mBrandName, mProductName;
    private int mBrandId, mProductId;
    public static final String BUNDLE_BRAND_NAME = "BUNDLE_BRAND_NAME";
    public static final String BUNDLE_PRODUCT_NAME = "BUNDLE_PRODUCT_NAME";
    public static final String BUNDLE_BRAND_ID = "BUNDLE_BRAND_ID";
    public static final String BUNDLE_PRODUCT_ID = "BUNDLE_PRODUCT_ID";
    /**
     * The post preview as the server returned it. It is non-null only after a successful preview
     * and is set back to null when a preview fails.
     */
    private WbPreviewBean mWbPreviewBean;
    private PreviewWeiboInfoPicAdapter mWbPicAdapter;
    private static final String step_link = "https://assets.example/uploads/contribution_help/contribution_help_h5/weibo_help.html";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_pic_layout;
    }

    @Override
    protected void initLoadBefore() {
        new UtilSystemBar().setColorBar(this, ContextCompat.getColor(this, R.color.white), 0, false);
        titleInfo.setText("贡献返图");
        // This is the loading dialog that the network calls below show and dismiss.
        mLoadingDialog = new LoadingDialog(this);
    }

    @Override
    protected void initView() {
        // With no logged-in user, the screen starts login and closes before it reads the intent or
        // sets up the grid.
        if (App.mUserBean == null) {
            startLogin();
            finish();
            return;
        }
        if (getIntent() != null) {
            mBrandName = getIntent().getStringExtra(BUNDLE_BRAND_NAME);
            mProductName = getIntent().getStringExtra(BUNDLE_PRODUCT_NAME);
            // A missing ID defaults to 0, the same value that marks an unchosen brand or product.
            mBrandId = getIntent().getIntExtra(BUNDLE_BRAND_ID, 0);
            mProductId = getIntent().getIntExtra(BUNDLE_PRODUCT_ID, 0);
        }
        rvPreview.setLayoutManager(new GridLayoutManager(this, 3));
        // The grid starts empty; initWbInfo gives it pictures through setNewData after a preview.
        mWbPicAdapter = new PreviewWeiboInfoPicAdapter(null);
        rvPreview.setAdapter(mWbPicAdapter);
    }

    private LoadingDialog mLoadingDialog;
    private String mWbLink;

    /**
     * Fetches the post behind wbLink and sends the reply to initWbInfo or getWbInfoError. The
     * dialog is shown before subscribing. After onNext, onComplete closes it, and onError closes
     * it itself, since RxJava calls only one of the two.
     */
    @SuppressLint("AutoDispose")
    private void getWbPreviewInfo(final String wbLink) {
        mLoadingDialog.show();
        ServerApi.returnPicWbPreview(wbLink).compose(bindToLife()).subscribe(new Observer<HttpResponse<WbPreviewResponseBean>>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<WbPreviewResponseBean> response) {
                if (response.getCode() == Constant.CODE_SUC && response.getResult() != null && response.getResult().getData() != null) {
                    // The link is stored only once its preview has loaded. So submitData sends the
                    // link that matches mWbPreviewBean, not whatever the text field holds later.
                    mWbLink = wbLink;
                    initWbInfo(response.getResult().getData());
                } else {
                    getWbInfoError();
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoadingDialog.dismiss();
                getWbInfoError();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Puts the screen back into the no-preview state. Clearing mWbPreviewBean and deselecting the
     * commit button means the next commit tap shows the tips instead of submitting.
     */
    private void getWbInfoError() {
        mWbLink = "";
        tvPreview.setText("重新加载");
        tv_load_wb_error.setVisibility(View.VISIBLE);
        rlPreviewContent.setVisibility(View.GONE);
        mWbPreviewBean = null;
        tvCommit.setSelected(false);
    }

    /**
     * Shows the fetched post's author avatar, nickname, text and pictures. It also selects the
     * commit button, which onClick treats as the go-ahead to submit.
     */
    private void initWbInfo(WbPreviewBean bean) {
        mWbPreviewBean = bean;
        tvPreview.setText("点击预览");
        tv_load_wb_error.setVisibility(View.GONE);
        rlPreviewContent.setVisibility(View.VISIBLE);
        tv_submit_tips.setVisibility(View.GONE);
        tvCommit.setSelected(true);
        GlideAppUtil.loadImg_Gif_File_RoundCorner(this, bean.getWeibo_user().getAvatar_img(), ivPreviewAvatar, 0, 50);
        tvPreviewName.setText(bean.getWeibo_user().getNickname());
        tvPreviewContent.setText(bean.getWeibo_text());
        mWbPicAdapter.setNewData(bean.getPics());

    }

    @Override
    protected void initData() {
        // Fills the header from the logged-in user and underlines the preview and step labels. A
        // brand or product name passed in the intent is shown as already chosen.
        GlideAppUtil.loadImg_Gif_File_RoundCorner(this, App.mUserBean.getMember_avatar(), ivAvatar, 0, 50);
        tvName.setText(App.mUserBean.getMember_nickname());
        SpanUtils.with(tvPreview).append("点击预览").setUnderline().create();
        SpanUtils.with(tv_step).append("查看步骤").setUnderline().create();
        tv_submit_tips.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(mBrandName)) {
            etBrand.setText(mBrandName);
        }
        if (!TextUtils.isEmpty(mProductName)) {
            etProductName.setText(mProductName);
        }
    }

    /**
     * Checks brand, product and preview in that order and stops with a toast at the first one
     * missing. It then sends the previewed link, the preview turned into JSON by Gson, and both
     * IDs. On success it opens AddWbRetrunPicSuccessActivity and closes this screen; any other
     * code shows the server's message and leaves the form as it is.
     */
    @SuppressLint("AutoDispose")
    private void submitData() {
        if (mBrandId == 0) {
            ToastUtils.showShort("请选择品牌");
            return;
        }
        if (mProductId == 0) {
            ToastUtils.showShort("请选择单品");
            return;
        }
        if (mWbPreviewBean == null) {
            ToastUtils.showShort("请点击预览");
            return;
        }
        String wbJson = GsonUtils.toJson(mWbPreviewBean);
        ServerApi.addReturnWbPicData(mWbLink, wbJson, mBrandId, mProductId).compose(bindToLife()).subscribe(new Observer<SimpleResponse<Void>>() {


            @Override
            public void onSubscribe(Disposable d) {
                // Unlike the preview call, the dialog here opens when the subscription starts.
                mLoadingDialog.show();
            }

            @Override
            public void onNext(SimpleResponse<Void> response) {
                if (response.getCode() == Constant.CODE_SUC) {
                    startActivity(new Intent(ReturnPicActivity.this, AddWbRetrunPicSuccessActivity.class));
                    finish();
                } else {
                    ToastUtils.showShort(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                mLoadingDialog.dismiss();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        });

    }

    /**
     * One handler for every tappable view; it branches on the view's ID.
     */
    @OnClick({R.id.tv_step, R.id.tv_cancel, R.id.tv_commit, R.id.title_back, R.id.et_product, R.id.et_brand, R.id.tv_preview, R.id.tv_add_product})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.et_brand:
                Intent intentBrand = new Intent(this, SelectBrandProductActivity.class);
                // Brand requests pass 1 under this key and product requests pass 2. A product name
                // already shown goes along as the search key.
                intentBrand.putExtra("bundle_search_brand", 1);
                if (!TextUtils.isEmpty(etProductName.getText().toString().trim())) {
                    intentBrand.putExtra("bundle_search_key", etProductName.getText().toString().trim());
                }
                startActivityForResult(intentBrand, REQUEST_CODE_BRAND);
                break;
            case R.id.et_product:
                Intent intentProduct = new Intent(this, SelectBrandProductActivity.class);
                intentProduct.putExtra("bundle_search_brand", 2);
                // The brand name and ID go to the product picker only when a brand ID is actually
                // set, not just when brand text is shown.
                if (!TextUtils.isEmpty(etBrand.getText().toString().trim()) && mBrandId != 0) {
                    intentProduct.putExtra("bundle_search_key", etBrand.getText().toString().trim());
                    intentProduct.putExtra("bundle_search_brand_id", mBrandId);
                }
                startActivityForResult(intentProduct, REQUEST_CODE_PRODUCT);
                break;
            case R.id.tv_preview:
                // An empty or blank link stops here with a toast, and no request is made.
                if (TextUtils.isEmpty(etWbLink.getText().toString().trim())) {
                    ToastUtils.showLong("请输入微博分享返图链接");
                    return;
                }
                getWbPreviewInfo(etWbLink.getText().toString().trim());
                break;
            case R.id.tv_commit:
                // The button is selected only after a successful preview. Until then a tap just
                // reveals the submit tips.
                if (tvCommit.isSelected()) {
                    submitData();
                } else {
                    tv_submit_tips.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tv_add_product:
                startAddProduct();
                break;
            case R.id.tv_step:
                startWeb(step_link);
                break;


        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // SystemUtil.keyboardPackUp sees every touch before it is dispatched as usual.
        SystemUtil.keyboardPackUp(ev, this);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Built once, when the class loads, by aspectPreClinit. Each onActivityResult call builds its
     * JoinPoint from this shared description.
     */
    private static JoinPoint.StaticPart onActivityResultJoinPoint = null;

    static {
        aspectPreClinit();
    }

    private static void aspectPreClinit() {
        Factory factory = new Factory("ReturnPicActivity.java", com.mivonia.lolita.ui.activity.ReturnPicActivity.class);
        onActivityResultJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onActivityResult", "com.mivonia.lolita.ui.activity.ReturnPicActivity", "int:int:android.content.Intent", "requestCode:resultCode:data", "", "void"), 340);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Boxes the three arguments into a JoinPoint and hands it to LifeCycleAspect before any of
        // this method's own work, including the early return below.
        JoinPoint makeJP = Factory.makeJP(onActivityResultJoinPoint, this, this, new Object[]{Conversions.intObject(requestCode), Conversions.intObject(resultCode), data});
        LifeCycleAspect.aspectOf().onActivityMethodBefore(makeJP);
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_BRAND:
                if (data != null && data.getExtras() != null) {
                    SearchBrandProductBean searchProductBean = (SearchBrandProductBean) data.getExtras().getSerializable("bundle_select_data");
                    if (searchProductBean != null) {
                        etBrand.setText(searchProductBean.getName());
                        mBrandId = searchProductBean.getId();
                        // A new brand clears the product. So a product picked under another brand
                        // must be chosen again before submitData accepts the form.
                        etProductName.setText("");
                        mProductId = 0;
                    }
                }
                break;
            case REQUEST_CODE_PRODUCT:
                if (data != null && data.getExtras() != null) {
                    SearchBrandProductBean searchProductBean = (SearchBrandProductBean) data.getExtras().getSerializable("bundle_select_data");
                    if (searchProductBean != null) {
                        etProductName.setText(searchProductBean.getName());
                        mProductId = searchProductBean.getId();
                        // A product picked before any brand fills in the brand through getBrandId,
                        // which looks it up by the product's brand name.
                        if (mBrandId == 0) {
                            getBrandId(searchProductBean.getBrand_name());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Searches brands by name and takes the ID of the entry whose name matches exactly. For
     * example, a search for X that returns Y and X sets mBrandId to X's ID. If the list has
     * entries but none match, the brand is left as it was. An empty list, a failure code or an
     * error clears it.
     */
    @SuppressLint("AutoDispose")
    private void getBrandId(final String name) {
        ServerApi.getSelectSearchBrand(name, 1).compose(bindToLife()).subscribe(new Observer<HttpResponse<SearchBrandProductListBean>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // The dialog is closed by onComplete, or by onError when the call fails.
                mLoadingDialog.show();
            }

            @Override
            public void onNext(HttpResponse<SearchBrandProductListBean> response) {
                if (response.getCode() == Constant.CODE_SUC) {
                    if (response.getResult() != null && response.getResult().getList() != null && !response.getResult().getList().isEmpty()) {
                        List<SearchBrandProductBean> beans = response.getResult().getList();
                        for (int i = 0; i < beans.size(); i++) {
                            if (name.equals(beans.get(i).getName())) {
                                etBrand.setText(name);
                                mBrandId = beans.get(i).getId();
                                return;
                            }
                        }
                        return;
                    }
                    etBrand.setText("");
                    mBrandId = 0;
                } else {
                    etBrand.setText("");
                    mBrandId = 0;
                }
            }

            @Override
            public void onError(Throwable e) {
                etBrand.setText("");
                mBrandId = 0;
                mLoadingDialog.dismiss();
            }

            @Override
            public void onComplete() {
                mLoadingDialog.dismiss();
            }
        });
    }
}
