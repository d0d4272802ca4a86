/*
 * Connects RankingListIntelligenceAndWardrobeActivity's fields to the views under a root view and
 * routes clicks on the back button and the three podium avatars to target.onViewClicked. The
 * one-argument constructor uses the window's decor view as that root. The four clickable views are
 * kept in fields so unbind can replace their listeners after clearing every view field on the
 * target. unbind works only once; a second call throws.
 */
package com.mivonia.lolita.main.intelligence.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

import net.grobas.view.PolygonImageView;

public class RankingListIntelligenceAndWardrobeActivity_ViewBinding implements Unbinder {
  int _talking_data_codeless_plugin_modified;
  /**
   * Non-null only while bound; unbind clears it and uses it to detect a second call.
   */
  private RankingListIntelligenceAndWardrobeActivity target;

  /**
   * The clickable views, held only so unbind can reach them once the target's fields are null.
   */
  private View titleBackView;
  private View ivAvatar1View;
  private View ivAvatar2View;
  private View ivAvatar3View;

  @UiThread
  public RankingListIntelligenceAndWardrobeActivity_ViewBinding(
      RankingListIntelligenceAndWardrobeActivity target) {
    // The decor view holds the whole window, so every id in the activity layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankingListIntelligenceAndWardrobeActivity_ViewBinding(
      final RankingListIntelligenceAndWardrobeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the given class; the quoted text names the
    // field in that error.
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'",
        LinearLayout.class);
    // The back button is both a field and a click source, so it is found once and then cast, and
    // the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not finish the
    // activity or open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the one handler, which tells the views apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'",
        TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'",
        RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar1, "field 'ivAvatar1' and method 'onViewClicked'");
    target.ivAvatar1 = Utils.castView(view, R.id.iv_avatar1, "field 'ivAvatar1'", PolygonImageView.class);
    ivAvatar1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvClothesNum1 = Utils.findRequiredViewAsType(source, R.id.tv_clothes_num1, "field 'tvClothesNum1'", TextView.class);
    target.llTop1 = Utils.findRequiredViewAsType(source, R.id.ll_top1, "field 'llTop1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar2, "field 'ivAvatar2' and method 'onViewClicked'");
    target.ivAvatar2 = Utils.castView(view, R.id.iv_avatar2, "field 'ivAvatar2'", PolygonImageView.class);
    ivAvatar2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvClothesNum2 = Utils.findRequiredViewAsType(source, R.id.tv_clothes_num2, "field 'tvClothesNum2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar3, "field 'ivAvatar3' and method 'onViewClicked'");
    target.ivAvatar3 = Utils.castView(view, R.id.iv_avatar3, "field 'ivAvatar3'", PolygonImageView.class);
    ivAvatar3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvClothesNum3 = Utils.findRequiredViewAsType(source, R.id.tv_clothes_num3, "field 'tvClothesNum3'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon1, "field 'ivIcon1'", ImageView.class);
    target.ivIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_icon2, "field 'ivIcon2'", ImageView.class);
    target.ivIcon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'ivIcon3'", ImageView.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingListIntelligenceAndWardrobeActivity target = this.target;
    // A repeated unbind fails here instead of setting the target's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity drop its references to the views after unbind.
    target.llLoading = null;
    target.titleBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivAvatar1 = null;
    target.tvName1 = null;
    target.tvClothesNum1 = null;
    target.llTop1 = null;
    target.ivAvatar2 = null;
    target.tvName2 = null;
    target.tvClothesNum2 = null;
    target.ivAvatar3 = null;
    target.tvName3 = null;
    target.tvClothesNum3 = null;
    target.rv = null;
    target.ivIcon1 = null;
    target.ivIcon2 = null;
    target.ivIcon3 = null;
    target.rlBg = null;

    // Replaces the listener that called target.onViewClicked, then drops the view reference.
    titleBackView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    titleBackView = null;
    ivAvatar1View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivAvatar1View = null;
    ivAvatar2View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivAvatar2View = null;
    ivAvatar3View.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
    ivAvatar3View = null;
  }
}
