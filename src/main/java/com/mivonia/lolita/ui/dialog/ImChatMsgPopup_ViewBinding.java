/*
 * Connects an ImChatMsgPopup to its layout. The constructor looks up three text views and two
 * plain views by id and stores them in the popup's fields. Clicks on the three text views reach
 * the popup's onClick through debouncing listeners. unbind reverses this once, so it must follow
 * construction and must not be called twice.
 */
package com.mivonia.lolita.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivonia.lolita.R;
import com.tendcloud.dot.DotOnclickListener;

public class ImChatMsgPopup_ViewBinding implements Unbinder {
	int _talking_data_codeless_plugin_modified;

	private ImChatMsgPopup target;

	/**
	 * Copies of the three clickable views, held here so unbind can still reach them after the
	 * popup's own fields are set to null.
	 */
	private View tv1ClickView;
	private View tv2ClickView;
	private View tv3ClickView;

	@UiThread
	public ImChatMsgPopup_ViewBinding(ImChatMsgPopup target) {
		// Uses the popup window's decor view as the root for every id lookup.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public ImChatMsgPopup_ViewBinding(final ImChatMsgPopup target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is absent, so a layout lacking any of these views
		// fails here instead of leaving a null field.
		view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onClick'");
		target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
		tv1ClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onClick'");
		target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
		tv2ClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onClick'");
		target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
		tv3ClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
		target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
	}

	@Override
	@CallSuper
	public void unbind() {
		ImChatMsgPopup target = this.target;
		// A second unbind call fails here, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tv1 = null;
		target.tv2 = null;
		target.tv3 = null;
		target.v1 = null;
		target.v2 = null;

		// Each view gets the listener returned for null before its reference is dropped, so the
		// old listener, which captures the popup, is detached.
		tv1ClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
		tv1ClickView = null;
		tv2ClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
		tv2ClickView = null;
		tv3ClickView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
		tv3ClickView = null;
	}
}
