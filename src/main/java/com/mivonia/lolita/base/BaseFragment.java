/*
 * Serves as the common base for the app's fragments. It inflates the subclass layout, binds views,
 * attaches the optional presenter and, if asked, registers with EventBus, then holds back the
 * subclass's initData until the view exists and the fragment is visible. isViewCreated and isFirst
 * together gate that lazy load: onActivityCreated and setUserVisibleHint both try it, and
 * onDestroyView resets both so a rebuilt view loads again. The LoadSir service made by showLoading
 * is shared by the show* state methods and is dropped with the view. The remaining methods build
 * intents for other screens; opening a post first checks that a user is logged in.
 */
package com.mivonia.lolita.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.mode.bean.PostUploadProgressBean;
import com.mivonia.lolita.mode.callback.EmptyCallback;
import com.mivonia.lolita.mode.callback.ErrorCallback;
import com.mivonia.lolita.mode.callback.LoadingCallback;
import com.mivonia.lolita.ui.activity.AddSingleProductActivity;
import com.mivonia.lolita.ui.activity.AddStoreActivity;
import com.mivonia.lolita.ui.activity.BrandDetailActivityNew;
import com.mivonia.lolita.ui.activity.ComplainListActivity;
import com.mivonia.lolita.ui.activity.DetailsActivityNew;
import com.mivonia.lolita.ui.activity.HomeCircleDetailActivity;
import com.mivonia.lolita.ui.activity.LoginActivity;
import com.mivonia.lolita.ui.activity.OrderDetailActivity;
import com.mivonia.lolita.ui.activity.PersonHomeActivity;
import com.mivonia.lolita.ui.activity.ReturnPicActivity;
import com.mivonia.lolita.ui.activity.SingleProductDetailActivity;
import com.mivonia.lolita.ui.activity.SkirtCommentDetailActivity;
import com.mivonia.lolita.ui.activity.SkirtDetailsActivityNew;
import com.mivonia.lolita.ui.activity.SkirtNewCalendarActivity;
import com.mivonia.lolita.ui.activity.SkirtSearchActivity;
import com.mivonia.lolita.ui.activity.TopicDetailPostListActivity;
import com.mivonia.lolita.ui.activity.UsedDetailsActivity;
import com.mivonia.lolita.ui.store.WebH5Activity;
import com.mivonia.lolita.utils.EventBusUtil;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.tendcloud.dot.DotOnclickListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有Fragment基类
 */

public abstract class BaseFragment<T extends BaseContract.BasePresenter> extends RxFragment implements BaseContract.BaseView {

    /**
     * Set in onAttach and used as the source of every Intent the start* methods build, so those
     * methods only work once the fragment is attached.
     */
    protected Context mContext;
    /**
     * Subclasses must assign this before onCreateView for attachview to run; it stays attached
     * across view rebuilds and is detached only in onDestroy.
     */
    @Nullable
    public T mPresenter;
    /**
     * 是否还未加载数据（可见时加载一次）
     */
    protected boolean isFirst = true;
    /**
     * True from onActivityCreated until onDestroyView; lazyLoad never calls initData outside that
     * window.
     */
    private boolean isViewCreated;
    private Unbinder unbinder;
    /**
     * One service per view, created on the first showLoading call; it is cleared in onDestroyView
     * so the next view registers its own.
     */
    private LoadService loadService;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing the container with attachToRoot false gives the root the container's layout
        // params while leaving it to the fragment framework to add the view.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView so that the subclass's bound fields are already set when
        // initView uses them.
        unbinder = ButterKnife.bind(this, rootView);
        // initView may call showLoading(rootView), which moves the root into LoadSir's layout; the
        // check below depends on that having happened here.
        initView(rootView);
        // The presenter is attached only after initView, so its first callbacks find the views
        // ready.
        if (mPresenter != null) {
            mPresenter.attachview(this);
        }
        //是否监听eventbus
        if (isRegisterEventBus())
            EventBusUtil.register(this);
        // showLoading(root) in initView puts the root inside LoadSir's layout, which is then the view
        if (loadService != null && loadService.getLoadLayout() == rootView.getParent()) {
            // Comparing with rootView's parent returns the LoadSir layout only when it wraps this
            // very root; a service registered on an inner view leaves rootView as the fragment's
            // view.
            return loadService.getLoadLayout();
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is set after super so that lazyLoad, called next, can load now if the
        // visibility hint came in before the view existed.
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint may arrive before the view is created, in which case lazyLoad does nothing and
        // onActivityCreated retries it.
        lazyLoad();
    }

    /**
     * 视图已创建且可见时加载数据，isFirst为true时才加载
     */
    private void lazyLoad() {
        // All three must hold: a pager page that is not on screen has the hint false and waits;
        // when it is swiped in, initData runs once, and later hint changes do nothing because
        // isFirst is then false.
        if (isViewCreated && isFirst && getUserVisibleHint()) {
            // Cleared before initData runs, so any lazyLoad reached during or after it does
            // nothing until onDestroyView sets the flag back.
            isFirst = false;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors the register in onCreateView, so isRegisterEventBus must give the same answer
        // both times.
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        unbinder.unbind();
        // 视图重建后重新加载
        isViewCreated = false;
        isFirst = true;
        // The old service's layout belonged to the destroyed view; clearing it lets showLoading
        // register again on the new one.
        loadService = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // attachview runs again in each onCreateView, so across a view rebuild the same
            // presenter is attached twice and detached only here.
            mPresenter.destroyview();
        }
    }

    /**
     * 初始化布局
     *
     * @return 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initView(View rootView);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * fragment是否注册EventBus事件分发
     */
    protected boolean isRegisterEventBus() {
        // Subclasses that rely on onMessageEvent must override this to return true, or they never
        // receive the events.
        return false;
    }

    /**
     * 接收事件的类型 有一个接收就可
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String[] events) {

    }

    /**
     * 发帖上传进度：MainActivity 收到粘性事件后经 HomeFragment.setHomeAttention 直接调用
     * (not an EventBus subscriber, or HomeAttentionFragment would get each post twice)
     */
    public void onPostUpLoadProgressEvent(PostUploadProgressBean bean) {

    }

    @Override
    public LoadService showLoading(View view) {
        // Only the first call registers; later calls return that same service, even when given a
        // different view.
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(view);
        }
        return loadService;
    }

    @Override
    public void showSuccess() {
        // Before showLoading or after onDestroyView these state methods do nothing.
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    @Override
    public void showEmpty() {
        if (loadService != null) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showError() {
        if (loadService != null) {
            // The error layout is shown first so that the setCallBack transport below can find
            // tv_refresh inside it.
            loadService.showCallback(ErrorCallback.class);
            loadService.setCallBack(ErrorCallback.class, (context, view) -> {
                TextView mErrorTV = view.findViewById(R.id.tv_refresh);
                mErrorTV.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
                    loadService.showCallback(LoadingCallback.class);
                    // A retry first shows the loading layout, then calls initData directly,
                    // bypassing lazyLoad and its isFirst gate.
                    initData();
                }));
            });
        }
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        // RxFragment's bindToLifecycle ends the stream at the lifecycle event that matches the one
        // at which it was subscribed.
        return bindToLifecycle();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Unlike bindToLife, this always disposes at ON_DESTROY, whichever event the subscription
        // started in.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * 跳转post详情页
     */
    public void startPostDetail(int post_id) {
        // A logged-out user is sent to LoginActivity instead and no post id is passed on.
        if (App.isLogin()) {
            Intent intent = new Intent(mContext, DetailsActivityNew.class);
            intent.putExtra("post_id", post_id);
            startActivity(intent);
        } else {
            startLogin();
        }
    }

    /**
     * 跳转video详情页
     */
    public void startVideoDetail(int post_id, String video_path) {
        if (App.isLogin()) {
            // Opens the same DetailsActivityNew as a plain post, carrying only post_id.
            startPostDetail(post_id);
        } else {
            startLogin();
        }
    }

    /**
     * 跳转登陆页
     */
    public void startLogin() {
        startActivity(new Intent(mContext, LoginActivity.class));
    }

    /**
     * 跳转个人主页
     */
    public void startPersonHome(String name) {
        Intent intent = new Intent(mContext, PersonHomeActivity.class);
        intent.putExtra("to_nikename", name);
        startActivity(intent);
    }

    /**
     * 跳转发帖比扎社
     */
    public void startReturnPic(String brand_name, int brand_id, String product, int product_id) {
        Intent intent = new Intent(mContext, ReturnPicActivity.class);
        intent.putExtra("BUNDLE_BRAND_NAME", brand_name);
        // A zero id counts as absent: startReturnPic("a", 0, "b", 12) puts both names and
        // BUNDLE_PRODUCT_ID but no BUNDLE_BRAND_ID.
        if (brand_id != 0)
            intent.putExtra("BUNDLE_BRAND_ID", brand_id);
        intent.putExtra("BUNDLE_PRODUCT_NAME", product);
        if (product_id != 0)
            intent.putExtra("BUNDLE_PRODUCT_ID", product_id);
        startActivity(intent);
    }

    /**
     * 跳转topci详情
     */
    public void startTopicDetailNew(String title) {
        Intent intent = new Intent(mContext, TopicDetailPostListActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * 跳转圈子详情页
     */
    public void startCircleDetail(int circle_id) {
        Intent intent = new Intent(mContext, HomeCircleDetailActivity.class);
        // The receiving screen reads the key "id"; the tests start it with the same extra.
        intent.putExtra("id", circle_id);
        startActivity(intent);
    }

    /**
     * 跳转添加商品
     */
    public void startAddProduct() {
        startActivity(new Intent(mContext, AddSingleProductActivity.class));
    }

    /**
     * 跳转添加品牌
     */
    public void startAddBrand() {
        startActivity(new Intent(mContext, AddStoreActivity.class));
    }

    /**
     * 跳转web
     */
    public void startWeb(String url) {
        Intent intent = new Intent(mContext, WebH5Activity.class);
        // The key comes from WebH5Activity itself, so both sides share one constant.
        intent.putExtra(WebH5Activity.URL, url);
        startActivity(intent);
    }

    /**
     * 跳转品牌
     */
    public void startBrandDetail(String name, int id) {
        Intent intent = new Intent(mContext, BrandDetailActivityNew.class);
        intent.putExtra("bundle_brand_name", name);
        intent.putExtra("bundle_brand_id", id);
        startActivity(intent);
    }

    /**
     * 跳转投诉页面
     */
    public void startComplain(int type, int id) {
        Intent intent = new Intent(mContext, ComplainListActivity.class);
        // Both values are passed through unchecked; ComplainListActivity gets them under from_type
        // and from_id.
        intent.putExtra("from_type", type);
        intent.putExtra("from_id", id);
        startActivity(intent);
    }

    /**
     * 跳转搜索页
     */
    public void startSearchActivity() {
        startActivity(new Intent(mContext, SkirtSearchActivity.class));
    }

    /**
     * 跳转单品详情
     */
    public void startSingleProductDetail(int skirtId) {
        Intent intent = new Intent(mContext, SingleProductDetailActivity.class);
        // This screen takes "bundle_library_id", while the dress and second-hand detail screens
        // below both take "ID".
        intent.putExtra("bundle_library_id", skirtId);
        startActivity(intent);
    }

    /**
     * 跳转套裙详情
     */
    public void startProductDetailActivity(int skirtId) {
        Intent intent = new Intent(mContext, SkirtDetailsActivityNew.class);
        intent.putExtra("ID", skirtId);
        startActivity(intent);
    }

    /**
     * 跳转二手详情
     */
    public void startUsedDetail(int skirtId) {
        Intent intent = new Intent(mContext, UsedDetailsActivity.class);
        intent.putExtra("ID", skirtId);
        startActivity(intent);
    }

    /**
     * 跳转订单详情
     */
    public void startOrderDetail(String orderId) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        // The order id travels as a String under the key OrderDetailActivity defines.
        intent.putExtra(OrderDetailActivity.BUNDLE_ORDER_ID, orderId);
        startActivity(intent);
    }

    /**
     * 跳转评论详情
     */
    public void startSkirtCommentDetail(int commentId) {
        Intent intent = new Intent(mContext, SkirtCommentDetailActivity.class);
        intent.putExtra(SkirtCommentDetailActivity.COMMENTID, commentId);
        startActivity(intent);
    }

    /**
     * 跳转新品日历
     */
    public void startNewCalendar() {
        startActivity(new Intent(mContext, SkirtNewCalendarActivity.class));
    }
}
