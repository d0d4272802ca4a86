package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.ui.activity.MainActivity;

import org.junit.Test;

/** Issue 16: jobs 44-51, intelligence (情报) and tools. */
public class IntelJobsTest extends JobTest {

    @Test
    public void intelligenceTabDateAndFilters() {
        loginAs(1005);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ll_qb).performClick();
        idle();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("main_tab_intelligence");
        View root = tab.requireView();
        waitFor("cards", () -> textOf(root).contains("1/4"));
        System.out.println("SCREEN:\n" + textOf(root));
    }
}
