/*
 * Variant of BaseActivtiy built on RxFragmentActivity. It keeps the same onCreate setup order,
 * LoadSir state handling, lifecycle binders and a smaller set of navigation helpers, but has no
 * portrait lock. Its onDestroy releases the activity-list entry, the view bindings and the
 * presenter before calling the superclass. Post detail here opens DetailsActivity, and no helper
 * checks login first.
 */
package com.mivonia.lolita.base;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.mivonia.lolita.ui.activity.ComplainListActivity;
import com.mivonia.lolita.ui.activity.DetailsActivity;
import com.mivonia.lolita.ui.activity.HomeCircleDetailActivity;
import com.mivonia.lolita.ui.activity.LoginActivity;
import com.mivonia.lolita.ui.activity.PersonHomeActivity;
import com.mivonia.lolita.ui.activity.SingleProductDetailActivity;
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
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 所有Activity基类
 */

public abstract class BaseActivtiyDialog<T extends BaseContract.BasePresenter> extends RxFragmentActivity implements BaseContract.BaseView {

    /**
     * Set by bind in onCreate; onDestroy unbinds it.
     */
    private Unbinder unbinder;
    /**
     * Protected here. Subclasses must assign it in initLoadBefore or initView, before attachView
     * runs, or it is never attached.
     */
    @Nullable
    protected T mPresenter;
    /**
     * Created lazily by showLoading; until then the state methods do nothing.
     */
    private LoadService loadService;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BackgroundLibrary.inject2(this);
        App.activityList.add(this);
        // A layout id of 0 means no content view is set here.
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Binding needs the content view set just above.
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 30);
        // Same order as BaseActivtiy: loading setup, views, presenter attach, then data.
        initLoadBefore();
        initView();
        attachView();
        initData();
        if (isRegisterEventBus())
            EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        // Unlike BaseActivtiy, list removal, unbinding and presenter detach happen before
        // super.onDestroy. EventBus unregistration still follows it and depends on
        // isRegisterEventBus giving the same answer it gave in onCreate.
        App.activityList.remove(this);
        unbinder.unbind();
        destroyView();
        super.onDestroy();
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

    protected abstract int getLayoutId();

    protected abstract void initLoadBefore();

    protected abstract void initView();

    protected abstract void initData();

    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * Default main-thread subscriber for String[] events; it is empty here, and subclasses
     * override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String[] events) {

    }


    /**
     * Only the first view is registered; later calls return that same service.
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
            // Retry wiring: tapping tv_refresh shows LoadingCallback and reruns initData.
            loadService.setCallBack(ErrorCallback.class, (context, view) -> {
                TextView mErrorTV = (TextView) view.findViewById(R.id.tv_refresh);
                mErrorTV.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
                    loadService.showCallback(LoadingCallback.class);
                    initData();
                }));
            });
        }
    }

    /**
     * Ends streams at the lifecycle event opposite to the one they were subscribed in.
     */
    @Override
    public <T> LifecycleTransformer<T> bindToLife() {
        return bindToLifecycle();
    }

    /**
     * 跳转post详情页
     */
    public void startPostDetail(int post_id) {
        // Opens DetailsActivity with no login check, unlike the BaseActivtiy version, which opens
        // DetailsActivityNew.
        Intent intent = new Intent();
        intent.setClass(this, DetailsActivity.class);
        intent.putExtra("post_id", post_id);
        startActivity(intent);
    }

    /**
     * 跳转video详情页
     */
    public void startVideoDetail(int post_id, String video_path) {
        // video_path is ignored; the post screen is opened by id alone.
        startPostDetail(post_id);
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
        Intent intent = new Intent(this, PersonHomeActivity.class);
        intent.putExtra("to_nikename", name);
        startActivity(intent);
    }

    /**
     * 跳转topci详情
     *
     * @param title
     */
    public void startTopicDetail(String title) {
        // Here the topic title goes to TopicDetailPostListActivity.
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
     * 跳转web
     *
     * @param url
     */
    public void startWeb(String url) {
        Intent intent = new Intent(this, WebH5Activity.class);
        intent.putExtra(WebH5Activity.URL, url);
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
     * 跳转单品详情
     *
     * @param skirtId
     */
    public void startSkirtDetail(int skirtId) {
        // Same target and key as startSingleProductDetail in BaseActivtiy.
        Intent intent = new Intent(this, SingleProductDetailActivity.class);
        intent.putExtra("bundle_library_id", skirtId);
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
        // Disposes converted streams when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

}
