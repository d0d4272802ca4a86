package com.mivonia.lolita;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mivonia.lolita.ui.activity.LoginActivity;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.SplashActivity;
import com.mivonia.lolita.ui.dialog.MainDialog;
import com.mivonia.lolita.ui.dialog.PrivacyZcDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Properties;

/**
 * The start command (README): {@code mvn -B test -Dtest=StartProgram}. Not a test of a job (the
 * name is outside surefire's *Test pattern, so the normal run skips it). It runs the program as a
 * phone would, against the stand-in server: Robolectric creates App, then the launcher activity
 * SplashActivity on a fresh install; the user logs in on LoginActivity with the SMS code that the
 * stand-in server printed (its SMS gateway), answers the main screen's start-up popups, and taps
 * the five tabs. Each screen is saved as a PNG under &lt;build dir&gt;/screens/ and its visible
 * text printed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartProgram extends JobTest {
    private static final String PHONE = "13800000001"; // seed user 1001 小栗子
    private File dir;
    private int shot;
    private final StringBuilder report = new StringBuilder();

    @Test
    public void run() throws Exception {
        try {
            runProgram();
        } finally {
            // Printed in finally, so the screens reached so far are listed even when a step fails
            // or times out.
            System.out.println("\n[start] The screens it reached (PNGs in " + dir + "):" + report);
        }
    }

    private void runProgram() throws Exception {
        dir = new File(buildDir(), "screens");
        // mkdirs returns false when the folder cannot be made, which ends the run here.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        System.out.println("[start] stand-in server at " + System.getProperty("lolita.base") + ", screens in " + dir);

        SplashActivity splash = start(SplashActivity.class);
        show("splash", splash, null);
        // The splash screen finishes once it has its start-up config; it is then followed to the
        // next screen it asked for.
        waitFor("the start-up config (Init/index)", splash::isFinishing);

        LoginActivity login = follow(splash, LoginActivity.class);
        settle(login);
        show("login", login, null);
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        click(login.findViewById(R.id.tv_code));
        // The code comes from the server's SMS gateway on its own thread, so the test polls until
        // it is there.
        waitFor("the SMS code", () -> server.lastSmsCode(PHONE) != null);
        System.out.println("[start] SMS code from the stand-in server's log: " + server.lastSmsCode(PHONE));
        ((EditText) login.findViewById(R.id.et_code)).setText(server.lastSmsCode(PHONE));
        click(login.findViewById(R.id.checkbox));
        click(login.findViewById(R.id.tv_login));
        waitFor("the login", login::isFinishing);

        MainActivity main = follow(login, MainActivity.class);
        settle(main);
        // The start-up popups, newest on top: the user answers each one.
        for (Dialog d = topDialog(); d != null; d = topDialog()) {
            show("popup-" + d.getClass().getSimpleName(), main, d);
            if (d instanceof MainDialog) {
                click(d.findViewById(R.id.iv_dialog_close));
            } else if (d instanceof PrivacyZcDialog) {
                click(d.findViewById(R.id.tv_dialog_consent));
            } else {
                d.dismiss();
                idle();
            }
        }
        // names and tabs are matched by index and must stay in the same order and of the same
        // length.
        String[] names = {"tab0-shop", "tab1-community", "tab2-intelligence", "tab3-messages", "tab4-me"};
        int[] tabs = {R.id.ll_sc, R.id.ll_sq, R.id.ll_qb, R.id.ll_xx, R.id.ll_wd};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            settle(main);
            // A popup raised by a tab is drawn onto that tab's screenshot.
            show(names[i], main, topDialog());
        }
    }

    private static Dialog topDialog() {
        Dialog top = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The shown dialogs are listed in the order they appeared, so the last one still
            // showing is on top.
            if (d.isShowing()) top = d;
        }
        return top;
    }

    /** Runs the looper until the screen's text has not changed for a second (replies and images in). */
    private static void settle(Activity a) throws InterruptedException {
        // The loop starts from "", so the first text it reads restarts the one-second clock.
        String last = "";
        long stableSince = System.currentTimeMillis(), end = stableSince + 15_000;
        // The loop ends once the text has stayed the same for 1000 ms, or after 15 s in any case.
        // For example, a last change at 2.3 s ends it at about 3.3 s.
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - stableSince < 1000) {
            idle();
            String now = visibleText(a.getWindow().getDecorView());
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
        Thread.sleep(300); // images decoding
        idle();
    }

    /** Saves the screen (the activity, and a dialog over it) as a PNG and prints its visible text. */
    private void show(String name, Activity a, Dialog dialog) throws Exception {
        View decor = a.getWindow().getDecorView();
        // The decor must already be laid out: a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        String text = visibleText(decor);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            // Alpha 0x99 is 153/255, about 60 % black over the screen behind the dialog.
            canvas.drawColor(0x99000000);
            canvas.save();
            // This centers the dialog. At w360dp-h740dp-xhdpi the decor is 720×1480 px, so a
            // 600×400 dialog is drawn at (60, 540).
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
            // With a dialog on top, only the dialog's text is reported, not the screen's.
            text = visibleText(d);
        }
        // shot counts up from 1, and %02d keeps the files in order: 01-splash.png, 02-login.png,
        // and so on.
        File png = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        String title = png.getName() + ": " + a.getClass().getSimpleName()
                + (dialog == null ? "" : " + " + dialog.getClass().getSimpleName());
        System.out.println("[start] saved " + title);
        report.append("\n\n=== ").append(title).append(" ===\n").append(text);
    }

    /** The text of the shown views that lie (at least partly) on the screen, in layout order. */
    private static String visibleText(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb, new Rect());
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb, Rect r) {
        // getGlobalVisibleRect is false for a view entirely off screen, such as a ViewPager page
        // that is not shown, so its subtree is skipped.
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(r)) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // The text is trimmed, and whitespace-only text is dropped, unlike
            // JobTest.collectText.
            if (t != null && t.toString().trim().length() > 0) sb.append(t.toString().trim()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb, r);
        }
    }

    /** The build directory (target/, or -DbuildDir): where Maven put the resources Robolectric reads. */
    private static File buildDir() throws Exception {
        Properties p = new Properties();
        try (InputStream in = StartProgram.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            p.load(in);
        }
        // android_resource_apk names the resource APK. Its folder is taken as the build directory.
        return new File(p.getProperty("android_resource_apk")).getParentFile();
    }
}
