/*
 * Shows a paged list of users from PersonListPresenter.getFollowList, filtered by the type, user
 * id and name passed to newInstance, with a follow button on each row. The presenter reports back
 * through the PersonListContract.View methods: setFollowList for a page of rows, setFollow for a
 * changed follow state, and onComplete to end the spinners and the loading dialog. A follow tap
 * records the row in mPosition so setFollow can update that row when the presenter answers.
 * Pull-to-refresh resets mPage to 1, and load-more raises it before each fetch.
 */
package com.mivonia.lolita.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.IssuedPersonBean;
import com.mivonia.lolita.mode.contract.PersonListContract;
import com.mivonia.lolita.mode.presenter.PersonListPresenter;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.UserUtil;
import com.mivonia.lolita.view.round.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

//关注/粉丝列表
public class PersonListFragment extends BaseFragment<PersonListPresenter> implements PersonListContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private int mPage = 1;
    /**
     * Read from the arguments in initView and passed unchanged to getFollowList; each number
     * defaults to 0 when no arguments were set.
     */
    private int mType, mUserId;
    private String mName;
    private PersonListAdapter personListAdapter;
    private List<IssuedPersonBean.ListBean> mList = new ArrayList<>();
    /**
     * Shown while a follow or unfollow request is pending and dismissed in onComplete.
     */
    private LoadingDialog mLoadingDialog;

    private static final String TYPE = "type";
    private static final String USERID = "userid";
    private static final String NAME = "name";
    /**
     * Row whose follow request is pending; setFollow writes the result into this row, so it is set
     * before the presenter call.
     */
    private int mPosition;

    public static PersonListFragment newInstance(int Type, int Userid, String Name) {
        PersonListFragment fragment = new PersonListFragment();
        Bundle args = new Bundle();
        args.putInt(TYPE, Type);
        args.putInt(USERID, Userid);
        args.putString(NAME, Name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView) {
        showLoading(refreshLayout);
        // The presenter is created here, so initData cannot run before initView.
        mPresenter = new PersonListPresenter();
        mLoadingDialog = new LoadingDialog(mContext);

        if (getArguments() != null) {
            mType = getArguments().getInt(TYPE, 0);
            mUserId = getArguments().getInt(USERID, 0);
            mName = getArguments().getString(NAME);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        personListAdapter = new PersonListAdapter(mList);
        recyclerView.setAdapter(personListAdapter);
        // A row tap and an avatar tap both open the user's home page, keyed by nickname rather
        // than member id.
        personListAdapter.setOnItemClickListener((adapter, view, position) -> {
            startPersonHome(mList.get(position).getUser().getMember_nickname());
        });

        personListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_item_guanzhu://关注
                    // Logged-out users are sent to login, and no follow request is made.
                    if (!App.isLogin()) {
                        startLogin();//去登录界面
                    } else {
                        mPosition = position;
                        mLoadingDialog.show();
                        // State 1 is drawn as "+关注" (not followed), so it sends an add; every
                        // other state is drawn as already followed and sends a delete.
                        if (mList.get(position).getUser().getFollow() == 1) {
                            mPresenter.getFollowAdd((int) mList.get(position).getUser().getMember_id());
                        } else {
                            mPresenter.getFollowDel((int) mList.get(position).getUser().getMember_id());
                        }
                    }
                    break;
                case R.id.riv_item_head://头像
                    startPersonHome(mList.get(position).getUser().getMember_nickname());
                    break;
            }
        });


        // Refresh restarts at page 1, and setFollowList then clears the old rows before adding the
        // new ones.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            mPage = 1;
            initData();
        });
        // Load-more raises the page before fetching; nothing in this file lowers it again when a
        // request fails.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            mPage += 1;
            initData();
        });
    }

    @Override
    protected void initData() {
        // Passes the type, user id, name and current page straight to the presenter.
        mPresenter.getFollowList(mType, mUserId, mName, mPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_list;
    }

    @Override
    public void setFollowList(List<IssuedPersonBean.ListBean> data) {
        // An empty first page shows the empty state; an empty later page marks the end and
        // disables further load-more.
        if (data.isEmpty()) {
            if (mPage == 1) {
                showEmpty();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Only page 1 discards the old rows; later pages append to mList.
            if (mPage == 1)
                mList.clear();
            mList.addAll(data);
            // setNewData receives mList itself, the list the adapter was built on, so this call
            // mainly refreshes the display after the add.
            personListAdapter.setNewData(mList);
        }
    }

    @Override
    public void setFollow(int follow) {
        // Stores the new state in the row from the last follow tap; the rebind then redraws that
        // row's button from this value.
        mList.get(mPosition).getUser().setFollow(follow);
        personListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
        // Stops both the refresh and load-more animations without tracking which one started, and
        // hides the loading dialog if it exists.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    class PersonListAdapter extends BaseQuickAdapter<IssuedPersonBean.ListBean, BaseViewHolder> {
        public PersonListAdapter(@Nullable List<IssuedPersonBean.ListBean> data) {
            super(R.layout.adapter_person_list, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, IssuedPersonBean.ListBean item) {
            RoundedImageView rivHead = (RoundedImageView) holder.getView(R.id.riv_item_head);
            ImageView ivFrame = (ImageView) holder.getView(R.id.iv_item_frame);
            ImageView ivAuth = (ImageView) holder.getView(R.id.iv_item_auth);
            // The frame overlay appears only when a frame image URL is present and is hidden
            // otherwise, so a recycled row does not keep an old frame.
            if (!TextUtils.isEmpty(item.getUser().getFrame_image())) {
                ivFrame.setVisibility(View.VISIBLE);
                GlideAppUtil.loadImage(mContext, item.getUser().getFrame_image(), 0, ivFrame);
            } else {
                ivFrame.setVisibility(View.GONE);
            }
            // The avatar falls back to the default head image, and UserUtil picks the auth badge
            // from the auth level and auth image.
            GlideAppUtil.loadImage(mContext, item.getUser().getMember_avatar(), R.mipmap.default_head, rivHead);
            UserUtil.setUserAuth(mContext, item.getUser().getMember_auth(), item.getUser().getAuth_image(), ivAuth);
            holder.setText(R.id.tv_item_name, item.getUser().getMember_nickname());
            // A nonzero member_auth with a non-empty auth_desc shows auth_desc. A member_auth of 0
            // shows the signature even if auth_desc has text.
            if (item.getUser().getMember_auth() != 0 && !TextUtils.isEmpty(item.getUser().getAuth_desc())) {
                holder.setText(R.id.tv_item_desc, item.getUser().getAuth_desc());
            } else {
                holder.setText(R.id.tv_item_desc, item.getUser().getMember_signature());
            }

            TextView tvGuanzhu = (TextView) holder.getView(R.id.tv_item_guanzhu);
            // The row for the logged-in user hides the follow button, so users cannot follow
            // themselves from this list.
            if (item.getUser().getMember_id() == App.getLoginUserId()) {
                tvGuanzhu.setVisibility(View.GONE);
            } else {
                tvGuanzhu.setVisibility(View.VISIBLE);
                // State 1 gives an unselected "+关注", state 2 a selected "已关注", and any other value
                // a selected "已互关".
                if (item.getUser().getFollow() == 1) {
                    tvGuanzhu.setSelected(false);
                    tvGuanzhu.setText("+关注");
                } else if (item.getUser().getFollow() == 2) {
                    tvGuanzhu.setSelected(true);
                    tvGuanzhu.setText("已关注");
                } else {
                    tvGuanzhu.setSelected(true);
                    tvGuanzhu.setText("已互关");
                }
            }

            // Registers both views with the adapter so that taps on them reach the item child
            // click listener set in initView.
            holder.addOnClickListener(R.id.tv_item_guanzhu);
            holder.addOnClickListener(R.id.riv_item_head);
        }
    }
}
