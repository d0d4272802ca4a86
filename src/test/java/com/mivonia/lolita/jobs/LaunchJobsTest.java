/*
 * Follows the app from launch to the main screen. It covers where the splash screen sends a
 * logged-out or a logged-in user, and what it does without network. It checks the privacy dialog's
 * links and the consent flag kept in SPUtils, then the main screen's message badge, update and
 * first-post dialogs and its tab switching. Dialogs are read back afterwards from Robolectric's
 * record of shown dialogs through latest and shown. A web link is checked through the intent the
 * activity started.
 */
package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.dialog.widget.MaterialDialog;
import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.api.URLConstans;
import com.mivonia.lolita.ui.activity.IssuedActivity;
import com.mivonia.lolita.ui.activity.LoginActivity;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.SplashActivity;
import com.mivonia.lolita.ui.dialog.NewsGuideDialog;
import com.mivonia.lolita.ui.dialog.PrivacyZcDialog;
import com.mivonia.lolita.ui.store.WebH5Activity;
import com.mivonia.lolita.utils.EventBusUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import standin.server.Json;

/** Launch, privacy policy, and the main screen's start-up checks and tabs. */
public class LaunchJobsTest extends JobTest {

    /** First start logged out opens login; a returning user sees the saved ad, skips it, gets the main screen. */
    @Test
    public void launchGoesToLoginThenAdAndMain() {
        SplashActivity splash = start(SplashActivity.class);
        // Logged out, the splash screen finishes once its start-up call answers and hands over to
        // login. The saved config in sp_init then names the splash item.
        waitFor("Init/index", splash::isFinishing);
        follow(splash, LoginActivity.class);
        assertTrue(SPUtils.getInstance().getString("sp_init").contains("splash-spring"));

        loginAs(1001);
        splash = start(SplashActivity.class);
        TextView skip = splash.findViewById(R.id.tv_ad_skip);
        waitFor("the start-up ad", () -> skip.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_ad_img).getVisibility());
        // The skip button's text ends with the countdown unit and 跳过, so only that ending is
        // checked.
        assertTrue(skip.getText().toString().endsWith("s｜跳过"));
        click(skip);
        // Skipping finishes the splash screen at once, with no wait for the countdown.
        assertTrue(splash.isFinishing());
        follow(splash, MainActivity.class);
    }

    /** A first start without network can't get the start-up config: it says so and closes, as back can't leave it. */
    @Test
    public void firstLaunchWithoutNetworkCloses() {
        cutOff("");
        SplashActivity splash = start(SplashActivity.class);
        // With no config saved and none fetched, the splash screen shows the network toast and
        // finishes itself.
        waitFor("the network error", () -> "网络异常！请检查您的网络".equals(latestToast()));
        assertTrue(splash.isFinishing());
    }

    /** The privacy dialog on the main screen until agreed; its links open the web pages. */
    @Test
    public void privacyDialogUntilAgreed() {
        loginAs(1001);
        MainActivity main = start(MainActivity.class);
        PrivacyZcDialog dialog = shown(PrivacyZcDialog.class);
        TextView content = dialog.findViewById(R.id.tv_dialog_content);
        // The agreement text carries exactly two clickable spans; the first opens the agreement
        // page.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The span's onClick is called directly with the content view, as a tap on that span
        // would.
        links[0].onClick(content);
        assertEquals(URLConstans.AGREEMENT, webUrl(main));
        click(dialog.findViewById(R.id.tv_dialog_ckys));
        assertEquals(URLConstans.POLICY, webUrl(main));

        click(dialog.findViewById(R.id.tv_dialog_consent));
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getInstance().getBoolean("sp_yszc"));
        start(MainActivity.class);
        // After consent a new main screen shows no new privacy dialog, so the count of such
        // dialogs ever shown stays at one.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyZcDialog).count());
    }

    /** Update offer, message badge, first-post prompt; tabs by tap and by event. */
    @Test
    public void mainStartUpChecksAndTabs() {
        synchronized (server.store()) {
            // A newer latest version makes the main screen offer an update. Deleting member 1001's
            // posts makes the first-post prompt appear.
            server.store().config("version").addProperty("latest", "1.1.0");
            server.store().table("posts").deleteWhere(p -> Json.l(p, "user_id") == 1001);
        }
        // Consent is stored in advance so the privacy dialog does not show over the start-up
        // dialogs.
        SPUtils.getInstance().put("sp_yszc", true);
        loginAs(1001);
        MainActivity main = start(MainActivity.class);
        TextView badge = main.findViewById(R.id.tv_xx_num);
        waitFor("the message badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals("6", badge.getText().toString());
        waitFor("the update dialog", () -> latest(MaterialDialog.class) != null);
        assertTrue(textOf(latest(MaterialDialog.class).getWindow().getDecorView()).contains("发现新版本 1.1.0"));
        waitFor("the first-post prompt", () -> latest(NewsGuideDialog.class) != null);
        click(latest(NewsGuideDialog.class).findViewById(R.id.iv_dialog_go));
        Intent issue = shadowOf(main).getNextStartedActivity();
        assertEquals(IssuedActivity.class.getName(), issue.getComponent().getClassName());
        assertEquals("发布你的第一篇帖子，让大家认识你吧", issue.getStringExtra("content"));

        click(main.findViewById(R.id.ll_qb));
        assertTrue(main.findViewById(R.id.iv_qb).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_intelligence").isVisible());
        // The event's second element "3" selects the message tab, and idle lets the posted event
        // reach the screen.
        EventBusUtil.post(new String[]{"主页tab选中", "3"});
        idle();
        assertTrue(main.findViewById(R.id.iv_xx).isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main_tab_message").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("main_tab_intelligence").isVisible());
    }


    /**
     * Consumes the next started intent, checks that it opens WebH5Activity and returns its URL
     * extra.
     */
    private static String webUrl(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(WebH5Activity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra(WebH5Activity.URL);
    }

    /** The newest dialog of that type that was shown (null if none). */
    private static <T extends Dialog> T latest(Class<T> type) {
        // The loop keeps the last match in the shown list, which is the newest dialog of that
        // type.
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) found = type.cast(d);
        }
        return found;
    }

    /**
     * Like latest, but fails the test when no dialog of that type was ever shown.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        T d = latest(type);
        assertTrue(type.getSimpleName() + " not shown", d != null);
        return d;
    }
}
