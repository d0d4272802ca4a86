package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.ui.activity.MainActivity;
import com.mivonia.lolita.ui.activity.TopicDetailPostListActivity;

import org.junit.Test;

import java.util.function.Function;

/** Issue 13: community jobs 25-30 (topics, circles, older search, complaints, sharing, short videos). */
public class CommunityMoreJobsTest extends JobTest {
    private MainActivity main;

    /** Job 25: the topic square lists topics; follow one there; a topic's page lists its posts and unfollowing it refreshes the square. */
    @Test
    public void job25_topics() {
        View home = communityTab(1001);
        click(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(2));
        RecyclerView square = page(home, 2).findViewById(R.id.recyclerView);
        waitFor("the topic square", () -> square.getChildCount() > 0);
        RecyclerView hot = (RecyclerView) ((ViewGroup) square.getChildAt(1)).findViewById(R.id.recyclerView);
        assertTrue(textOf(hot).startsWith("今日穿搭\n3人参与\n已关注\n茶会返图\n2人参与\n已关注\nJK日常\n1人参与\n十 关注"));
        TextView followJk = hot.getChildAt(2).findViewById(R.id.tv_attention);
        click(followJk);
        waitFor("topic followed", () -> textOf(square).contains("JK日常\n1人参与\n已关注"));
        assertTrue(db(s -> s.rel("topic_follow").has(1001, 3)));

        click(hot.getChildAt(0));
        TopicDetailPostListActivity topic = follow(main, TopicDetailPostListActivity.class);
        waitFor("the topic header", () -> screenText(topic).contains("人参与")); idle(); System.out.println("TOPIC0>>" + screenText(topic));
        waitFor("the topic's posts", () -> screenText(topic).contains("晚钟 OP 的丝绒质感太好了"));
        System.out.println("TOPIC>>" + screenText(topic));
        click(topic.findViewById(R.id.tv_attention));
        waitFor("topic unfollowed", () -> !db(s -> s.rel("topic_follow").has(1001, 1)));
        idle();
        System.out.println("TOPIC2>>" + screenText(topic));
        waitFor("the square refreshed", () -> textOf(square).contains("今日穿搭\n3人参与\n十 关注"));
    }

    // ---------------------------------------------------------------- helpers

    private View communityTab(long user) {
        SPUtils.getInstance().put("sp_yszc", true);
        loginAs(user);
        main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_sq));
        View home = main.getSupportFragmentManager().findFragmentByTag("main_tab_community").getView();
        waitFor("community tabs", () -> textOf(home.findViewById(R.id.tablayout)).contains("关注"));
        return home;
    }

    private static View page(View parent, int i) {
        ViewPager vp = parent.findViewById(R.id.viewPager);
        return ((FragmentPagerAdapter) vp.getAdapter()).getItem(i).getView();
    }

    private static <T> T db(Function<standin.server.Store, T> read) {
        synchronized (server.store()) {
            return read.apply(server.store());
        }
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }
}
