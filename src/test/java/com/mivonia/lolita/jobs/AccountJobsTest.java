/*
 * Drives the app's account screens under Robolectric: each test starts an activity, types into and
 * taps its views, then checks both the client and the server. On the client it checks the user
 * JSON cached under the sp_user preference, App.mUserBean and the next started activity. On the
 * server it checks the store. Tests that change server data do so inside synchronized
 * (server.store()), the same lock serverUser takes, so reads and edits do not interleave with
 * other code holding that lock. When a child screen finishes, its result code and intent are
 * handed back to the parent by hand with receiveResult. Tests that set a ShareSDK test account
 * clear it in finally, so later tests start without one.
 */
package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.app.App;
import com.mivonia.lolita.mode.bean.UserBean;
import com.mivonia.lolita.ui.activity.AccountSafetyActivity;
import com.mivonia.lolita.ui.activity.AuthenticationActivity;
import com.mivonia.lolita.ui.activity.CountryAreaCodeActivity;
import com.mivonia.lolita.ui.activity.ImBlackListActivity;
import com.mivonia.lolita.ui.activity.LabelActivity;
import com.mivonia.lolita.ui.activity.LoginActivity;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.PerfectDataActivity;
import com.mivonia.lolita.ui.activity.SelectGenderActivity;
import com.mivonia.lolita.ui.activity.SettingOrderActivity;
import com.mivonia.lolita.ui.activity.UpdatePhoneActivity;
import com.mivonia.lolita.ui.store.WebH5Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import standin.server.Json;

/** Login, phone binding, onboarding, updates, logout, account and security. */
public class AccountJobsTest extends JobTest {

    /**
     * The cast means the id must name an EditText in a's layout; otherwise a ClassCastException is
     * thrown. An id missing from the layout gives a NullPointerException.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }


    /**
     * Also reads EditText fields, since EditText extends TextView; changePhoneNumber uses this to
     * read the prefilled phone field.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }


    private static View shownDialog() {
        // Only the most recently created dialog is checked, so if it was dismissed this returns
        // null even while an older dialog is still showing.
        Dialog d = ShadowDialog.getLatestDialog();
        // The decor view is returned so callers can pass the whole dialog to click and textOf.
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    private static boolean started(Activity from) {
        // Peeks and leaves the intent queued, so a later next or follow can still consume it; this
        // makes it usable as a repeated waitFor condition.
        return shadowOf(from).peekNextStartedActivity() != null;
    }

    /** The next screen asked for, without starting it; checks its class. */
    private static Intent next(Activity from, Class<?> expected) {
        // Unlike peek, this removes the intent from the queue, so calling next twice for one start
        // would see the following intent or null.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started from " + from.getClass().getSimpleName(), i);
        // Compares fully qualified names taken from the intent's component; an intent without a
        // component would throw here instead of failing the assertion.
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The user cached in "sp_user". */
    private static UserBean cachedUser() {
        // The null default means no user was saved; the logout tests check that null directly
        // instead of calling this method.
        String json = SPUtils.getInstance().getString("sp_user", null);
        assertNotNull("no user cached in sp_user", json);
        // The preference is parsed again on every call, so each call returns a new object that
        // reflects the current cached JSON.
        return JSON.parseObject(json, UserBean.class);
    }

    private static JsonObject serverUser(long id) {
        // Copied while holding the store lock, so the returned object can be read after the lock
        // is released and does not change with later store edits.
        synchronized (server.store()) {
            return server.store().user(id).deepCopy();
        }
    }

    /** Taps "get code" and returns the code the server texted to the phone. */
    private static String smsCode(Activity a, String phone) {
        // The phone must already be typed or prefilled before this tap, because the code is looked
        // up by the given phone, not by the field's contents.
        click(a, R.id.tv_code);
        waitFor("SMS code", () -> server.lastSmsCode(phone) != null);
        // Read again after the wait, because the wait condition only shows that a code exists for
        // this phone.
        return server.lastSmsCode(phone);
    }

    /** A country from the picker, phone and SMS code lead to the main screen, the user cached. */
    @Test
    public void loginWithPhoneAndSmsCode() {
        LoginActivity login = start(LoginActivity.class);
        // The login screen opens with the +86 prefix; the picker step below must change it for the
        // check at the end of this block to pass.
        assertEquals("+86", text(login, R.id.tv_country_num));
        click(login, R.id.tv_country_num);
        CountryAreaCodeActivity picker = follow(login, CountryAreaCodeActivity.class);
        type(picker, R.id.et_search, "香港");
        // Typing filters the picker list; idle lets the filtered list lay out, so child 0 is the
        // first match.
        idle();
        click(((RecyclerView) picker.findViewById(R.id.recyclerView)).getChildAt(0));
        assertTrue(picker.isFinishing());
        // The picker's result code and intent are delivered to the login screen as if it had
        // returned them, which updates the country field.
        shadowOf(login).receiveResult(new Intent(login, CountryAreaCodeActivity.class),
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("+852", text(login, R.id.tv_country_num));

        type(login, R.id.et_phone, "13800000002");
        type(login, R.id.et_code, smsCode(login, "13800000002"));
        click(login, R.id.checkbox);
        click(login, R.id.tv_login);
        waitFor("login", login::isFinishing);
        next(login, MainActivity.class);
        assertEquals(1002, cachedUser().getMember_id());
        assertNotNull(cachedUser().getToken());
    }

    /** Rule of logging in by phone: a wrong SMS code shows the server's error and logs nobody in. */
    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, "13800000002");
        String code = smsCode(login, "13800000002");
        // Only the sixth character is changed: '0' becomes '1', anything else becomes '0', so the
        // typed code always differs from the sent one; for example 482913 becomes 482910.
        // substring(0, 5) and charAt(5) need a code of at least six characters.
        type(login, R.id.et_code, code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0'));
        click(login, R.id.checkbox);
        click(login, R.id.tv_login);
        waitFor("error toast", () -> "验证码错误".equals(latestToast()));
        assertFalse(login.isFinishing());
        // A refused login must leave nothing cached.
        assertNull(SPUtils.getInstance().getString("sp_user", null));
    }

    /** QQ login and phone binding (TYPE 0): a new QQ account logs in, binds a phone, and goes on to onboarding. */
    @Test
    public void qqLoginThenBindPhone() {
        // Registers the QQ account that the QQ login tap receives; the finally block clears it
        // again.
        ShareSDK.setTestAccount(QQ.NAME, "qq-openid-new", "QQ小裙子", "");
        try {
            LoginActivity login = start(LoginActivity.class);
            click(login, R.id.iv_qq);
            // Waits on a peek, so the queued intent is still there for follow to open.
            waitFor("phone binding", () -> started(login));
            UpdatePhoneActivity bind = follow(login, UpdatePhoneActivity.class);
            type(bind, R.id.et_phone, "13900000009");
            type(bind, R.id.et_code, smsCode(bind, "13900000009"));
            click(bind, R.id.tv_login);
            waitFor("bound", bind::isFinishing);
            next(bind, PerfectDataActivity.class);
            assertEquals("13900000009", cachedUser().getMember_mobile());
            assertEquals("QQ小裙子", cachedUser().getMember_nickname());
            // The member id comes from the cached user, because the QQ login produces an account
            // whose id the test does not fix in advance.
            JsonObject u = serverUser(cachedUser().getMember_id());
            assertEquals("13900000009", Json.s(u, "member_mobile"));
            assertEquals("qq-openid-new", Json.s(Json.o(u, "binds"), "qq"));
        } finally {
            ShareSDK.setTestAccount(QQ.NAME, null, null, null);
        }
    }

    /** Changing the phone number (TYPE 1 then 2): verify the old number, then bind a new one. */
    @Test
    public void changePhoneNumber() {
        loginAs(1002);
        AccountSafetyActivity safety = start(AccountSafetyActivity.class);
        click(safety, R.id.tv_update_phone);
        UpdatePhoneActivity check = follow(safety, UpdatePhoneActivity.class);
        // The verify step opens with the logged-in user's current number already in the phone
        // field.
        assertEquals("13800000002", text(check, R.id.et_phone));
        type(check, R.id.et_code, smsCode(check, "13800000002"));
        click(check, R.id.tv_login);
        // After the old number is verified, a second UpdatePhoneActivity is started from the
        // first, and the new number is entered there.
        waitFor("new number screen", () -> started(check));
        UpdatePhoneActivity bind = follow(check, UpdatePhoneActivity.class);
        type(bind, R.id.et_phone, "13900000002");
        type(bind, R.id.et_code, smsCode(bind, "13900000002"));
        click(bind, R.id.tv_login);
        // The confirmation dialog goes straight to click with no wait, so it has to be showing as
        // soon as the send tap returns.
        click(shownDialog(), "确定更换");
        waitFor("main screen", () -> started(bind));
        next(bind, MainActivity.class);
        assertEquals("13900000002", Json.s(serverUser(1002), "member_mobile"));
    }

    /** Profile, gender and "where did you hear of us", then the main screen. */
    @Test
    public void newUserOnboarding() {
        synchronized (server.store()) {
            // Changed under the store lock before loginAs, so the flag is already in place when
            // the session begins.
            server.store().user(1005).addProperty("is_new", 1);
        }
        loginAs(1005);
        PerfectDataActivity perfect = start(PerfectDataActivity.class);
        type(perfect, R.id.et_name, "新来的裙子");
        click(perfect, R.id.tv_next);
        waitFor("gender screen", () -> started(perfect));
        SelectGenderActivity gender = follow(perfect, SelectGenderActivity.class);
        // The two gender options must appear as consecutive lines of the screen text, in this
        // order.
        assertTrue(screenText(gender).contains("男\n女"));
        click(gender, R.id.ll_man);
        click(gender, R.id.tv_next);
        waitFor("channel screen", () -> started(gender));
        LabelActivity label = follow(gender, LabelActivity.class);
        View tags = label.findViewById(R.id.flexboxylayout);
        // The channel tags are loaded after the screen opens, so the test waits for the wanted tag
        // to be listed before tapping it.
        waitFor("channels", () -> textOf(tags).contains("微博"));
        click(tags, "微博");
        click(label, R.id.tv_save);
        waitFor("main screen", label::isFinishing);
        // The extra defaults to false, so this passes only if the label screen sets SHOW_GUIDE to
        // true.
        assertTrue(next(label, MainActivity.class).getBooleanExtra("SHOW_GUIDE", false));
        assertEquals("新来的裙子", cachedUser().getMember_nickname());
        // Picking the ll_man option must be stored as sex 1, both in the cache and, below, on the
        // server.
        assertEquals(1, cachedUser().getMember_sex());
        JsonObject u = serverUser(1005);
        assertEquals("新来的裙子", Json.s(u, "member_nickname"));
        assertEquals(1, Json.i(u, "member_sex"));
        assertEquals("微博", Json.s(u, "from_tags"));
    }

    /** Up to date at first; then a newer version is offered, downloaded and handed to the installer. */
    @Test
    public void checkForUpdateAndDownload() {
        loginAs(1001);
        SettingOrderActivity settings = start(SettingOrderActivity.class);
        click(settings, R.id.tv_jcgx);
        // The first check runs with the store's version config unchanged and must end in this
        // toast, with no dialog.
        waitFor("up-to-date toast", () -> "已是最新版本".equals(latestToast()));
        assertNull(shownDialog());
        synchronized (server.store()) {
            // Raising latest in the store makes the second check find a newer version than the
            // app's own.
            server.store().config("version").addProperty("latest", "1.1.0");
        }
        click(settings, R.id.tv_jcgx);
        waitFor("update dialog", () -> shownDialog() != null);
        assertTrue(textOf(shownDialog()).contains("发现新版本 1.1.0"));
        click(shownDialog(), "更新");
        waitFor("installer", () -> started(settings));
        Intent install = shadowOf(settings).getNextStartedActivity();
        // The installer hand-off is recognised by an ACTION_VIEW intent with the Android
        // package-archive MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /** Logging out by hand clears the session and opens the login screen. */
    @Test
    public void logOutByHand() {
        loginAs(1001);
        SettingOrderActivity settings = start(SettingOrderActivity.class);
        click(settings, R.id.tv_quit_login);
        // The confirm tap starts login right away; the assertions below run without any wait.
        click(shownDialog(), "确定");
        next(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        // The in-memory user and the cached preference must both be cleared.
        assertNull(App.mUserBean);
        assertNull(SPUtils.getInstance().getString("sp_user", null));
    }

    /** When the server says the token has expired (10003), the app logs out. */
    @Test
    public void expiredTokenLogsOut() {
        loginAs(1002);
        synchronized (server.store()) {
            // Dropping the user's tokens in the store makes the next request made with the cached
            // token be refused.
            server.store().dropTokens(1002);
        }
        AuthenticationActivity auth = start(AuthenticationActivity.class);
        type(auth, R.id.et_name, "王小明");
        type(auth, R.id.et_sfz, "11010119900307123X");
        click(auth, R.id.title_save);
        waitFor("logged out", () -> App.mUserBean == null);
        // The login screen is read from the application's queue, not the authentication screen's,
        // because the logout starts it from the application context.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertNull(SPUtils.getInstance().getString("sp_user", null));
    }

    /** Unbind WeChat, bind QQ, see the blacklist, open the account-closing page. */
    @Test
    public void accountAndSecurity() {
        loginAs(1001);
        synchronized (server.store()) {
            // Adds a blacklist entry for the logged-in user, so the blacklist screen has a row to
            // show.
            server.store().rel("black").add(1001, 1004);
        }
        ShareSDK.setTestAccount(QQ.NAME, "qq-openid-1001", "小栗子", "");
        try {
            AccountSafetyActivity safety = start(AccountSafetyActivity.class);
            assertEquals("已绑定", text(safety, R.id.tv_bd_wx));
            click(safety, R.id.tv_bd_wx);
            // The label is polled because the unbind request finishes after the tap returns.
            waitFor("WeChat unbound", () -> "绑定".equals(text(safety, R.id.tv_bd_wx)));
            click(safety, R.id.tv_bd_qq);
            waitFor("QQ bound", () -> "已绑定".equals(text(safety, R.id.tv_bd_qq)));
            JsonObject binds = Json.o(serverUser(1001), "binds");
            assertFalse(binds.has("wechat"));
            assertEquals("qq-openid-1001", Json.s(binds, "qq"));

            click(safety, R.id.rl_blacklist);
            ImBlackListActivity black = follow(safety, ImBlackListActivity.class);
            waitFor("blacklist", () -> screenText(black).contains("薄荷糖"));

            click(safety, R.id.tv_zx);
            // Account closing opens WebH5Activity, whose URL extra must equal the cancellation URL
            // constant.
            assertEquals(URLConstans.ACTIVITYCANCELLATION,
                    next(safety, WebH5Activity.class).getStringExtra(WebH5Activity.URL));
        } finally {
            ShareSDK.setTestAccount(QQ.NAME, null, null, null);
        }
    }

    /** Real-name authentication from the account screen. */
    @Test
    public void realNameAuthentication() {
        loginAs(1002);
        AccountSafetyActivity safety = start(AccountSafetyActivity.class);
        assertEquals("未认证", text(safety, R.id.tv_auth));
        click(safety, R.id.tv_auth_status);
        AuthenticationActivity auth = follow(safety, AuthenticationActivity.class);
        type(auth, R.id.et_name, "王小明");
        type(auth, R.id.et_sfz, "11010119900307123X");
        click(auth, R.id.title_save);
        waitFor("authenticated", auth::isFinishing);
        // Hands the authentication result back to the safety screen, whose tv_auth label is
        // refreshed from it.
        shadowOf(safety).receiveResult(new Intent(safety, AuthenticationActivity.class),
                shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        assertEquals("已认证", text(safety, R.id.tv_auth));
        assertEquals(3, Json.i(serverUser(1002), "member_auth_state"));
        assertEquals("王小明", Json.s(serverUser(1002), "real_name"));
    }
}
