/*
 * Lets the user paste a command text into one edit field and hands it back to the calling activity
 * as the KL extra with RESULT_OK. initView pre-fills the field from the starting intent's KL extra
 * and moves the cursor to its end. The title bar's save button checks the input and returns it,
 * while back finishes with no result set.
 */
package com.mivonia.lolita.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.noober.background.drawable.DrawableCreator;

public class IssuedSkirtBuyKlActivity extends BaseActivtiy {
    /**
     * Intent extra key, used both for the incoming prefill value and for the returned text.
     */
    public static final String KL = "KL";
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.et_compile)
    EditText etCompile;

    /**
     * Holds the value read from the starting intent; it is only used to pre-fill the field.
     */
    private String mKl;//口令

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issued_skirt_buy_kl;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("闲鱼口令");
        // The save button is styled at run time as a 2dp-rounded, 1dp outline in black_3b, with
        // 10dp by 2dp padding, since the shared title bar keeps it hidden by default.
        titleSave.setVisibility(View.VISIBLE);
        titleSave.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
        titleSave.setTextSize(14);
        titleSave.setText("确定");
        titleSave.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(2), SizeUtils.dp2px(10), SizeUtils.dp2px(2));
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(2))
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setStrokeColor(ContextCompat.getColor(this, R.color.black_3b))
                .build();
        titleSave.setBackground(drawable);

    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        mKl = intent.getStringExtra(KL);
        if (!TextUtils.isEmpty(KL)) {
            etCompile.setText(mKl);
            // Puts the cursor after the last character, for example at index 5 for a
            // five-character text, so further typing continues at the end.
            etCompile.setSelection(etCompile.getText().toString().length());
        }
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.title_back, R.id.title_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                finish();
                break;
            case R.id.title_save:
                // Only the trimmed text decides emptiness; the extra carries the text as typed, so
                // "  abc " passes the check and is returned with its spaces.
                String trim = etCompile.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.showShort("请将闲鱼复制的淘口令粘贴进来");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(KL, etCompile.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }


    }


}
