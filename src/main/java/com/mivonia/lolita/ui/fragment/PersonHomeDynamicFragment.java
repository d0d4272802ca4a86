/*
 * Shows one user's posts on their profile as a paged feed that loads more on demand, and lets the
 * viewer open, comment on, share, report, delete or request featuring for a post. newInstance
 * stores the target user id and name in the arguments, and initView reads them back and sets up
 * the presenter, list, listeners and scroll video handling. initData asks HomePresenter for page
 * mPage, and results come back through setHome, setCheckEssence and onComplete. mAllList is the
 * list given to the adapter at construction and again in setHome, and the click handlers,
 * event-bus handler and comment result handler all change it by position. A comment starts by
 * storing the tapped row in mCommentPosition, and onActivityResult reads that row back when the
 * comment screen returns.
 */
package com.mivonia.lolita.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseFragment;
import com.mivonia.lolita.mode.bean.ApplyChoicenessBean;
import com.mivonia.lolita.mode.bean.BaseCommentBean;
import com.mivonia.lolita.mode.bean.HomeBean;
import com.mivonia.lolita.mode.bean.HomeItemBean;
import com.mivonia.lolita.mode.bean.HomeResourcesBean;
import com.mivonia.lolita.mode.bean.ShareInfoBean;
import com.mivonia.lolita.mode.contract.HomeContract;
import com.mivonia.lolita.mode.presenter.HomePresenter;
import com.mivonia.lolita.ui.activity.SendCommentActivityNew;
import com.mivonia.lolita.ui.adapter.HomeAdapter;
import com.mivonia.lolita.ui.dialog.ApplyJxSelectDialog;
import com.mivonia.lolita.ui.dialog.ShareDialog;
import com.mivonia.lolita.ui.rvline.RvVerticalDivider;
import com.mivonia.lolita.utils.AutoPlayUtils;
import com.mivonia.lolita.utils.UserAnswerUtils;
import com.mivonia.lolita.utils.aop.MethodParamsAspect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class PersonHomeDynamicFragment extends BaseFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.recyclerView)

    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)

    SmartRefreshLayout refreshLayout;

    /**
     * Bundle keys written by newInstance and read back in initView.
     */
    public static final String TOUSERID = "to_userid";
    public static final String NAME = "name";
    /**
     * Static description of newInstance, built once in the static block, so each call can hand its
     * arguments to MethodParamsAspect.
     */
    private static final JoinPoint.StaticPart NEW_INSTANCE_JOIN_POINT;
    /**
     * Page number starting at 1. setHome treats page 1 as a full reload and clears the list, and
     * load-more increments this value before requesting.
     */
    private int mPage = 1;
    private List<HomeBean.DataBean> mAllList = new ArrayList<>();
    private HomeAdapter homeAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Row whose comment button was tapped, or -1 when no comment is pending; it is set before the
     * comment screen starts and reset after the result is applied.
     */
    private int mCommentPosition = -1;
    private int mToUserId;//当前用户id
    private String mName;

    static {
        Factory factory = new Factory("PersonHomeDynamicFragment.java", PersonHomeDynamicFragment.class);
        NEW_INSTANCE_JOIN_POINT = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "newInstance", "com.mivonia.lolita.ui.fragment.PersonHomeDynamicFragment",
                        "int:java.lang.String", "to_userid:name", "", "com.mivonia.lolita.ui.fragment.PersonHomeDynamicFragment"),
                69);
    }

    /**
     * Reports the two arguments to MethodParamsAspect through a join point with no this or target
     * object, because the method is static; it then creates the fragment and puts the id and name
     * in its arguments.
     */
    public static PersonHomeDynamicFragment newInstance(int toUserId, String name) {
        // 记录方法参数
        JoinPoint joinPoint = Factory.makeJP(NEW_INSTANCE_JOIN_POINT, null, null, Conversions.intObject(toUserId), name);
        MethodParamsAspect.aspectOf().onActivityMethodBefore(joinPoint);
        PersonHomeDynamicFragment fragment = new PersonHomeDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TOUSERID, toUserId);
        bundle.putString(NAME, name);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person_home_dynamic;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(View view) {
        // Keeps the loading state over the refresh layout until setHome switches to content or to
        // the empty view.
        showLoading(refreshLayout);
        // Without arguments, mToUserId stays 0 and mName stays null, and these values go into the
        // request and into the analytics labels.
        if (getArguments() != null) {
            mToUserId = getArguments().getInt(TOUSERID);
            mName = getArguments().getString(NAME);
        }

        mPresenter = new HomePresenter();
        mLinearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.addItemDecoration(new RvVerticalDivider(mContext, SizeUtils.dp2px(5), R.color.line));
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(300);
        animator.setRemoveDuration(300);
        recyclerView.setItemAnimator(animator);
        homeAdapter = new HomeAdapter(mAllList, mToUserId);
        homeAdapter.setFrom(51);
        recyclerView.setAdapter(homeAdapter);

        // Opens the post detail for the tapped row, based on that row's first content item. When
        // the item's first resource has type 2, it collects every row whose first resource is also
        // type 2, then looks for the tapped id among them. The tapped row is itself in that list,
        // so idIndex ends as its id: tapping id 57 opens 57. Other resource types, and rows with
        // no resources, open the item's id directly.
        homeAdapter.setOnItemClickListener((adapter, view1, position) -> {
            List<HomeItemBean> homeItemBeans1 = mAllList.get(position).getContent();
            HomeItemBean homeItemBean2 = homeItemBeans1.get(0);
            if (homeItemBean2.getResources() != null && !homeItemBean2.getResources().isEmpty()) {
                if (homeItemBean2.getResources().get(0).getType() == 2) {
                    List<HomeItemBean> idBeanList = new ArrayList<>();
                    for (int i = 0; i < mAllList.size(); i++) {
                        HomeItemBean homeItemBean1 = mAllList.get(i).getContent().get(0);
                        if (homeItemBean1 != null && !homeItemBean1.getResources().isEmpty()
                                && homeItemBean1.getResources().get(0).getType() == 2) {
                            idBeanList.add(homeItemBean1);
                        }
                    }
                    int idIndex = 0;
                    for (int i = 0; i < idBeanList.size(); i++) {
                        if (mAllList.get(position).getContent().get(0).getId() == idBeanList.get(i).getId()) {
                            idIndex = idBeanList.get(i).getId();
                            break;
                        }
                    }
                    startPostDetail(idIndex);
                } else {
                    startPostDetail(homeItemBean2.getId());
                }
            } else {
                startPostDetail(homeItemBean2.getId());
            }
            // Sends the analytics event after navigation, with the profile name in both the event
            // id and the label.
            TCAgent.onEvent(mContext, "个人主页-" + mName + "-点击内容", "个人主页-" + mName + "-点击内容");

        });

        homeAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            // Every child action works on the first content item of the tapped row.
            final HomeItemBean homeItemBean = homeAdapter.getData().get(position).getContent().get(0);
            switch (view12.getId()) {
                case R.id.rl_item_header:
                    startPersonHome(homeItemBean.getUser().getMember_nickname());
                    break;
                case R.id.iv_item_more:
                    final String[] stringItems ;
                    // The menu depends on whether the post's author is the logged-in user and
                    // whether that user is an admin. On their own post, users get apply-featured,
                    // report, delete and share, with manage first for admins. On another user's
                    // post they get share and report, with manage first for admins, so an admin
                    // sees 管理, 分享, 投诉.
                    if(homeItemBean.getUser().getMember_id()== App.getLoginUserId()
                            ){
                        if( App.mInitBean.getIs_admin() == 1){
                            stringItems= new String[]{"管理", "申请精选","投诉", "删除","分享"};
                        }
                        else{
                            stringItems= new String[]{ "申请精选","投诉", "删除","分享"};
                        }

                    }
                    else{
                        if( App.mInitBean.getIs_admin() == 1){
                            stringItems=new String[]{"管理","分享", "投诉"};
                        }
                        else{
                            stringItems=  new String[]{"分享", "投诉"};
                        }

                    }
                    final ActionSheetDialog dialog = new ActionSheetDialog(mContext, stringItems, null);
                    dialog.isTitleShow(false).show();
                    dialog.setOnOperItemClickL((parent, view1, mposition, id) -> {
                        // Menu entries are matched by their label rather than their index, because
                        // the same index means different labels in the four arrays.
                        if (stringItems[mposition].equals("申请精选")) {
                            mPresenter.getCheckEssence(homeItemBean.getId());
                        } else if (stringItems[mposition].equals("删除")) {
                            // Delete removes the row locally, then asks the server to delete the
                            // post, then animates the removal; position is the one captured when
                            // the menu opened.
                            mAllList.remove(position);
                            mPresenter.getDelPost(homeItemBean.getId());
                            homeAdapter.notifyItemRemoved(position);
                        } else if (stringItems[mposition].equals("投诉")) {
                            startComplain(1,homeItemBean.getId());
                        }else if (stringItems[mposition].equals("管理")) {
                            // Manage opens the admin page with this post's id appended as the
                            // post_id query value.
                            startWeb(URLConstans.ADMININDEX+"post_id="+homeItemBean.getId());
                        }else if (stringItems[mposition].equals("分享")) {
                            sharePost(homeItemBean);
                        }
                        dialog.dismiss();
                    });
                    break;
                case R.id.tv_item_comment:
                    // When commenting is not allowed, it returns before mCommentPosition is set,
                    // so no result is applied later.
                    if (!UserAnswerUtils.getInstance().canComment(mContext)) {
                        return;
                    }
                    mCommentPosition = position;
                    Intent intent = new Intent(mContext, SendCommentActivityNew.class);
                    intent.putExtra("FROM_TYPE", 1);
                    intent.putExtra("post_id", mAllList.get(position).getContent().get(0).getId());
                    intent.putExtra("to_userid", mAllList.get(position).getContent().get(0).getUser().getMember_id());
                    // Request code 100 is the one onActivityResult checks for.
                    startActivityForResult(intent, 100);
                    break;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // State 0 is the idle state, so the video in the visible range is started only
                // once scrolling stops.
                if (newState == 0) {
                    AutoPlayUtils.onScrollPlayVideo(recyclerView, R.id.videoplayer,
                            mLinearLayoutManager.findFirstVisibleItemPosition(), mLinearLayoutManager.findLastVisibleItemPosition());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical movement releases videos in the visible range, with 0.2 passed as
                // the float argument.
                if (dy != 0) {
                    AutoPlayUtils.onScrollReleaseAllVideos(mLinearLayoutManager.findFirstVisibleItemPosition(),
                            mLinearLayoutManager.findLastVisibleItemPosition(), (float) 0.2);
                }

            }
        });

        // Load-more requests the next page; because mPage is now above 1, setHome appends the rows
        // instead of replacing them.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            mPage++;
            initData();
        });


    }


    /**
     * Builds the share data and opens ShareDialog. Posts of type 2 use the attached share block
     * and return with no dialog when that block is missing. Other posts take the post text, the
     * author nickname, the first resource image and the share URL. They also add an
     * ApplyChoicenessBean card with the author and auth details.
     */
    private void sharePost(HomeItemBean homeItemBean) {
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        if(homeItemBean.getPost_type() == 2){
            if(homeItemBean.getShare() == null){
                return;
            }
            HomeItemBean.ShareBean shareBean = homeItemBean.getShare();
            shareInfoBean.setTitle(shareBean.getTitle());
            shareInfoBean.setContent(shareBean.getContent());
            shareInfoBean.setImage(shareBean.getImage());
            shareInfoBean.setLink(shareBean.getLink());
            shareInfoBean.setType(1);
        }else {
            shareInfoBean.setTitle(homeItemBean.getContent());
            shareInfoBean.setContent(homeItemBean.getUser().getMember_nickname());
            if(!homeItemBean.getResources().isEmpty()){
                shareInfoBean.setImage(homeItemBean.getResources().get(0).getSrc());
            }
            shareInfoBean.setLink(homeItemBean.getShareUrl());
            ApplyChoicenessBean bean = new ApplyChoicenessBean();
            bean.setType(1);
            bean.setHead(homeItemBean.getUser().getMember_avatar());
            bean.setName(homeItemBean.getUser().getMember_nickname());
            bean.setTitle(homeItemBean.getTitle());
            bean.setDesc(homeItemBean.getContent());
            if(!homeItemBean.getResources().isEmpty()){
                bean.setImgUrl(homeItemBean.getResources().get(0).getSrc());
                bean.setWidth(homeItemBean.getResources().get(0).getWidth());
                bean.setHeight(homeItemBean.getResources().get(0).getHeight());
            }

            bean.setUrl(homeItemBean.getShareUrl());
            bean.setMember_auth(homeItemBean.getUser().getMember_auth());
            bean.setAuth_image(homeItemBean.getUser().getAuth_image());
            bean.setAuth_desc(homeItemBean.getUser().getAuth_desc());
            shareInfoBean.setApplyChoicenessBean(bean);
        }

        shareInfoBean.setShare_type_new(ShareDialog.SHARE_TYPE_POST);
        // post_type is the first resource's type, or 0 when there are none: no resources give 0,
        // and a first resource of type 2 gives 2.
        if (homeItemBean.getResources() == null || homeItemBean.getResources().isEmpty()) {
            shareInfoBean.setPost_type(0);
        } else {
            shareInfoBean.setPost_type(homeItemBean.getResources().get(0).getType());
        }
        shareInfoBean.setId(homeItemBean.getId());

        ShareDialog shareDialog = new ShareDialog(mContext, shareInfoBean);
        shareDialog.show();
    }

    @Override
    protected void initData() {
        // Requests page mPage of this user's posts; the two zero arguments are passed as they are.
        mPresenter.getHome(mPage, mToUserId, 0, 0);
    }

    /**
     * Full reload that resets to page 1 and turns load-more back on, since
     * finishLoadMoreWithNoMoreData turns it off.
     */
    public void initRefreshData() {
        mPage = 1;
        refreshLayout.setNoMoreData(false);
        initData();
    }

    public void scrollTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void setHome(List<HomeBean.DataBean> list) {
        // Page 1 replaces the list and later pages append to it.
        if (mPage == 1) {
            mAllList.clear();
        }
        // Any empty page stops further load-more. On page 3 with no rows, the earlier rows stay
        // visible and only the footer changes.
        if (list.isEmpty()) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        mAllList.addAll(list);


        // The empty view shows only when nothing at all has loaded, for example when page 1 comes
        // back empty. Otherwise the adapter gets the full list.
        if (mAllList.isEmpty()) {
            showEmpty();
        } else {
            showSuccess();
            homeAdapter.setNewData(mAllList);
        }

    }

    @Override
    public void setCheckEssence(int post_id) {
        // Presenter callback after the featured check; it opens the selection dialog for that post
        // id.
        new ApplyJxSelectDialog(mContext, post_id).show();

    }

    @Override
    public void onMessageEvent(String[] datas) {
        super.onMessageEvent(datas);
        // datas[1] carries a post id as text. The first row whose first item has that id is
        // removed. A non-numeric id makes parseInt throw once the list has at least one row.
        if (datas[0].equals("删除话题")) {
            for (int i = 0; i < mAllList.size(); i++) {
                if (mAllList.get(i).getContent().get(0).getId() == Integer.parseInt(datas[1])) {
                    mAllList.remove(i);
                    homeAdapter.notifyItemRemoved(i);
                    break;
                }
            }
        } else if ( "帖子查看大图-回复帖子".equals(datas[0])) {
            // After a reply from the image viewer, every row is redrawn, because the changed row
            // is not identified.
            homeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onComplete() {
        // Presenter callback at the end of a request; it stops the load-more indicator.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only handles a successful return from the comment screen started with request code 100.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            // 更新评论
            if (mCommentPosition != -1) {
                // Builds the new comment locally from the returned bean. It raises the comment
                // count by one and inserts the comment at the top of the row's comment list, so
                // the row updates without a refetch.
                BaseCommentBean bean = (BaseCommentBean) data.getSerializableExtra("comment");
                HomeItemBean homeItemBean = mAllList.get(mCommentPosition).getContent().get(0);
                homeItemBean.setComment_num(homeItemBean.getComment_num() + 1);
                HomeItemBean.CommentListBean listBean = new HomeItemBean.CommentListBean();
                listBean.setPraise(0);
                listBean.setContent(bean.getContent());
                listBean.setId(bean.getId());
                listBean.setUser(bean.getUser());
                List<HomeResourcesBean> resources = new ArrayList<>();
                if (bean.getResources() != null) {
                    // Only the number of returned resources carries over; each new
                    // HomeResourcesBean is left with unset fields.
                    for (int i = 0; i < bean.getResources().size(); i++) {
                        HomeResourcesBean homeResourcesBean = new HomeResourcesBean();
                        resources.add(homeResourcesBean);
                    }
                }
                listBean.setResources(resources);
                homeItemBean.getComment_list().add(0, listBean);
                homeAdapter.notifyDataSetChanged();
                // Reset so a later result without a new tap cannot change this row again.
                mCommentPosition = -1;
            }
        }
    }

}
