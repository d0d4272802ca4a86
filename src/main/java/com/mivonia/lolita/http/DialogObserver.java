/*
 * Base RxJava observer for requests that return an HttpResponse envelope. A success code goes to
 * onSuccess; every other outcome goes through onBaseError, which turns network, parse and server
 * errors into a message for onFailMessage. onStart fires on subscription, and onBaseComplete fires
 * before either onSuccess or onFailMessage. The observer is its own Disposable and keeps the
 * upstream subscription in an atomic reference.
 */
package com.mivonia.lolita.http;

import android.content.Context;
import android.content.Intent;
import android.util.MalformedJsonException;

import com.blankj.utilcode.util.SPUtils;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseContract;
import com.mivonia.lolita.constant.Constant;
import com.mivonia.lolita.mode.callback.HttpResponse;
import com.mivonia.lolita.mode.db.DaoDbHelper;
import com.mivonia.lolita.ui.activity.LoginActivity;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.dialog.LoadingDialog;
import com.mivonia.lolita.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * description: 请求网络观察者类
 */
public abstract class DialogObserver<T> implements Observer<HttpResponse<T>>, Disposable {

    private BaseContract.BaseView mView;
    /**
     * Holds the upstream subscription; dispose swaps it for the DISPOSED marker, which isDisposed
     * compares against.
     */
    AtomicReference<Disposable> reference = new AtomicReference<>();

    public DialogObserver(BaseContract.BaseView view) {
        mView = view;
    }

    private LoadingDialog mLoadingDialog;

    /**
     * 初始化LoadingDialog
     */
    private void initLoadingDialog(Context context) {
        mLoadingDialog = new LoadingDialog(context);
    }

    @Override
    public void onSubscribe(Disposable disposable) {

        // setOnce keeps only the first subscription; a second one is disposed, and onStart does
        // not run again.
        if (DisposableHelper.setOnce(this.reference, disposable)) {
            onStart();
        }
    }

    @Override
    public void onNext(HttpResponse<T> httpResponse) {
        if (httpResponse == null) {
            onBaseError(new ApiException(0, "暂无数据"));
            return;
        }
        if (Constant.CODE_SUC == httpResponse.getCode()) {
            // onBaseComplete runs before onSuccess, so loading state is closed before the result
            // is handled.
            onBaseComplete();
            onSuccess(httpResponse.getResult(), httpResponse.getMessage());
        } else {
            onBaseError(new ApiException(httpResponse.getCode(), httpResponse.getMessage()));
        }
    }

    /**
     * 请求完成
     */
    @Override
    public void onComplete() {

    }

    /**
     * 请求失败
     * 开发者有其它需求可以重写此方法获得响应信息
     */
    @Override
    public void onError(Throwable e) {
        onBaseError(e);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(reference);
    }

    @Override
    public boolean isDisposed() {
        return reference.get() == DisposableHelper.DISPOSED;
    }

    /**
     * 调用请求的Activity
     */
    public BaseContract.BaseView getBaseView() {
        return mView;
    }

    public void onBaseError(Throwable e) {

        // Called first so that the request counts as finished on every failure path.
        onBaseComplete();
        LogUtil.i(e.getMessage());
        String errorMessage = "网络连接异常，请检查您的网络状态";
        // Stays 0 unless e is an ApiException; for example, a SocketTimeoutException yields code 0
        // with the timeout message.
        int resultCode = 0;

        if (e instanceof SocketTimeoutException) {
            errorMessage = "网络连接超时，请检查您的网络状态，稍后重试";
        } else if (e instanceof ConnectException) {
            errorMessage = "网络连接异常，请检查您的网络状态";
        } else if (e instanceof UnknownHostException) {
            errorMessage = "网络连接异常，请检查您的网络状态";
        } else if (e instanceof MalformedJsonException) {
            errorMessage = "数据解析错误，请联系管理员";
        } else if (e instanceof ApiException) {
            errorMessage = ((ApiException) e).getMessage();
            resultCode = ((ApiException) e).getCode();
            // 登录失效
            if (10003 == resultCode) {
                // On 10003 the session is cleared first, and onFailMessage is still called
                // afterwards with the server's message.
                quitLogin();
            }
        }
        onFailMessage(resultCode, errorMessage);
    }

    /**
     * 退出登录
     */
    private void quitLogin() {
        // Clears the in-memory user, the saved user entry and the database helper, and drops
        // MainActivity, before the login screen opens.
        App.mUserBean = null;
        SPUtils.getInstance().remove("sp_user");
        App.removeActivity(MainActivity.class);
        DaoDbHelper.getInstance().removeHelper();

        Intent intent = new Intent(App.mContext, LoginActivity.class);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.mContext.startActivity(intent);
    }

    public abstract void onFailMessage(int resultCode, String msg);

    public abstract void onStart();

    public abstract void onSuccess(T result, String msg);

    public abstract void onBaseComplete();

}
