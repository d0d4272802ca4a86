/*
 * Base for the app's portrait screens. onCreate runs a fixed setup: content layout, view binding,
 * a white status bar, then the subclass hooks initLoadBefore, initView and initData, with the
 * presenter attached between the last two. onDestroy reverses those registrations. It also
 * implements the view side of BaseContract: one LoadSir service, registered on first use, is
 * switched between success, empty and error states, and the error state's refresh control reloads
 * through initData. RxLifecycle and AutoDispose helpers tie streams to this activity, and the
 * start* methods build explicit intents to other screens, a few of which send logged-out users to
 * login instead.
 */
package com.mivonia.lolita.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;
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
import com.mivonia.lolita.ui.activity.PersonHomeActivity;
import com.mivonia.lolita.ui.activity.RecommendProductListActivity;
import com.mivonia.lolita.ui.activity.ReturnPicActivity;
import com.mivonia.lolita.ui.activity.SearchResultActivity;
import com.mivonia.lolita.ui.activity.SingleProductDetailActivity;
import com.mivonia.lolita.ui.activity.SkirtDetailsActivityNew;
import com.mivonia.lolita.ui.activity.SkirtSearchActivity;
import com.mivonia.lolita.ui.activity.SkirtSearchResultActivityNew;
import com.mivonia.lolita.ui.activity.TopicDetailPostListActivity;
import com.mivonia.lolita.ui.activity.UsedDetailsActivity;
import com.mivonia.lolita.ui.store.WebH5Activity;
import com.mivonia.lolita.utils.EventBusUtil;
import com.jaeger.library.StatusBarUtil;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.noober.background.BackgroundLibrary;
import com.tendcloud.dot.DotOnclickListener;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有Activity基类
 */

public abstract class BaseActivtiy<T extends BaseContract.BasePresenter> extends RxAppCompatActivity implements BaseContract.BaseView {

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy, so onDestroy relies on
     * onCreate having reached the bind call.
     */
    private Unbinder unbinder;
    /**
     * Subclasses assign this. It must be set before attachView runs in onCreate, that is in
     * initLoadBefore or initView; otherwise this class never attaches or detaches it.
     */
    @Nullable
    public T mPresenter;
    /**
     * Created on the first showLoading call and reused after that; until then showSuccess,
     * showEmpty and showError do nothing.
     */
    private LoadService loadService;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Locks every subclass to portrait, and the request is made before the superclass setup
        // runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        //自动生产drawable资源工具
        BackgroundLibrary.inject2(this);
        // Added to App's shared list here and removed in onDestroy, so the list holds this
        // activity only between those two calls.
        App.activityList.add(this);
        int layoutId = getLayoutId();
        // A layout id of 0 skips setContentView and leaves the content to the subclass; the
        // binding below then finds only views that already exist.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Must follow setContentView, because ButterKnife looks up the annotated views in the
        // content just set.
        unbinder = ButterKnife.bind(this);
        // Applies a white status bar with the library's alpha value 30 to every subclass.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 30);

        // The hooks run in this order: loading setup, views, presenter attach, then data, so
        // initData can rely on bound views and an attached presenter.
        initLoadBefore();

        initView();

        attachView();

        initData();
        //是否监听eventbus
        if (isRegisterEventBus())
            EventBusUtil.register(this);
    }

    /**
     * Teardown runs after the superclass: the activity leaves App's list, views are unbound and
     * the presenter is detached. EventBus unregistration happens only if isRegisterEventBus still
     * returns true, so it must give the same answer it gave in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //移除activti
        App.activityList.remove(this);
        unbinder.unbind();
        destroyView();

        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }

    private void attachView() {
        if (mPresenter != null) {
            mPresenter.attachview(this);
        }
    }

    private void destroyView() {
        if (mPresenter != null) {
            mPresenter.destroyview();
        }
    }


    /**
     * 是否改变statusBar
     *
     * @return boolean
     */
    protected boolean isChangeStatusBar() {
        return false;
    }

    /**
     * 初始化布局
     *
     * @return 布局ID
     */
    protected abstract int getLayoutId();

    /**
     * 初始化Loading对象
     */
    protected abstract void initLoadBefore();

    /**
     * 初始化视图
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * activity是否注册EventBus事件分发
     *
     * @return
     */
    protected boolean isRegisterEventBus() {
        // Default false. A subclass that returns true is registered at the end of onCreate and
        // unregistered in onDestroy.
        return false;
    }

    /**
     * 接收事件的类型 有一个接收就可
     *
     * @param events
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String[] events) {

    }


    /**
     * Only the first view passed in is registered; later calls return the same service even for a
     * different view, so each screen gets one managed area.
     */
    @Override
    public LoadService showLoading(View view) {
        if (loadService == null) {
            loadService = LoadSir.getDefault().register(view);
        }
        return loadService;
    }

    @Override
    public void showSuccess() {
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    /**
     * Swaps in EmptyCallback's layout, and does nothing if showLoading was never called.
     */
    @Override
    public void showEmpty() {
        if (loadService != null) {
            loadService.showCallback(EmptyCallback.class);
        }
    }

    @Override
    public void showError() {
        if (loadService != null) {
            loadService.showCallback(ErrorCallback.class);
            // The transport runs against the error layout's view. Tapping tv_refresh switches to
            // LoadingCallback and reruns initData, so a retry repeats the subclass's whole data
            // load.
            loadService.setCallBack(ErrorCallback.class, (context, view) -> {
                TextView mErrorTV = view.findViewById(R.id.tv_refresh);
                mErrorTV.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
                    loadService.showCallback(LoadingCallback.class);
                    initData();
                }));
            });
        }
    }

    /**
     * Delegates to RxLifecycle's bindToLifecycle, which ends a stream at the lifecycle event
     * opposite to the one it was subscribed in.
     */
    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    /**
     * 跳转post详情页
     */
    public void startPostDetail(int post_id) {
        // Only logged-in users reach the post screen; others are sent to LoginActivity, and the
        // post id is not kept.
        if (App.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this, DetailsActivityNew.class);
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
        // The video path is not used; a video is a post, and its detail screen plays it.
        if (App.isLogin()) {
            // Delegates to startPostDetail, which checks login again.
            startPostDetail(post_id);
        } else {
            startLogin();
        }
    }

    /**
     * 跳转登陆页
     */
    public void startLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转个人主页
     *
     * @param name
     */
    public void startPersonHome(String name) {
        // Unlike the user_id overload, this opens the profile by nickname with no login check.
        Intent intent = new Intent(this, PersonHomeActivity.class);
        intent.putExtra("to_nikename", name);
        startActivity(intent);
    }

    /**
     * 跳转个人主页
     *
     * @param user_id
     */
    public void startPersonHome(int user_id) {
        if (App.isLogin()) {
            Intent intent = new Intent(this, PersonHomeActivity.class);
            intent.putExtra("user_id", user_id);
            startActivity(intent);
        } else {
            startLogin();
        }
    }

    /**
     * 跳转topci详情
     *
     * @param title
     */
    public void startTopicDetail(String title) {
        // Passes the title under "title" to SearchResultActivity; startTopicDetailNew sends the
        // same extra to TopicDetailPostListActivity.
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * 跳转发帖比扎社
     *
     * @param brand_name
     * @param brand_id
     * @param product
     * @param product_id
     */
    public void startReturnPic(String brand_name, int brand_id, String product, int product_id) {
        Intent intent = new Intent(this, ReturnPicActivity.class);
        intent.putExtra("BUNDLE_BRAND_NAME", brand_name);
        // An id of 0 leaves its extra out. For example, brand_id 0 with product_id 12 sends both
        // names and only BUNDLE_PRODUCT_ID=12, so the receiver finds the brand id absent rather
        // than 0.
        if (brand_id != 0)
            intent.putExtra("BUNDLE_BRAND_ID", brand_id);
        intent.putExtra("BUNDLE_PRODUCT_NAME", product);
        if (product_id != 0)
            intent.putExtra("BUNDLE_PRODUCT_ID", product_id);
        startActivity(intent);
    }

    /**
     * 跳转topci详情
     *
     * @param title
     */
    public void startTopicDetailNew(String title) {
        Intent intent = new Intent(this, TopicDetailPostListActivity.class);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * 跳转圈子详情页
     *
     * @param circle_id
     */
    public void startCircleDetail(int circle_id) {
        Intent intent = new Intent(this, HomeCircleDetailActivity.class);
        intent.putExtra("id", circle_id);
        startActivity(intent);
    }

    /**
     * 跳转添加商品
     */
    public void startAddProduct() {
        startActivity(new Intent(this, AddSingleProductActivity.class));
    }

    /**
     * 跳转添加品牌
     */
    public void startAddBrand() {
        startActivity(new Intent(this, AddStoreActivity.class));
    }

    /**
     * 跳转web
     *
     * @param url
     */
    public void startWeb(String url) {
        Intent intent = new Intent(this, WebH5Activity.class);
        // The key comes from WebH5Activity's own constant, so the sender and receiver share it.
        intent.putExtra(WebH5Activity.URL, url);
        startActivity(intent);
    }

    /**
     * 跳转品牌
     *
     * @param name
     * @param id
     */
    public void startBrandDetail(String name, int id) {
        Intent intent = new Intent(this, BrandDetailActivityNew.class);
        intent.putExtra("bundle_brand_name", name);
        intent.putExtra("bundle_brand_id", id);
        startActivity(intent);
    }

    /**
     * 跳转品牌
     *
     * @param brand_id
     */
    public void startBrandDetail(int brand_id) {
        // This overload goes to RecommendProductListActivity under "bundle_id", not to
        // BrandDetailActivityNew like the name-and-id overload.
        Intent intent = new Intent(this, RecommendProductListActivity.class);
        intent.putExtra("bundle_id", brand_id);
        startActivity(intent);
    }

    /**
     * 跳转商品
     *
     * @param id
     */
    public void startLibraryDetail(int id) {
        // Same target and key as startSingleProductDetail.
        Intent intent = new Intent(this, SingleProductDetailActivity.class);
        intent.putExtra("bundle_library_id", id);
        startActivity(intent);
    }

    /**
     * 跳转投诉页面
     *
     * @param type
     * @param id
     */
    public void startComplain(int type, int id) {
        Intent intent = new Intent(this, ComplainListActivity.class);
        intent.putExtra("from_type", type);
        intent.putExtra("from_id", id);
        startActivity(intent);
    }

    /**
     * 跳转搜索结果页
     *
     * @param keyWorld
     * @param type
     */
    public void startSearchResultActivity(String keyWorld, int type) {
        Intent intent = new Intent(this, SkirtSearchResultActivityNew.class);
        // The type parameter travels as bundle_show_page.
        intent.putExtra("bundle_search_key_world", keyWorld);
        intent.putExtra("bundle_show_page", type);
        startActivity(intent);
    }

    /**
     * 跳转搜索页
     */
    public void startSearchActivity() {
        startActivity(new Intent(this, SkirtSearchActivity.class));
    }

    /**
     * 跳转单品详情
     *
     * @param skirtId
     */
    public void startSingleProductDetail(int skirtId) {
        Intent intent = new Intent(this, SingleProductDetailActivity.class);
        intent.putExtra("bundle_library_id", skirtId);
        startActivity(intent);
    }

    /**
     * 跳转套裙详情
     *
     * @param skirtId
     */
    public void startProductDetailActivity(int skirtId) {
        Intent intent = new Intent(this, SkirtDetailsActivityNew.class);
        // Uses the key "ID", as startUsedDetail does.
        intent.putExtra("ID", skirtId);
        startActivity(intent);
    }

    /**
     * 跳转二手详情
     *
     * @param skirtId
     */
    public void startUsedDetail(int skirtId) {
        Intent intent = new Intent(this, UsedDetailsActivity.class);
        intent.putExtra("ID", skirtId);
        startActivity(intent);
    }


    private void full(boolean enable) {
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY, whatever
        // event they were subscribed in.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
