/*
 * Edits a free-text defect note for a caller that starts this screen for a result. initLoadBefore
 * turns the title bar's save view into an outlined 确定 button. initView loads the MSG extra into
 * the editor, and onClick either closes or returns the edited text.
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
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.noober.background.drawable.DrawableCreator;

/**
 * 瑕疵描述：prefilled from the MSG extra and returned under the same key with RESULT_OK; back
 * returns no result.
 */
public class IssuedSkirtBugActivity extends BaseActivtiy {
    /**
     * Key for both the text passed in and the text handed back.
     */
    public static final String MSG = "MSG";
    @BindView(R.id.title_info)
    TextView titleInfo;
    @BindView(R.id.title_save)
    TextView titleSave;
    @BindView(R.id.et_compile)
    EditText etCompile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_issued_skirt_bug;
    }

    @Override
    protected void initLoadBefore() {
        titleInfo.setText("瑕疵");
        titleSave.setVisibility(View.VISIBLE);
        titleSave.setTextColor(ContextCompat.getColor(this, R.color.black_3b));
        titleSave.setTextSize(14);
        titleSave.setText("确定");
        // Padding is given in dp and converted to pixels: 10 dp at the sides, 2 dp at top and
        // bottom.
        titleSave.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(2), SizeUtils.dp2px(10), SizeUtils.dp2px(2));
        // An outline only: 2 dp corners and a 1 dp stroke in the text colour, with no fill set.
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(2))
                .setStrokeWidth(SizeUtils.dp2px(1))
                .setStrokeColor(ContextCompat.getColor(this, R.color.black_3b))
                .build();
        titleSave.setBackground(drawable);
    }

    @Override
    protected void initView() {
        String msg = getIntent().getStringExtra(MSG);
        if (!TextUtils.isEmpty(msg)) {
            etCompile.setText(msg);
            // Places the cursor after the prefilled text so typing continues it.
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
                Intent intent = new Intent();
                // Returned as typed and untrimmed; an empty box still returns RESULT_OK with an
                // empty string.
                intent.putExtra(MSG, etCompile.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
