/*
 * Binds SkirtBrandSearchActivity's search field, list, side bar and loading container, taking them
 * from the activity's decor view or from a given root. It also routes title_back clicks to the
 * activity's onClick through a debouncing listener. unbind clears those fields and detaches the
 * listener, and a second call throws.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.WaveSideBar;
import com.noober.background.view.BLEditText;
import com.tendcloud.dot.DotOnclickListener;

public class SkirtBrandSearchActivity_ViewBinding implements Unbinder {
   private SkirtBrandSearchActivity target;
   /**
    * Kept so unbind can detach the back button's listener, since title_back has no field on the
    * activity.
    */
   private View view7f0904dc;

   @UiThread
   public SkirtBrandSearchActivity_ViewBinding(SkirtBrandSearchActivity activity) {
      this(activity, activity.getWindow().getDecorView());
   }

   @UiThread
   public SkirtBrandSearchActivity_ViewBinding(final SkirtBrandSearchActivity target, View source) {
      this.target = target;
      target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", BLEditText.class);
      target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
      target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
      // The description names only the method because title_back is bound for clicks alone. The
      // lookup still throws if the layout lacks the view.
      View view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
      this.view7f0904dc = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      SkirtBrandSearchActivity target = this.target;
      // Clearing target first makes any repeated unbind call fail with IllegalStateException.
      if (target != null) {
         this.target = null;
         target.etSearch = null;
         target.recyclerView = null;
         target.sideBar = null;
         target.rlLoading = null;
         // Swaps in whatever getDotOnclickListener returns for null, releasing the listener that
         // holds the activity.
         this.view7f0904dc.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
         this.view7f0904dc = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
