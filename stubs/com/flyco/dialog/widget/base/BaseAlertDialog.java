/* Stand-in for FlycoDialog (not served here): only the members this app calls. */
package com.flyco.dialog.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;

/**
 * Title, content and 1-3 buttons, built in code. Button texts, colours, sizes and listeners map left
 * to right onto the btnNum buttons shown; a button without a listener dismisses the dialog.
 */
public abstract class BaseAlertDialog<T extends BaseAlertDialog<T>> extends BaseDialog<T> {
    private String mTitle = "温馨提示", mContent = "";
    private boolean mTitleShow = true;
    private float mTitleTextSize = 22, mContentTextSize = 17, mCornerRadius = 3, mTitleLineHeight;
    private int mTitleTextColor = Color.parseColor("#61AEDC"), mContentTextColor = Color.parseColor("#383838");
    private int mContentGravity = Gravity.CENTER_VERTICAL, mBtnNum = 2;
    private final String[] mBtnTexts = {"取消", "确定", "继续"};
    private final int[] mBtnTextColors = {Color.parseColor("#8a000000"), Color.parseColor("#8a000000"), Color.parseColor("#8a000000")};
    private final float[] mBtnTextSizes = {15, 15, 15};
    private final OnBtnClickL[] mListeners = new OnBtnClickL[3];
    private TextView mTvTitle, mTvContent;
    private View mTitleLine;
    private final TextView[] mBtns = new TextView[3];
    private LinearLayout mRoot, mBtnRow;
    /** Material style: left-aligned text, buttons at the bottom right. */
    protected boolean mMaterial;

    public BaseAlertDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    protected int dp(float v) {
        return (int) (v * mContext.getResources().getDisplayMetrics().density);
    }

    @Override
    public View onCreateView() {
        mRoot = new LinearLayout(mContext);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mTvTitle = new TextView(mContext);
        mTvTitle.setPadding(dp(20), dp(15), dp(20), dp(5));
        mRoot.addView(mTvTitle);
        mTitleLine = new View(mContext);
        mTitleLine.setBackgroundColor(Color.parseColor("#DCDCDC"));
        mRoot.addView(mTitleLine);
        mTvContent = new TextView(mContext);
        mTvContent.setPadding(dp(20), dp(20), dp(20), dp(20));
        mRoot.addView(mTvContent, new LinearLayout.LayoutParams(-1, -2));
        mBtnRow = new LinearLayout(mContext);
        mRoot.addView(mBtnRow, new LinearLayout.LayoutParams(-1, dp(45)));
        for (int i = 0; i < 3; i++) {
            int index = i;
            mBtns[i] = new TextView(mContext);
            mBtns[i].setGravity(Gravity.CENTER);
            mBtns[i].setPadding(dp(15), 0, dp(15), 0);
            mBtns[i].setOnClickListener(v -> {
                if (mListeners[index] != null) mListeners[index].onBtnClick();
                else dismiss();
            });
            mBtnRow.addView(mBtns[i], mMaterial ? new LinearLayout.LayoutParams(-2, -1) : new LinearLayout.LayoutParams(0, -1, 1));
        }
        return mRoot;
    }

    @Override
    public void setUiBeforShow() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(mCornerRadius));
        mRoot.setBackground(bg);
        mTvTitle.setVisibility(mTitleShow ? View.VISIBLE : View.GONE);
        mTvTitle.setText(mTitle);
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitleTextSize);
        mTvTitle.setTextColor(mTitleTextColor);
        mTitleLine.setVisibility(mTitleShow ? View.VISIBLE : View.GONE);
        mTitleLine.setLayoutParams(new LinearLayout.LayoutParams(-1, dp(mTitleLineHeight)));
        mTvContent.setText(mContent);
        mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, mContentTextSize);
        mTvContent.setTextColor(mContentTextColor);
        mTvContent.setGravity(mMaterial ? Gravity.START : mContentGravity);
        mBtnRow.setGravity(mMaterial ? Gravity.END : Gravity.CENTER);
        for (int i = 0; i < 3; i++) {
            mBtns[i].setVisibility(i < mBtnNum ? View.VISIBLE : View.GONE);
            mBtns[i].setText(mBtnTexts[i]);
            mBtns[i].setTextColor(mBtnTextColors[i]);
            mBtns[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, mBtnTextSizes[i]);
        }
    }

    public T isTitleShow(boolean isTitleShow) {
        mTitleShow = isTitleShow;
        return self();
    }

    public T title(String title) {
        mTitle = title;
        return self();
    }

    /** Height of the line under the title, in dp. */
    public T titleLineHeight(float titleLineHeight) {
        mTitleLineHeight = titleLineHeight;
        return self();
    }

    public T titleTextSize(float titleTextSize) {
        mTitleTextSize = titleTextSize;
        return self();
    }

    public T titleTextColor(int titleTextColor) {
        mTitleTextColor = titleTextColor;
        return self();
    }

    public T content(String content) {
        mContent = content;
        return self();
    }

    public T contentTextSize(float contentTextSize) {
        mContentTextSize = contentTextSize;
        return self();
    }

    public T contentTextColor(int contentTextColor) {
        mContentTextColor = contentTextColor;
        return self();
    }

    public T contentGravity(int contentGravity) {
        mContentGravity = contentGravity;
        return self();
    }

    /** Corner radius of the dialog, in dp. */
    public T cornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
        return self();
    }

    /** How many buttons show (1 to 3). */
    public T btnNum(int btnNum) {
        mBtnNum = btnNum;
        return self();
    }

    /**
     * More than three texts are cut to three here; the library throws for lengths outside 1 to 3.
     */
    public T btnText(String... btnTexts) {
        System.arraycopy(btnTexts, 0, mBtnTexts, 0, Math.min(3, btnTexts.length));
        return self();
    }

    public T btnTextColor(int... btnTextColors) {
        System.arraycopy(btnTextColors, 0, mBtnTextColors, 0, Math.min(3, btnTextColors.length));
        return self();
    }

    public T btnTextSize(float... btnTextSizes) {
        System.arraycopy(btnTextSizes, 0, mBtnTextSizes, 0, Math.min(3, btnTextSizes.length));
        return self();
    }

    /** Listeners for the buttons, left to right; they may be set after show(). */
    public void setOnBtnClickL(OnBtnClickL... onBtnClickLs) {
        System.arraycopy(onBtnClickLs, 0, mListeners, 0, Math.min(3, onBtnClickLs.length));
    }
}
