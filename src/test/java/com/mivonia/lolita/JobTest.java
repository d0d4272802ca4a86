package com.mivonia.lolita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.mode.bean.UserBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import standin.server.StandInServer;
import standin.server.Store;

/**
 * Base of the job tests: the app runs under Robolectric against the stand-in server, started once
 * per run on a free localhost port (it sets "lolita.base", which URLConstans reads). Each test
 * starts from the seed's state, logged out, with the storage and location permissions granted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static final StandInServer server = StandInServer.shared();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startFresh() {
        server.reset();
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        SPUtils.getInstance().clear();
        App.mUserBean = null;
        App.mInitBean = null;
        // the local chat store and the unread counters are static: they would outlive the test
        com.mivonia.lolita.mode.db.DaoDbHelper.getInstance().removeHelper();
        com.mivonia.lolita.constant.Constant.MNOTIFY_NUM = new com.mivonia.lolita.mode.bean.NotificationBean.DataBean();
        com.mivonia.lolita.constant.Constant.IM_TO_USERID = 0;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void closeScreens() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            try {
                controllers.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        idle();
    }

    /** Logs in as a seed user the way LoginActivity leaves things: App.mUserBean and "sp_user". */
    protected UserBean loginAs(long userId) {
        String token = server.login(userId);
        JsonObject row;
        synchronized (server.store()) {
            // as the login reply's "info" renders the user (URLs, bind flags, own phone)
            row = standin.server.Views.user(server.store(), server.store().user(userId), userId);
        }
        row.addProperty("token", token);
        UserBean user = JSON.parseObject(row.toString(), UserBean.class);
        App.mUserBean = user;
        SPUtils.getInstance().put("sp_user", JSON.toJSONString(user));
        return user;
    }

    /** Starts an activity through its whole start-up (create, start, resume, visible). */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        Intent i = intent == null ? new Intent() : intent;
        i.setClass(RuntimeEnvironment.getApplication(), type);
        ActivityController<T> c = Robolectric.buildActivity(type, i);
        controllers.add(c);
        c.setup();
        idle();
        return c.get();
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    /** Starts the activity that {@code from} asked for, checking it is of the expected type. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started from " + from.getClass().getSimpleName(), next);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " but " + next.getComponent().getClassName() + " was started");
        }
        return start(expected, next);
    }

    /** The user comes back to a started screen when the one on top of it closes (it pauses and resumes). */
    protected void returnTo(Activity a) {
        for (ActivityController<?> c : controllers) {
            if (c.get() == a) c.pause().resume();
        }
        idle();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while real I/O (the server calls) goes on, until cond holds (10 s at most). */
    protected static void waitFor(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** All text the user can see in the activity's window, in layout order. */
    protected static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collectText(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Text of the latest toast. ToastUtils (utilcode) puts its text in a view of its own, so
     * ShadowToast.getTextOfLatestToast() is null for it.
     */
    protected static String latestToast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        String s = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return s != null || t.getView() == null ? s : textOf(t.getView()).trim();
    }

    protected static String textOf(View root) {
        StringBuilder sb = new StringBuilder();
        collectText(root, sb);
        return sb.toString();
    }

    private static void collectText(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectText(g.getChildAt(i), sb);
        }
    }

    /** Reads the stand-in server's state. */
    protected static <T> T db(Function<Store, T> read) {
        synchronized (server.store()) {
            return read.apply(server.store());
        }
    }

    /** Taps v as a user would: it must be shown and measure more than 0 px. */
    protected static void click(View v) {
        assertNotNull(v);
        idle();
        String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        assertTrue(name + " is not shown", v.isShown());
        assertTrue(name + " measures " + v.getWidth() + "x" + v.getHeight() + " px", v.getWidth() > 0 && v.getHeight() > 0);
        v.performClick();
        idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Taps the shown text as a user would: the tap goes to it, or to the button or list row around it that takes taps. */
    protected static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" in " + textOf(root), v);
        View c = v;
        while (!c.hasOnClickListeners() && c.getParent() instanceof View && !(c.getParent() instanceof RecyclerView)) c = (View) c.getParent();
        click(c.hasOnClickListeners() ? c : v);
    }

    /** Taps a share button with the share stand-in answering success, and waits for the app's 分享成功. */
    protected static void shareVia(View button) {
        ShareSDK.setTestShareSucceeds(true);
        try {
            click(button);
            waitFor("shared", () -> "分享成功".equals(latestToast()));
        } finally {
            ShareSDK.setTestShareSucceeds(false);
        }
    }

    protected static View dialogView() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The shown TextView with exactly this text, or null. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (a RecyclerView's child) that holds the text. */
    protected static View item(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" in " + textOf(root), v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The root view of page i of the screen's ViewPager. */
    protected static View page(Activity a, int i) {
        ViewPager vp = a.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).requireView();
    }

    /** Drags up over a pull-to-refresh layout, as a user loads the next page at the end of a list. */
    protected static void pullUp(SmartRefreshLayout refreshLayout) {
        idle();
        float x = refreshLayout.getWidth() / 2f, y = refreshLayout.getHeight() * 3 / 4f;
        long t = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1}, {MotionEvent.ACTION_UP, 1}}) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], x, y - step[1] * refreshLayout.getHeight() / 2f, 0);
            refreshLayout.dispatchTouchEvent(e);
            e.recycle();
        }
        assertEquals("the pull loads more", RefreshState.Loading, refreshLayout.getState());
        idle();
    }

    /** From now on the connection fails, after a while, for requests whose path ends with {@code path} ("" for all). */
    protected static void cutOff(String path) {
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith(path)) {
                LockSupport.parkNanos(300_000_000L);
                throw new IOException("no network");
            }
            return chain.proceed(chain.request());
        }).build());
    }

    /** Taps the tab with that title. */
    protected static void tab(Activity a, String title) {
        View v = find(a.findViewById(R.id.tablayout), title);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }
}
