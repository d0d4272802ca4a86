/*
 * A BaseDialog subclass. Its view step inflates the dialog_head_portrait layout and its pre-show
 * hook does nothing, and it holds an inner list adapter for string items laid out with
 * adapter_head_portrait.
 */
package com.mivonia.lolita.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.dialog.widget.base.BaseDialog;
import com.mivonia.lolita.R;

import java.util.List;

public class HeadPortraitDialog extends BaseDialog<HeadPortraitDialog> {


    public HeadPortraitDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        LayoutInflater.from(mContext).inflate(R.layout.dialog_head_portrait,null);
        return null;
    }

    @Override
    public void setUiBeforShow() {

    }

    /**
     * This is an inner, non-static class, so each adapter holds a reference to its enclosing
     * dialog; data may be null per the annotation and goes straight to BaseQuickAdapter with the
     * row layout.
     */
    class HeadPortraitAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

        public HeadPortraitAdapter(@Nullable List<String> data) {
            super(R.layout.adapter_head_portrait, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {

        }
    }

}
