/*
 * Connects the views of a details screen to the fields of a DetailsActivity and sends their clicks
 * to it. The constructor looks up each required view by resource id, casts it to its field's type,
 * and stores it in the activity. For each clickable view it installs a listener that calls
 * target.onClick(v), and it keeps that view in one of its own viewXXX fields. unbind() then uses
 * those same fields to replace the listeners and nulls every activity field. Call the constructor
 * once after the layout is inflated, and unbind() once when the activity no longer needs its
 * views.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.NineGridLayout;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.view.BLRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

/**
 * Binds views to the activity on creation and releases them in unbind(); an instance can be
 * unbound only once.
 */
public class DetailsActivity_ViewBinding implements Unbinder {
    int _talking_data_codeless_plugin_modified;
    /**
     * Holds the bound activity from construction until unbind(). unbind() sets it to null and uses
     * that null to detect a second call.
     */
    private DetailsActivity target;

    /**
     * This field and the other viewXXX fields each keep one view that got a click listener, so
     * unbind() can replace that listener later. Some, such as view1072, view90c and view90e,
     * belong to views with no matching activity field and exist only for this purpose.
     */
    private View view906;

    private View view909;

    private View view903;

    private View view908;

    private View view90d;

    private View view914;

    private View view910;

    private View view91a;

    private View view915;

    private View view1072;

    private View view905;

    private View view904;

    private View view90c;

    private View view90b;

    private View view90e;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window. The content view must already be set, or the first required lookup fails.
     */
    @UiThread
    public DetailsActivity_ViewBinding(DetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up every view under source and assigns it to the target. Each lookup is required: a
     * missing id or a view of the wrong class throws IllegalStateException, with the quoted
     * description naming the field or method. Binding therefore stops at the first missing view,
     * and later fields stay unset.
     */
    @UiThread
    public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the untyped lookup result while that view is
        // cast, stored and given a listener.
        View view;
        // findRequiredViewAsType does the lookup and the cast in one call. It is used for views
        // that need a field but no click handling.
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.ll_zan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'll_zan'", LinearLayout.class);
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        // Clickable views take a different path: they are looked up untyped, then cast with
        // castView. The description names both the field and onClick, so a failure message points
        // at both.
        view = Utils.findRequiredView(source, R.id.rl_title_user_info, "field 'rl_title_user_info' and method 'onClick'");
        target.rl_title_user_info = Utils.castView(view, R.id.rl_title_user_info, "field 'rl_title_user_info'", RelativeLayout.class);
        view906 = view;
        // Every listener in this constructor forwards to the same target.onClick(v), so the
        // activity must tell the views apart by v's id. DebouncingOnClickListener drops further
        // clicks until its re-enable, posted on the main thread, has run. This keeps a fast double
        // tap from firing onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.iv_title_avatar = Utils.findRequiredViewAsType(source, R.id.iv_title_avatar, "field 'iv_title_avatar'", RoundedImageView.class);
        target.iv_title_auth = Utils.findRequiredViewAsType(source, R.id.iv_title_auth, "field 'iv_title_auth'", ImageView.class);
        target.tv_title_name = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        target.tv_title_time = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tv_title_time'", TextView.class);
        target.tv_title_sign = Utils.findRequiredViewAsType(source, R.id.tv_title_sign, "field 'tv_title_sign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_item_header, "field 'rl_item_header' and method 'onClick'");
        target.rl_item_header = Utils.castView(view, R.id.rl_item_header, "field 'rl_item_header'", RelativeLayout.class);
        view909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id title_more is bound to the field titleMore, and the description uses the field
        // name. Renaming the field means updating this string and the unbind() line as well.
        view = Utils.findRequiredView(source, R.id.title_more, "field 'titleMore' and method 'onClick'");
        target.titleMore = Utils.castView(view, R.id.title_more, "field 'titleMore'", ImageView.class);
        view903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.llHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_home_item, "field 'llHomeItem'", LinearLayout.class);
        target.llItemContent = Utils.findRequiredViewAsType(source, R.id.ll_item_content, "field 'llItemContent'", LinearLayout.class);
        target.llConsult = Utils.findRequiredViewAsType(source, R.id.ll_consult, "field 'llConsult'", LinearLayout.class);
        target.tvConsultTitle = Utils.findRequiredViewAsType(source, R.id.tv_consult_title, "field 'tvConsultTitle'", TextView.class);
        target.llConsultContent = Utils.findRequiredViewAsType(source, R.id.ll_consult_content, "field 'llConsultContent'", LinearLayout.class);
        target.rivItemHead = Utils.findRequiredViewAsType(source, R.id.riv_item_head, "field 'rivItemHead'", RoundedImageView.class);
        target.ivItemFrame = Utils.findRequiredViewAsType(source, R.id.iv_item_frame, "field 'ivItemFrame'", ImageView.class);
        target.ivItemAuth = Utils.findRequiredViewAsType(source, R.id.iv_item_auth, "field 'ivItemAuth'", ImageView.class);
        target.tvItemSign = Utils.findRequiredViewAsType(source, R.id.tv_item_sign, "field 'tvItemSign'", TextView.class);
        target.ivItemJx = Utils.findRequiredViewAsType(source, R.id.iv_item_jx, "field 'ivItemJx'", ImageView.class);
        target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
        // tvItemCircle is both stored and clickable, so it is released in two places in unbind():
        // the field and view908.
        view = Utils.findRequiredView(source, R.id.tv_item_circle, "field 'tvItemCircle' and method 'onClick'");
        target.tvItemCircle = Utils.castView(view, R.id.tv_item_circle, "field 'tvItemCircle'", TextView.class);
        view908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvItemTime'", TextView.class);
        target.tvItemDesc = Utils.findRequiredViewAsType(source, R.id.tv_item_desc, "field 'tvItemDesc'", TextView.class);
        // The id gridLayout does not match the field name nineGridLayout. The layout must give
        // this id to a NineGridLayout, or the cast throws.
        target.nineGridLayout = Utils.findRequiredViewAsType(source, R.id.gridLayout, "field 'nineGridLayout'", NineGridLayout.class);
        target.rvSkirt = Utils.findRequiredViewAsType(source, R.id.rv_skirt, "field 'rvSkirt'", RecyclerView.class);
        target.rvConsultSkirt = Utils.findRequiredViewAsType(source, R.id.rv_consult_skirt, "field 'rvConsultSkirt'", RecyclerView.class);
        target.rlOperate = Utils.findRequiredViewAsType(source, R.id.rl_item_operate, "field 'rlOperate'", RelativeLayout.class);
        target.blrl_list_comment = Utils.findRequiredViewAsType(source, R.id.blrl_list_comment, "field 'blrl_list_comment'", BLRelativeLayout.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        // Sorting comments is handled by the activity's shared onClick, which must recognise the
        // id tv_comment_sort.
        view = Utils.findRequiredView(source, R.id.tv_comment_sort, "field 'tvCommentSort' and method 'onClick'");
        target.tvCommentSort = Utils.castView(view, R.id.tv_comment_sort, "field 'tvCommentSort'", TextView.class);
        view914 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        target.rvRec = Utils.findRequiredViewAsType(source, R.id.rv_rec, "field 'rvRec'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tvCommentMore' and method 'onClick'");
        target.tvCommentMore = Utils.castView(view, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
        view910 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The like icon is clickable, as are the collect icon and the zan container further down.
        // Each one keeps its own stored view for unbind().
        view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onClick'");
        target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", ImageView.class);
        view91a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_zan and tv_zan get no listener; taps on them reach onClick only through the blrl_zan
        // container when they fall inside it.
        target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
        target.tv_zan = Utils.findRequiredViewAsType(source, R.id.tv_zan, "field 'tv_zan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.blrl_zan, "field 'blrl_zan' and method 'onClick'");
        target.blrl_zan = Utils.castView(view, R.id.blrl_zan, "field 'blrl_zan'", BLRelativeLayout.class);
        view915 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onClick'");
        target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        view90d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivItemMore = Utils.findRequiredViewAsType(source, R.id.iv_item_more, "field 'ivItemMore'", ImageView.class);
        // The id tv_title_focus is bound to the field tvFocus; its click also goes to the shared
        // onClick.
        view = Utils.findRequiredView(source, R.id.tv_title_focus, "field 'tvFocus' and method 'onClick'");
        target.tvFocus = Utils.castView(view, R.id.tv_title_focus, "field 'tvFocus'", TextView.class);
        view90b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rv_zan_avatar_list = Utils.findRequiredViewAsType(source, R.id.rv_zan_avatar_list, "field 'rv_zan_avatar_list'", RecyclerView.class);
        target.rv_look_avatar_list = Utils.findRequiredViewAsType(source, R.id.rv_look_avatar_list, "field 'rv_look_avatar_list'", RecyclerView.class);
        // bltv_zan_num is cast to TextView, not a more specific class, so any TextView subclass
        // with this id passes the cast.
        view = Utils.findRequiredView(source, R.id.bltv_zan_num, "field 'bltv_zan_num' and method 'onClick'");
        target.bltv_zan_num = Utils.castView(view, R.id.bltv_zan_num, "field 'bltv_zan_num'", TextView.class);
        view905 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Pairs with bltv_zan_num above: both count views are clickable, and each is stored
        // separately, in view905 and view904.
        view = Utils.findRequiredView(source, R.id.bltv_look_num, "field 'bltv_look_num' and method 'onClick'");
        target.bltv_look_num = Utils.castView(view, R.id.bltv_look_num, "field 'bltv_look_num'", TextView.class);
        view904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
        // Bound with plain findRequiredView and no cast, so any View class with this id is
        // accepted.
        target.view_recommend = Utils.findRequiredView(source, R.id.view_recommend, "field 'view_recommend'");
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        // These last three views need only click handling. Their lookups are still required, so a
        // layout without title_back, tv_send_comment or iv_share fails here.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view1072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_comment, "method 'onClick'");
        view90c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
        view90e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called at most once. Until it runs, the listeners hold a reference to the activity
     * through the captured target.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so the null check and the clearing work on the same
        // reference.
        DetailsActivity target = this.target;
        // A second call finds target null and throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so even a failure later in this method leaves the
        // binding marked as cleared.
        this.target = null;

        // After this block every bound activity field is null. Any activity code that touches
        // these views after unbind() gets a NullPointerException.
        target.ll_root = null;
        target.ll_zan = null;
        target.titleInfo = null;
        target.rl_title_user_info = null;
        target.iv_title_avatar = null;
        target.iv_title_auth = null;
        target.tv_title_name = null;
        target.tv_title_time = null;
        target.tv_title_sign = null;
        target.rl_item_header = null;
        target.titleMore = null;
        target.scrollView = null;
        target.refreshLayout = null;
        target.llHomeItem = null;
        target.llItemContent = null;
        target.llConsult = null;
        target.tvConsultTitle = null;
        target.llConsultContent = null;
        target.rivItemHead = null;
        target.ivItemFrame = null;
        target.ivItemAuth = null;
        target.tvItemSign = null;
        target.ivItemJx = null;
        target.tvItemName = null;
        target.tvItemCircle = null;
        target.tvItemTime = null;
        target.tvItemDesc = null;
        target.nineGridLayout = null;
        target.rvSkirt = null;
        target.rvConsultSkirt = null;
        target.rlOperate = null;
        target.blrl_list_comment = null;
        target.tvCommentNum = null;
        target.tvCommentSort = null;
        target.rvComment = null;
        target.rvRec = null;
        target.tvCommentMore = null;
        target.ivLike = null;
        target.iv_zan = null;
        target.tv_zan = null;
        target.blrl_zan = null;
        target.ivCollect = null;
        target.ivItemMore = null;
        target.tvFocus = null;
        target.rv_zan_avatar_list = null;
        target.rv_look_avatar_list = null;
        target.bltv_zan_num = null;
        target.bltv_look_num = null;
        target.tv_recommend = null;
        target.view_recommend = null;
        target.rl_bottom = null;

        // Replaces each stored view's listener with the result of
        // DotOnclickListener.getDotOnclickListener(null), so the debouncing listeners that capture
        // target no longer stay attached. Each stored view is then nulled. This order must hold:
        // setting a field to null before its call would throw NullPointerException.
        view906.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view906 = null;
        view909.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view909 = null;
        view903.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view903 = null;
        view908.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view908 = null;
        view914.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view914 = null;
        view910.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view910 = null;
        view91a.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view91a = null;
        view915.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view915 = null;
        view90d.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view90d = null;
        view90b.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view90b = null;
        view905.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view905 = null;
        view904.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view904 = null;
        // The views bound only for clicks are released the same way as the others. Without this,
        // the back, send and share listeners would keep referring to the activity.
        view1072.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view1072 = null;
        view90c.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view90c = null;
        view90e.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        view90e = null;
    }
}
