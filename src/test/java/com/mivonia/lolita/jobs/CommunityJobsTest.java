package com.mivonia.lolita.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mivonia.lolita.JobTest;
import com.mivonia.lolita.R;
import com.mivonia.lolita.ui.activity.DetailsActivityNew;
import com.mivonia.lolita.ui.activity.MainActivity;

import org.junit.Test;

import java.util.function.Function;

/** Issue 13: community jobs 18-24. */
public class CommunityJobsTest extends JobTest {

    /** Job 18: the community tab shows the server's sub-tabs, opens on the default feed; a post opens its detail. */
    @Test
    public void job18_communityTabAndFeed() {
        View home = communityTab();
        ViewGroup tabs = home.findViewById(R.id.tablayout);
        assertTrue(textOf(tabs).startsWith("关注\n推荐\n话题\n视频\n晒图\n二手"));
        RecyclerView feed = page(home, 1).findViewById(R.id.recyclerView);
        waitFor("the recommended feed", () -> feed.getChildCount() > 0);
        String first = textOf(feed.getChildAt(0));
        System.out.println("FIRST>>" + first);
        assertTrue(first.contains("阿澈"));
        click(feed.getChildAt(0));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailsActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals(6, next.getIntExtra(DetailsActivityNew.POSTID, 0));
    }

    /** Job 19: the follow tab lists followed users' posts and recommends users to follow; the topic page lists followed topics. */
    @Test
    public void job19_followFeed() {
        View home = communityTab();
        click(((ViewGroup) ((ViewGroup) home.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(0));
        View att = page(home, 0);
        System.out.println("ATT>>" + textOf(att));
        waitFor("the follow feed", () -> textOf(att).contains("推荐关注"));
        System.out.println("ATT>>" + textOf(att));
    }

    /** Job 21: a post's detail page shows the author, pictures, text, topic, linked dress, vote card, comments and who liked. */
    @Test
    public void job21_postDetail() {
        loginAs(1001);
        DetailsActivityNew d = start(DetailsActivityNew.class, new Intent().putExtra(DetailsActivityNew.POSTID, 1));
        waitFor("the post", () -> screenText(d).contains("蔷薇物语返图"));
        waitFor("the comments", () -> screenText(d).contains("什么时候补货呀"));
        System.out.println("DETAIL>>" + screenText(d));
    }

    private MainActivity main;

    private View communityTab() {
        SPUtils.getInstance().put("sp_yszc", true);
        loginAs(1001);
        main = start(MainActivity.class);
        click(main.findViewById(R.id.ll_sq));
        View home = main.getSupportFragmentManager().findFragmentByTag("main_tab_community").getView();
        waitFor("community tabs", () -> textOf(home.findViewById(R.id.tablayout)).contains("关注"));
        return home;
    }

    private View page(View home, int index) {
        androidx.viewpager.widget.ViewPager vp = home.findViewById(R.id.viewPager);
        return ((androidx.fragment.app.FragmentPagerAdapter) vp.getAdapter()).getItem(index).getView();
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
