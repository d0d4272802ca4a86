/*
 * Shows a brand's comments one page at a time, sorted by heat or by time. Arguments hold the brand
 * name and id. initData fetches page mPage of sort type mType. setData replaces the rows on page 1
 * and appends them on later pages, then advances mPage. Both load-more and re-sorting go through
 * initData. After every fetch, initRefreshState stops the load-more spinner and calls the hosting
 * BrandDetailActivity. The showError and showEmpty overrides show a full-page state only while no
 * rows are loaded. Rows support opening replies, toggling a like and opening the author's page.
 */
package com.mivonia.lolita.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.ServerApi;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.bean.PostLikeBean;
import com.mivonia.lolita.mode.bean.SkirtCommentBean;
import com.mivonia.lolita.mode.bean.SkirtCommentListBean;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.ui.activity.BrandDetailActivity;
import com.mivonia.lolita.ui.activity.SkirtCommentDetailActivity;
import com.mivonia.lolita.ui.adapter.SkirtCommentAdapter;
import com.mivonia.lolita.ui.dialog.DetailsCommentPopup;
import com.mivonia.lolita.utils.SystemUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

//品牌评论
public class BrandCommentListFragment extends BaseFragment {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.tv_comment_sort)
	TextView tvCommentSort;
	@BindView(R.id.card_root)
	CardView cardRoot;

	private SkirtCommentAdapter mAdapter;
	private String mBrandName;
	private int mBrandId;
	private ArrayList<SkirtCommentBean> mList = new ArrayList<>();
	/**
	 * Next page to request; when it is 1, the reply replaces the list instead of extending it.
	 */
	int mPage = 1;

	private int mType = 1;//评论类型，1热门2时间

	/**
	 * Packs the brand name and id into the arguments that initView reads back.
	 */
	public static BrandCommentListFragment getInstance(String name, int id) {
		BrandCommentListFragment fragment = new BrandCommentListFragment();
		Bundle bundle = new Bundle();
		bundle.putString("bundle_brand_name", name);
		bundle.putInt("bundle_brand_id", id);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_brand_comment_layout;
	}

	@Override
	protected void initView(View view) {
		// The loading view covers cardRoot until setData or an error swaps it for another state.
		showLoading(cardRoot);
		mBrandName = getArguments().getString("bundle_brand_name");
		mBrandId = getArguments().getInt("bundle_brand_id", 0);

		// Load-more just calls initData again; mPage has already moved past the last page
		// received.
		refreshLayout.setOnLoadMoreListener(refreshLayout -> {
			initData();
		});
		initRv();
	}

	private void initRv() {
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mAdapter = new SkirtCommentAdapter(mList);
		mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
			switch (view.getId()) {
				case R.id.ll_item_reply:
					Intent detailIntent = new Intent(mContext, SkirtCommentDetailActivity.class);
					detailIntent.putExtra("comment_id", mList.get(position).getId());
					startActivity(detailIntent);
					break;
				case R.id.tv_item_praise://点赞
					if (!App.isLogin()) {
						startLogin();
						return;
					}
					// The request goes out and the row changes before any reply arrives. For
					// example, is_praise 0 with praise_num 5 becomes 1 and 6, and tapping again
					// gives 0 and 5. A failed request only shows a toast or is ignored, so the
					// local count is not rolled back.
					commentPraise(mList.get(position).getId());
					TextView praise = view.findViewById(R.id.tv_item_praise);

					if (mList.get(position).getIs_praise() == 0) {
						mList.get(position).setIs_praise(1);
						mList.get(position).setPraise_num(mList.get(position).getPraise_num() + 1);
						SystemUtil.setTextViewLeftDrawable(praise, R.mipmap.ic_skirt_detail_dislike);
					} else {
						mList.get(position).setIs_praise(0);
						mList.get(position).setPraise_num(mList.get(position).getPraise_num() - 1);
						SystemUtil.setTextViewLeftDrawable(praise, R.mipmap.ic_skirt_detail_like);
					}
					praise.setText("" + mList.get(position).getPraise_num());
					SystemUtil.setLikeAnimation(mContext, praise);
					// This rebinds every row, on top of the direct edits to the tapped view just
					// above.
					mAdapter.notifyDataSetChanged();
					break;
				case R.id.rl_item_header:
					// Only authors whose user_from is "local" open a person page; any other value
					// shows a toast.
					if ("local".equals(mList.get(position).getUser_from())){
						startPersonHome(mList.get(position).getUsername());
					}else {
						ToastUtils.showShort("暂无此用户");
					}
					break;
			}
		});
		recyclerView.setAdapter(mAdapter);
	}

	private void commentPraise(int id) {
		ServerApi.getSkirtCommentPraise(id).subscribe(new Observer<HttpResponse<PostLikeBean>>() {
			@Override
			public void onSubscribe(Disposable d) {

			}

			@Override
			public void onNext(HttpResponse<PostLikeBean> value) {
				// A successful reply is ignored, because the row was already updated locally.
				if (value.getCode() != Constant.CODE_SUC) {
					ToastUtils.showShort("" + value.getMessage());
				}
			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onComplete() {

			}
		});
	}

	@Override
	protected void initData() {
		// The reply goes to setData; afterwards onComplete or showError run initRefreshState.
		ServerApi.getBrandCommentList(mBrandName, mBrandId, mPage, mType)
				.compose(bindToLife())
				.subscribe(new Observer<HttpResponse<SkirtCommentListBean>>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onNext(HttpResponse<SkirtCommentListBean> value) {
						setData(value);
					}

					@Override
					public void onError(Throwable e) {
						showError();
					}

					@Override
					public void onComplete() {
						initRefreshState();
					}
				});
	}

	/**
	 * Example: with 10 rows loaded and mPage 2, a page of 20 is inserted at positions 10 to 29 and
	 * mPage becomes 3. An empty reply on page 1 shows the empty view, and an empty reply on a
	 * later page marks that there is no more data. A non-success code calls showEmpty, which
	 * leaves loaded rows in place.
	 */
	private void setData(HttpResponse<SkirtCommentListBean> response) {
		if (response.getCode() == Constant.CODE_SUC) {
			showSuccess();
			if (response.getResult() != null && response.getResult().getList() != null &&
					!response.getResult().getList().isEmpty()) {
				if (mPage == 1) {
					mList.clear();
					mList.addAll(response.getResult().getList());
					mAdapter.notifyDataSetChanged();
				} else {
					int i = mList.size();
					mList.addAll(response.getResult().getList());
					// Every row of the page is reported as inserted at the old end.
					mAdapter.notifyItemRangeInserted(i, mList.size() - i);
				}
				mPage++;
			} else {
				if (mPage == 1) {  //没数据展示缺省页
					showEmpty();
				} else { //没有更多数据了
					refreshLayout.finishLoadMoreWithNoMoreData();
				}
			}
		} else {
			showEmpty();
		}
	}

	@Override
	public void showError() {
		// The spinner and the host are reset even when rows are kept. The full-page error appears
		// only with an empty list.
		initRefreshState();
		if (mList.isEmpty()) {
			super.showError();
		}
	}

	/**
	 * The host is cast to BrandDetailActivity, so this fragment only works inside that activity.
	 * The isAdded check skips the call once the fragment is detached.
	 */
	private void initRefreshState() {
		if (refreshLayout != null && refreshLayout.getState() == RefreshState.Loading) {
			refreshLayout.finishLoadMore();
		}
		if (getActivity() != null && isAdded()) {
			((BrandDetailActivity) getActivity()).initRefresh();
		}
	}

	@Override
	public void showEmpty() {
		if (mList.isEmpty()) {
			super.showEmpty();
		} else {
			// With rows already loaded, an empty result becomes the end-of-list footer instead.
			refreshLayout.finishLoadMoreWithNoMoreData();
		}
	}


	@OnClick(R.id.tv_comment_sort)
	public void onViewClicked() {
		// The popup receives the sort type that is not current. Picking 2 sets mType to 1 and
		// picking anything else sets 2, and the label is updated to match.
		DetailsCommentPopup popup = new DetailsCommentPopup(mContext, mType == 1 ? 2 : 1)
				.anchorView(tvCommentSort)  //依附于哪个控件下方
				.offset(-10, 5)                    //相对于控件向下偏移
				.gravity(Gravity.BOTTOM);
		popup.setPopupCommentListener(type -> {
			if (type == 2) {
				tvCommentSort.setText("按热度");
				mType = 1;
			} else {
				tvCommentSort.setText("按时间");
				mType = 2;
			}
			// A new sort starts at page 1 and clears the no-more flag so load-more works again.
			mPage = 1;
			refreshLayout.resetNoMoreData();
			initData();
		});
		popup.show();

	}


	/**
	 * Reloads page 1 of the current sort and clears any earlier end-of-list state.
	 */
	public void onRefresh() {
		mPage = 1;
		refreshLayout.resetNoMoreData();
		initData();
	}
}
