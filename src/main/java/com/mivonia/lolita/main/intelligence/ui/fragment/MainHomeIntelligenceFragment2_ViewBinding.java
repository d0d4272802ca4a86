/*
 * Connects MainHomeIntelligenceFragment2's view fields to views in its inflated layout. Six of
 * those views also get click listeners that forward to onViewClicked. The constructor fills in all
 * fifteen fields and keeps the six clickable views so that unbind can detach their listeners.
 * unbind clears the fields and listeners and can run only once per binding.
 */
package com.mivonia.lolita.main.intelligence.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.dot.DotOnclickListener;

public class MainHomeIntelligenceFragment2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; a null value marks the binding as already
     * cleared.
     */
    private MainHomeIntelligenceFragment2 target;

    /**
     * The six views whose listeners call into target; they are held here only so unbind can
     * replace those listeners.
     */
    private View viewTvSearch;
    private View viewTvReturnPicWb;
    private View viewLlStoreType;
    private View viewLlIntelligence;
    private View viewLlNewGoods;
    private View viewLlDate;

    /**
     * Must run on the main thread, since it looks up views and sets listeners on them.
     */
    @UiThread
    public MainHomeIntelligenceFragment2_ViewBinding(MainHomeIntelligenceFragment2 target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing from source or the
        // view has the wrong type; the quoted text names the field in that error.
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.cardView_pic = Utils.findRequiredViewAsType(source, R.id.cardView_pic, "field 'cardView_pic'", CardView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        View view;
        // The view is looked up once and used for both the field cast and the click listener, so
        // the two always refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", BLTextView.class);
        viewTvSearch = view;
        // Butter Knife's debouncing listener drops a repeat click that arrives while a previous
        // one is still being handled, then passes the view on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        // Follows the same pattern as tv_search: look up, cast into the field, keep the view for
        // unbind, and attach a debounced forwarder.
        view = Utils.findRequiredView(source, R.id.tv_return_pic_wb, "field 'tvReturnPicWb' and method 'onViewClicked'");
        target.tvReturnPicWb = Utils.castView(view, R.id.tv_return_pic_wb, "field 'tvReturnPicWb'", TextView.class);
        viewTvReturnPicWb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", BLLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_store_type, "field 'llStoreType' and method 'onViewClicked'");
        target.llStoreType = Utils.castView(view, R.id.ll_store_type, "field 'llStoreType'", BLLinearLayout.class);
        viewLlStoreType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_intelligence, "field 'llIntelligence' and method 'onViewClicked'");
        target.llIntelligence = Utils.castView(view, R.id.ll_intelligence, "field 'llIntelligence'", BLLinearLayout.class);
        viewLlIntelligence = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_new_goods, "field 'llNewGoods' and method 'onViewClicked'");
        target.llNewGoods = Utils.castView(view, R.id.ll_new_goods, "field 'llNewGoods'", BLLinearLayout.class);
        viewLlNewGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
        target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", BLLinearLayout.class);
        viewLlDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Subclasses overriding this must call super, or the fields and listeners below would stay
     * attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainHomeIntelligenceFragment2 target = this.target;
        // A second call finds target already null and throws, so unbind is one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding holds no reference to the fragment once
        // unbinding starts.
        this.target = null;

        // All fifteen fields set in the constructor are reset to null, which is why the fragment's
        // onDestroy checks viewFlipper for null.
        target.ll_content = null;
        target.cardView_pic = null;
        target.scrollView = null;
        target.tvSearch = null;
        target.viewFlipper = null;
        target.tv1 = null;
        target.tvReturnPicWb = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvEmpty = null;
        target.llAdd = null;
        target.llStoreType = null;
        target.llIntelligence = null;
        target.llNewGoods = null;
        target.llDate = null;

        // Replacing the listener removes the view's reference to the debouncing listener, which
        // captures target; the view reference is then dropped as well.
        viewTvSearch.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvSearch = null;
        viewTvReturnPicWb.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewTvReturnPicWb = null;
        viewLlStoreType.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewLlStoreType = null;
        viewLlIntelligence.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewLlIntelligence = null;
        viewLlNewGoods.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewLlNewGoods = null;
        viewLlDate.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        viewLlDate = null;
    }
}
