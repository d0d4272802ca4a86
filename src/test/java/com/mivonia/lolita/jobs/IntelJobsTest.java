package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.ui.activity.MainActivity;

import java.util.Calendar;

import org.junit.Test;

/** Issue 16: jobs 44-51, intelligence (情报) and tools. */
public class IntelJobsTest extends JobTest {

    /** 44: the 情报 tab: today's cards; recommendations by price; range JK; the date picker opens a JK day. */
    @Test
    public void intelligenceTabDateAndFilters() {
        loginAs(1005);
        MainActivity main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_qb));
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("main_tab_intelligence");
        View root = tab.requireView();
        waitFor("today's cards", () -> textOf(root).contains("1/4\n蔷薇庭院\n蔷薇物语 JSK"));

        click(root.findViewById(R.id.tv_recommend));
        waitFor("recommendations", () -> textOf(root).contains("月光茶会 SK"));
        click(root.findViewById(R.id.tv_select_tag));
        View filter = dialog(tab, "tag_dialog_condition");
        click(item(filter.findViewById(R.id.rv_prices), "400元以上"));
        waitFor("count", () -> textOf(filter).contains("共筛选到2条情报信息"));
        click(filter.findViewById(R.id.tv_ensure));
        waitFor("all seen", () -> find(root, "试试") != null);
        click(find(root, "试试"));
        waitFor("over 400", () -> textOf(root).contains("晚钟 OP"));
        assertFalse(textOf(root).contains("月光茶会 SK"));

        click(root.findViewById(R.id.tv_data));
        click(root.findViewById(R.id.tv_all));
        View range = dialog(tab, "tag_dialog_range");
        click(range.findViewById(R.id.tv_jk));
        click(range.findViewById(R.id.tv_ensure));
        waitFor("JK only", () -> textOf(root).contains("1/1\n青柠学院\n格纹百褶裙"));
        assertEquals("JK", ((TextView) root.findViewById(R.id.tv_all)).getText().toString());

        click(root.findViewById(R.id.tv_data));
        View dates = dialog(tab, "tag_dialog_date");
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3); // the JK sailor suit came out three days ago
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            click(dates.findViewById(R.id.iv_left_month));
            waitFor("last month", () -> find(dates, String.valueOf(day.getActualMaximum(Calendar.DAY_OF_MONTH))) != null);
        }
        click(item(dates, String.valueOf(day.get(Calendar.DAY_OF_MONTH))));
        waitFor("that day's card", () -> textOf(root).contains("1/1\n青柠学院\n青柠水手服"));
    }

    // ---------------------------------------------------------------- helpers

    private static void click(View v) {
        v.performClick();
        idle();
    }

    /** The content of the shown dialog fragment with that tag in the fragment's child manager. */
    private static View dialog(Fragment host, String tag) {
        DialogFragment d = (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " not shown", d);
        assertTrue(d.getDialog().isShowing());
        return d.getDialog().getWindow().getDecorView();
    }

    /** The shown TextView with exactly this text, or null. */
    private static View find(View v, String text) {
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
    private static View item(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" in " + textOf(root), v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
