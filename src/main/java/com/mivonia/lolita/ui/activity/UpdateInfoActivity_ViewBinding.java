/*
 * Connects UpdateInfoActivity's annotated fields to views found under a root view, and wires ten
 * clickable views to its onClick. The constructor fills the fields and sets debouncing click
 * listeners, saving each clicked view in its own field. unbind undoes this by nulling the
 * activity's view fields and removing every listener, and it may be called only once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.round.RoundedImageView;

public class UpdateInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private UpdateInfoActivity target;

    /**
     * Each field holds one view that was given a click listener, so unbind can remove that
     * listener later.
     */
    private View view7f0903aa;
    private View view7f0903dc;
    private View view7f0903de;
    private View view7f0904dc;
    private View view7f09040b;
    private View view7f0903c2;
    private View view7f0903d5;
    private View view7f0903be;
    private View view7f0903ec;
    private View view7f0903f0;

    @UiThread
    public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw when the id is missing or the view has the wrong type.
        // The quoted text names the field or method for that error message.
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.titleLine = Utils.findRequiredView(source, R.id.title_line, "field 'titleLine'");
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        // riv_head is both a field and a click target, so it is found once, cast into the field,
        // kept for unbinding and then given a listener.
        view = Utils.findRequiredView(source, R.id.riv_head, "field 'rivHead' and method 'onClick'");
        target.rivHead = Utils.castView(view, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
        view7f0903aa = view;
        // DebouncingOnClickListener drops a click that arrives right after a previous one and
        // passes the rest to doClick, which forwards them to the activity's single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivFrame = Utils.findRequiredViewAsType(source, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
        target.tvTxk = Utils.findRequiredViewAsType(source, R.id.tv_txk, "field 'tvTxk'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        // The remaining nine views only need clicks, so none of them sets a field on the activity;
        // they are saved only for unbinding.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view7f0904dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_head, "method 'onClick'");
        view7f0903de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_name, "method 'onClick'");
        view7f0903f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onClick'");
        view7f0903dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_desc, "method 'onClick'");
        view7f0903d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
        view7f0903be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onClick'");
        view7f0903c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
        view7f09040b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_label, "method 'onClick'");
        view7f0903ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateInfoActivity target = this.target;
        // A second call throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound view field so the activity stops referencing views after unbinding.
        target.titleInfo = null;
        target.titleLine = null;
        target.llLoading = null;
        target.rivHead = null;
        target.ivFrame = null;
        target.tvTxk = null;
        target.tvName = null;
        target.tvGender = null;
        target.tvDesc = null;
        target.tvAddress = null;
        target.tvBirthday = null;
        target.tvTime = null;
        target.tvLabel = null;

        // Removes each saved listener so those views stop calling into the activity, then drops
        // the view reference.
        view7f0903aa.setOnClickListener(null);
        view7f0903aa = null;
        view7f0904dc.setOnClickListener(null);
        view7f0904dc = null;
        view7f0903de.setOnClickListener(null);
        view7f0903de = null;
        view7f0903f0.setOnClickListener(null);
        view7f0903f0 = null;
        view7f0903dc.setOnClickListener(null);
        view7f0903dc = null;
        view7f0903d5.setOnClickListener(null);
        view7f0903d5 = null;
        view7f0903be.setOnClickListener(null);
        view7f0903be = null;
        view7f0903c2.setOnClickListener(null);
        view7f0903c2 = null;
        view7f09040b.setOnClickListener(null);
        view7f09040b = null;
        view7f0903ec.setOnClickListener(null);
        view7f0903ec = null;
    }
}
