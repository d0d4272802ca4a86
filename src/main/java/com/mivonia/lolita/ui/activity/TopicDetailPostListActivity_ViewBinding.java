/*
 * Looks up the topic-detail screen's views and stores them in the activity's fields, and sends
 * clicks on three of those views to the activity's onViewClicked(View). The one-argument
 * constructor searches the whole window, and the two-argument one searches a given root view. Each
 * lookup throws if its id is missing or the view has another type. The three clickable views are
 * kept in this object so that unbind can reset their listeners. unbind clears the fields and works
 * only once: a second call throws.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mivonia.lolita.R;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

@SuppressWarnings("UnusedDeclaration")
public class TopicDetailPostListActivity_ViewBinding implements Unbinder {
    int _talking_data_codeless_plugin_modified;
    /**
     * Set to null by unbind, which then uses it to detect a repeated call.
     */
    private TopicDetailPostListActivity target;

    /**
     * Kept only so unbind can reach these views. The send-topic view has no field on the activity,
     * so this is its only reference here.
     */
    private View titleBackView;
    private View attentionView;
    private View sendTopicView;

    @UiThread
    public TopicDetailPostListActivity_ViewBinding(TopicDetailPostListActivity target) {
        // The decor view is the window's root, so every id in the activity's content can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopicDetailPostListActivity_ViewBinding(final TopicDetailPostListActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field in the exception that is thrown if the id is missing or
        // the view has the wrong type.
        target.ivBgBlur = Utils.findRequiredViewAsType(source, R.id.iv_bg_blur, "field 'ivBgBlur'", ImageView.class);
        // This view backs both a field and a click handler, so it is found once, cast for the
        // field, and then given a listener.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
        titleBackView = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Title back, follow and send topic all call this same method, which must tell
                // them apart by the view it is passed.
                target.onViewClicked(p0);
            }
        });
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.ivTopic = Utils.findRequiredViewAsType(source, R.id.iv_topic, "field 'ivTopic'", ImageView.class);
        target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tvTopicName'", TextView.class);
        target.tvTopicAttetionNum = Utils.findRequiredViewAsType(source, R.id.tv_topic_attetion_num, "field 'tvTopicAttetionNum'", TextView.class);
        target.tvTopicParticipateNum = Utils.findRequiredViewAsType(source, R.id.tv_topic_participate_num, "field 'tvTopicParticipateNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", BLTextView.class);
        attentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.collToolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'collToolbar'", CollapsingToolbarLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.coordinator = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'coordinator'", CoordinatorLayout.class);
        // Only the click is bound here, so the view is cast to nothing and stored in no activity
        // field.
        view = Utils.findRequiredView(source, R.id.tv_send_topic, "method 'onViewClicked'");
        sendTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before any field is touched, so a second unbind fails at
        // the null check instead of running again.
        TopicDetailPostListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBgBlur = null;
        target.titleBack = null;
        target.titleInfo = null;
        target.rlTitle = null;
        target.ivTopic = null;
        target.tvTopicName = null;
        target.tvTopicAttetionNum = null;
        target.tvTopicParticipateNum = null;
        target.tvAttention = null;
        target.collToolbar = null;
        target.tabLayout = null;
        target.appbarLayout = null;
        target.viewPager = null;
        target.coordinator = null;

        // The three listeners are reset before the references are dropped, because these views
        // stay in the layout after unbinding.
        titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        titleBackView = null;
        attentionView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        attentionView = null;
        sendTopicView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        sendTopicView = null;
    }
}
