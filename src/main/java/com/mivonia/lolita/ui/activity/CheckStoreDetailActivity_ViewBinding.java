/*
 * Connects CheckStoreDetailActivity's fields and click handler to the views of its layout, and
 * later disconnects them. The constructor looks up each view by id inside a root view and stores
 * it in the activity's field. Six views get a debounced click listener, and every one of them
 * forwards to the same target.onClick. References to those six views are kept so that unbind can
 * later detach their listeners. After that, unbind nulls every field it filled, so the activity no
 * longer holds its views.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CheckStoreDetailActivity_ViewBinding implements Unbinder {
    int _talking_data_codeless_plugin_modified;
    private CheckStoreDetailActivity target;
    /**
     * These six fields hold the views that were given a click listener. They are set only in the
     * two-argument constructor and read only by unbind, which detaches each listener and then
     * clears the field.
     */
    private View view7f0901eb;
    private View view7f09050b;
    private View view7f09059f;
    private View view7f0904dc;
    private View view7f090509;
    private View view7f09058b;

    @UiThread
    public CheckStoreDetailActivity_ViewBinding(CheckStoreDetailActivity target) {
        // Binds against the window's decor view. The activity's content view must therefore
        // already be inflated, or every required lookup in the other constructor throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckStoreDetailActivity_ViewBinding(final CheckStoreDetailActivity target, View source) {
        this.target = target;

        View view;
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
        target.ivStoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'ivStoreIcon'", ImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvStoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_store_label, "field 'tvStoreLabel'", TextView.class);
        target.llStoreTitle = Utils.findRequiredViewAsType(source, R.id.ll_store_title, "field 'llStoreTitle'", LinearLayout.class);
        target.llStoreIcon = Utils.findRequiredViewAsType(source, R.id.ll_store_icon, "field 'llStoreIcon'", LinearLayout.class);
        // The id here is rb_star, but the field and the description both say rbStart, so a lookup
        // failure reports 'rbStart'.
        target.rbStart = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStart'", RatingBar.class);
        target.tvStoreScore = Utils.findRequiredViewAsType(source, R.id.tv_store_score, "field 'tvStoreScore'", TextView.class);
        target.llTm = Utils.findRequiredViewAsType(source, R.id.ll_tm, "field 'llTm'", LinearLayout.class);
        target.tvStoreTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvStoreTime'", TextView.class);
        target.tvStoreWb = Utils.findRequiredViewAsType(source, R.id.tv_store_wb, "field 'tvStoreWb'", TextView.class);
        target.tvStoreWx = Utils.findRequiredViewAsType(source, R.id.tv_store_wx, "field 'tvStoreWx'", TextView.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
        // Some views are both a field and a click source. Each is fetched once without a type,
        // cast for the field, saved for unbind, and then given its listener, so one lookup serves
        // all three uses.
        view = Utils.findRequiredView(source, R.id.iv_fl_more, "field 'ivFlMore' and method 'onClick'");
        target.ivFlMore = Utils.castView(view, R.id.iv_fl_more, "field 'ivFlMore'", ImageView.class);
        view7f0901eb = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been released, so a quick double tap reaches onClick once. All six listeners call
        // the same target.onClick, which must tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_label, "field 'tvAddLabel' and method 'onClick'");
        target.tvAddLabel = Utils.castView(view, R.id.tv_add_label, "field 'tvAddLabel'", BLTextView.class);
        view7f09050b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llXy = Utils.findRequiredViewAsType(source, R.id.ll_xy, "field 'llXy'", LinearLayout.class);
        target.tvXyRz = Utils.findRequiredViewAsType(source, R.id.tv_xy_rz, "field 'tvXyRz'", TextView.class);
        target.tvXyXy = Utils.findRequiredViewAsType(source, R.id.tv_xy_xy, "field 'tvXyXy'", TextView.class);
        target.tvXyDesc = Utils.findRequiredViewAsType(source, R.id.tv_xy_desc, "field 'tvXyDesc'", TextView.class);
        target.tvXyWb = Utils.findRequiredViewAsType(source, R.id.tv_xy_wb, "field 'tvXyWb'", TextView.class);
        target.tvXyWx = Utils.findRequiredViewAsType(source, R.id.tv_xy_wx, "field 'tvXyWx'", TextView.class);
        target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
        target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
        target.tvTopicTime = Utils.findRequiredViewAsType(source, R.id.tv_topic_time, "field 'tvTopicTime'", TextView.class);
        target.llTopicContent = Utils.findRequiredViewAsType(source, R.id.ll_topic_content, "field 'llTopicContent'", LinearLayout.class);
        target.llTopicEmpty = Utils.findRequiredViewAsType(source, R.id.ll_topic_empty, "field 'llTopicEmpty'", LinearLayout.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_go_comment, "field 'tvGoComment' and method 'onClick'");
        target.tvGoComment = Utils.castView(view, R.id.tv_go_comment, "field 'tvGoComment'", TextView.class);
        view7f09059f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button and the two views bound after it have no field on the activity. This
        // stored reference is the only way unbind can reach them.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view7f0904dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_chui, "method 'onClick'");
        view7f090509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_empty_chui, "method 'onClick'");
        view7f09058b = view;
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
        // This binding's target is cleared before any fields are touched. A second call therefore
        // hits the IllegalStateException instead of nulling fields on an activity that is already
        // unbound.
        CheckStoreDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field lets the activity drop its references to the view tree.
        target.titleInfo = null;
        target.rivImg = null;
        target.ivStoreIcon = null;
        target.tvStoreName = null;
        target.tvStoreLabel = null;
        target.llStoreTitle = null;
        target.llStoreIcon = null;
        target.rbStart = null;
        target.tvStoreScore = null;
        target.llTm = null;
        target.tvStoreTime = null;
        target.tvStoreWb = null;
        target.tvStoreWx = null;
        target.flowLayout = null;
        target.ivFlMore = null;
        target.tvAddLabel = null;
        target.llXy = null;
        target.tvXyRz = null;
        target.tvXyXy = null;
        target.tvXyDesc = null;
        target.tvXyWb = null;
        target.tvXyWx = null;
        target.llTopic = null;
        target.tvTopicTitle = null;
        target.tvTopicTime = null;
        target.llTopicContent = null;
        target.llTopicEmpty = null;
        target.llComment = null;
        target.tvCommentNum = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvGoComment = null;

        // Each view's listener is replaced with the one that
        // DotOnclickListener.getDotOnclickListener builds from null. This drops the anonymous
        // debounced listener that captured target, and the binding's own reference to the view is
        // released right after.
        view7f0901eb.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f0901eb = null;
        view7f09050b.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f09050b = null;
        view7f09059f.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f09059f = null;
        view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f0904dc = null;
        view7f090509.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f090509 = null;
        view7f09058b.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view7f09058b = null;
    }
}
