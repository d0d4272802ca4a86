/*
 * Lets the user pick labels from a server-supplied list and save them, in one of two modes chosen
 * by the TYPE extra. initLoadBefore reads the mode and any earlier comma-separated labels,
 * initView adjusts the header, and initData refreshes cached user info and asks LabelPresenter for
 * the tag list. The presenter answers through setLabelData, which builds one selectable TextView
 * per tag; taps keep mLabeSelectedList in step with each view's selected state. Saving joins that
 * list with commas and sends it through the presenter, whose callbacks either return it to the
 * caller or open MainActivity, while onComplete closes the loading dialog.
 */
package com.mivonia.lolita.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.contract.LabelContract;
import com.mivonia.lolita.mode.presenter.LabelPresenter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.SystemUtil;
import com.tendcloud.dot.DotOnclickListener;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LabelActivity extends BaseActivtiy<LabelPresenter> implements LabelContract.View {
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.flexboxylayout)
    FlexboxLayout flexBoxyLayout;

    /**
     * Mode from the TYPE extra, 0 when absent; 0 hides skip, has no selection cap and opens
     * MainActivity after saving, while any other value caps the selection at three and returns the
     * result to the caller.
     */
    private int mType;

    public static final String TYPE = "type";
    public static final String LABEL = "label";
    /**
     * Labels chosen before, split from the LABEL extra; stays null when the extra is null or
     * empty, and the preselection check in initFlexFoxTag allows for that.
     */
    private String[] mLabel;
    private LoadingDialog mLoadingDialog;
    /**
     * Currently selected tags in tap order, kept equal to the set of selected views so save can
     * send it directly.
     */
    private List<String> mLabeSelectedList = new ArrayList<>();
    /**
     * Joined selection last sent to the presenter; setUserUpdate hands it back to the caller, so
     * it must be set before the save request.
     */
    private String mLabelOpt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }

    @Override
    protected void initLoadBefore() {
        showLoading(flexBoxyLayout);
        mLoadingDialog = new LoadingDialog(this);

        mType = getIntent().getIntExtra(TYPE, 0);
        String label = getIntent().getStringExtra(LABEL);
        // Example: "a,b" gives {"a","b"}; String.split drops trailing empty strings, so "a,b,"
        // gives the same two entries.
        if (!TextUtils.isEmpty(label)) {
            mLabel = label.split(",");
        }
    }

    @Override
    protected void initView() {
        mPresenter = new LabelPresenter();

        // Mode 0 hides skip and sets fixed header texts; other modes reveal the back arrow
        // instead.
        if (mType == 0) {
            tvSkip.setVisibility(View.GONE);
            tv_top.setText("从哪里知道的我们");
            tv_title.setText("从哪里知道的我们");
        } else {
            titleBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Runs alongside the label request; its result only updates the user cache and never
        // touches this screen.
        updateUserInfo();
        if (mType != 0) {
            mPresenter.getLabelData();
        } else {
            mPresenter.getKnowAppchannel();
        }
    }

    private void updateUserInfo() {
        // Errors and non-success codes are ignored; only a success response's result reaches
        // SystemUtil.updateUserInfoCache.
        ServerApi.getUserInfo(App.getLoginUserId()).subscribe(new Observer<HttpResponse<UserBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResponse<UserBean> userBeanHttpResponse) {
                if (userBeanHttpResponse.getCode() == Constant.CODE_SUC) {
                    SystemUtil.updateUserInfoCache(userBeanHttpResponse.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @OnClick({R.id.title_back, R.id.tv_skip, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.tv_skip:

                break;
            case R.id.tv_save:
                // Guard keeps the join below from running on an empty builder, where length() - 1
                // would be -1 and subSequence would throw.
                if (mLabeSelectedList.isEmpty()) {
                    ToastUtils.showShort("请至少选择一个标签");
                    return;
                }

                // The dialog shown here is closed only by onComplete.
                mLoadingDialog.show();
                StringBuilder sb = new StringBuilder();
                for (String str : mLabeSelectedList) {
                    sb.append(str + ",");
                }

                // Drops the trailing comma: ["a","b"] builds "a,b," and becomes "a,b".
                mLabelOpt = sb.subSequence(0, sb.length() - 1).toString();
                if (mType == 0) {
                    mPresenter.getUpdateKnowAppchannel(mLabelOpt);
                } else {
                    // Only the last argument carries the labels; the rest are passed as empty
                    // strings and zeros.
                    mPresenter.getUserUpdate("", "", "", 0, 0, 0, "", "", "", mLabelOpt);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setLabelData(List<String> labelList) {
        initFlexFoxTag(labelList);
    }

    private int labelOptNum;
    /**
     * Appends views and preselected entries without clearing the layout or the list, so each call
     * adds a full set.
     */
    private void initFlexFoxTag(List<String> labelList) {
        for (int i = 0; i < labelList.size(); i++) {
            TextView tv_home = new TextView(LabelActivity.this);
            tv_home.setTag(labelList.get(i));
            tv_home.setBackgroundResource(R.drawable.selector_tag);
            tv_home.setText(labelList.get(i));
            tv_home.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_home.setGravity(Gravity.CENTER);
            tv_home.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(8), SizeUtils.dp2px(10), SizeUtils.dp2px(8));
            tv_home.setTextColor(getResources().getColor(R.color.color_app_main));
            // Tags found in mLabel start selected with white text and count toward the three-tag
            // cap of nonzero modes; a tag repeated in labelList would be added to the list twice.
            if (mLabel != null && Arrays.asList(mLabel).contains(labelList.get(i))) {
                tv_home.setSelected(true);
                tv_home.setTextColor(getResources().getColor(R.color.white));
                mLabeSelectedList.add(labelList.get(i));
            }

            // The tag text doubles as the view tag, which the listener reads back to update the
            // list.
            tv_home.setOnClickListener(DotOnclickListener.getDotOnclickListener(onTagClickListener));

            flexBoxyLayout.addView(tv_home);
        }
    }

    /**
     * Toggles a tag: deselecting removes the first equal string from the list, selecting adds it
     * unless the cap below refuses.
     */
    @SuppressLint("ResourceAsColor")
    View.OnClickListener onTagClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            TextView tv = (TextView) v;
            String tag = (String) tv.getTag();
            if (tv.isSelected()) {
                // 已经选中
                tv.setSelected(false);
                tv.setTextColor(getResources().getColor(R.color.color_app_main));
                mLabeSelectedList.remove(tag);
            } else {
                // Example: with three tags chosen in a nonzero mode, a fourth tap shows a toast
                // and leaves view and list unchanged; mode 0 has no cap.
                if ((mType != 0) && (mLabeSelectedList.size() == 3)) {
                    ToastUtils.showShort("最多可以选择3个标签");
                    return;
                }

                tv.setSelected(true);
                tv.setTextColor(getResources().getColor(R.color.white));
                mLabeSelectedList.add(tag);
            }
        }
    };

    @Override
    public void setUserUpdate() {

        // Reached after a label save in nonzero modes; returns the joined string under LABEL with
        // RESULT_OK and closes.
        Intent intent = new Intent();
        intent.putExtra(LABEL, mLabelOpt);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setUpdateKnowAppchannel() {
        // After the mode 0 save, opens MainActivity with SHOW_GUIDE set and finishes this screen,
        // so back does not return here.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("SHOW_GUIDE", true);
        startActivity(intent);

        finish();
    }

    @Override
    public void onComplete() {
        mLoadingDialog.dismiss();
    }
}
