/*
 * Binds the views of SingleProductDetailActivity's layout into the activity's fields and sends
 * clicks on eight of them to the activity's onViewClicked. The constructor either takes an
 * explicit root view or uses the activity's window decor view, and it looks up every id as a
 * required view. The eight clickable views are also kept in this object's own fields, so that
 * unbind can detach their listeners after it has cleared the activity's fields. unbind works only
 * once: it nulls target first, and a second call throws.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mivonia.lolita.R;
import com.mivonia.lolita.view.SlidingTabLayout;
import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class SingleProductDetailActivity_ViewBinding implements Unbinder {
   /**
    * Activity that receives the bound views. unbind sets this to null, which is how a repeated
    * unbind call is detected.
    */
   private SingleProductDetailActivity target;
   /**
    * This field and the seven below it each hold a clickable view independently of the activity's
    * fields, so the listener can still be replaced after those fields are nulled.
    */
   private View view7f0901b3;
   private View view7f090526;
   private View view7f090212;
   private View view7f0902c8;
   private View view7f0901db;
   private View view7f090297;
   private View view7f0904dc;
   private View view7f090233;

   @UiThread
   public SingleProductDetailActivity_ViewBinding(SingleProductDetailActivity activity) {
      // Uses the window decor view as the search root, so every id below must already be present
      // in the activity's content when this runs.
      this(activity, activity.getWindow().getDecorView());
   }

   @UiThread
   public SingleProductDetailActivity_ViewBinding(final SingleProductDetailActivity target, View source) {
      this.target = target;
      View view;
      // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
      // missing or the view has another type. A layout change that drops or retypes one of these
      // views therefore fails here, not later with a null.
      target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
      // Clickable views are found and cast in two steps so the uncast View can be stored and given
      // a listener. The description names both the field and the method for error messages.
      view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
      target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
      this.view7f0901b3 = view;
      // Every listener in this constructor forwards to the same onViewClicked, so the activity
      // must tell the source apart by the clicked view's id. The debouncing base class ignores
      // clicks that arrive, on this or any other debounced view, before the runnable it posts
      // re-enables clicking.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onViewClicked'");
      target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", TextView.class);
      this.view7f090526 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
      view = Utils.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
      target.ivLike = Utils.castView(view, R.id.iv_like, "field 'ivLike'", BLImageView.class);
      this.view7f090212 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
      target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
      // The like icon and its enclosing layout are separately clickable and reach the same
      // handler. The buy icon and buy layout below work the same way.
      view = Utils.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onViewClicked'");
      target.llLike = Utils.castView(view, R.id.ll_like, "field 'llLike'", BLLinearLayout.class);
      this.view7f0902c8 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onViewClicked'");
      target.ivBuy = Utils.castView(view, R.id.iv_buy, "field 'ivBuy'", BLImageView.class);
      this.view7f0901db = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
      target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
      view = Utils.findRequiredView(source, R.id.ll_buy, "field 'llBuy' and method 'onViewClicked'");
      target.llBuy = Utils.castView(view, R.id.ll_buy, "field 'llBuy'", BLLinearLayout.class);
      this.view7f090297 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      // The containers, tab layout, toolbar, app bar, pager and refresh layout are bound as fields
      // only and get no listener.
      target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
      target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
      target.collToolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'collToolbar'", CollapsingToolbarLayout.class);
      target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
      target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
      // The back and share buttons also route to onViewClicked, so that method covers navigation
      // as well as the like and buy actions.
      view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
      target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
      this.view7f0904dc = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
      target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
      this.view7f090233 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
      target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // Copies target to a local and clears the field before any other work, so a second call sees
      // null and throws instead of touching the views again.
      SingleProductDetailActivity target = this.target;
      if (target != null) {
         this.target = null;
         // Nulls every bound field on the activity so the views can no longer be reached through
         // it.
         target.ivBg = null;
         target.iv = null;
         target.tvName = null;
         target.tvBrand = null;
         target.tvPrice = null;
         target.ivLike = null;
         target.tvLike = null;
         target.tvLikeNum = null;
         target.llLike = null;
         target.ivBuy = null;
         target.tvBuy = null;
         target.tvBuyNum = null;
         target.llBuy = null;
         target.rlContent = null;
         target.tablayout = null;
         target.collToolbar = null;
         target.appBarLayout = null;
         target.viewPager = null;
         target.titleBack = null;
         target.tvTitle = null;
         target.ivShare = null;
         target.rlTitle = null;
         target.refreshLayout = null;
         // Replaces each click listener, whose closure holds the activity, with whatever
         // getDotOnclickListener returns for null, then drops this object's reference to the view.
         this.view7f0901b3.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
         this.view7f0901b3 = null;
         this.view7f090526.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
         this.view7f090526 = null;
         this.view7f090212.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
         this.view7f090212 = null;
         this.view7f0902c8.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
         this.view7f0902c8 = null;
         this.view7f0901db.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
         this.view7f0901db = null;
         this.view7f090297.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
         this.view7f090297 = null;
         this.view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
         this.view7f0904dc = null;
         this.view7f090233.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
         this.view7f090233 = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
