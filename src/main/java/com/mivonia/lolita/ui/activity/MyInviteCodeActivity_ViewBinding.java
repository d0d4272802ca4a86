/*
 * Fills MyInviteCodeActivity's view fields by id from a source view and routes clicks on the copy
 * icon, share button and back button to its onClick. Utils.findRequiredView and castView throw
 * when an id is absent or the view has the wrong type, so a layout mismatch fails here, not later.
 * The three clicked views are kept so unbind can detach their listeners. unbind nulls every bound
 * field and may run only once.
 */
package com.mivonia.lolita.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public class MyInviteCodeActivity_ViewBinding implements Unbinder {
    private MyInviteCodeActivity target;

    /**
     * Held only so unbind can remove these views' click listeners.
     */
    private View view7f0901f6;
    private View view7f0904dc;
    private View view7f0906a6;

    @UiThread
    public MyInviteCodeActivity_ViewBinding(MyInviteCodeActivity target) {
        // The window's decor view is the search root, so every id must be inside this activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInviteCodeActivity_ViewBinding(final MyInviteCodeActivity target, View source) {
        this.target = target;

        View view;
        target.rlActivity = Utils.findRequiredViewAsType(source, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.titleInfo = Utils.findRequiredViewAsType(source, R.id.title_info, "field 'titleInfo'", TextView.class);
        target.tvShareMsg = Utils.findRequiredViewAsType(source, R.id.tv_share_msg, "field 'tvShareMsg'", TextView.class);
        target.rivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'rivHead'", RoundedImageView.class);
        target.tvNikename = Utils.findRequiredViewAsType(source, R.id.tv_nikename, "field 'tvNikename'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        // The description names both the field and the method, so the error for a missing view
        // says what needed it.
        view = Utils.findRequiredView(source, R.id.iv_invite_copy, "field 'ivInviteCopy' and method 'onClick'");
        // Checks the found view is an ImageView and throws with the description if not.
        target.ivInviteCopy = Utils.castView(view, R.id.iv_invite_copy, "field 'ivInviteCopy'", ImageView.class);
        view7f0901f6 = view;
        // The debouncing wrapper drops a click that comes too soon after another, then passes the
        // view on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivZxing = Utils.findRequiredViewAsType(source, R.id.iv_zxing, "field 'ivZxing'", ImageView.class);
        target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
        target.blInvite = Utils.findRequiredViewAsType(source, R.id.bl_invite, "field 'blInvite'", BLLinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", BLTextView.class);
        view7f0906a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button has no field; only its listener is bound, and the view is kept for
        // unbinding.
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onClick'");
        view7f0904dc = view;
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
        MyInviteCodeActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlActivity = null;
        target.rlTitle = null;
        target.titleInfo = null;
        target.tvShareMsg = null;
        target.rivHead = null;
        target.tvNikename = null;
        target.tvInviteCode = null;
        target.ivInviteCopy = null;
        target.ivZxing = null;
        target.tvUse = null;
        target.blInvite = null;
        target.tvShare = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listeners.
        view7f0901f6.setOnClickListener(null);
        view7f0901f6 = null;
        view7f0906a6.setOnClickListener(null);
        view7f0906a6 = null;
        view7f0904dc.setOnClickListener(null);
        view7f0904dc = null;
    }
}
