/*
 * Acts as a pass-through screen for deep links. It reads the LinkProperties extra and logs it. It
 * then routes to one screen, chosen by the first non-empty control parameter, and finishes itself.
 * Users who are not logged in are sent to login instead, and that path returns before finish() is
 * reached.
 */
package com.mivonia.lolita.ui.deeplike;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.mivonia.lolita.app.App;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.ui.activity.SkirtRankingListActivity;
import com.microquation.linkedme.android.util.LinkProperties;

import java.util.HashMap;

public class MiddleActivity extends BaseActivtiy {

    /**
     * Returns 0 rather than a layout resource; initView and initData are empty, so the routing in
     * initLoadBefore is the whole behaviour.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initLoadBefore() {
        if (getIntent() != null) {
            LinkProperties linkProperties = getIntent().getParcelableExtra("lmLinkProperties");
            if (linkProperties != null) {
                Log.i("LinkedME-Demo", "Channel " + linkProperties.getChannel());
                Log.i("LinkedME-Demo", "control params " + linkProperties.getControlParams());
                Log.i("LinkedME-Demo", "link(深度链接) " + linkProperties.getLMLink());
                Log.i("LinkedME-Demo", "是否为新安装 " + linkProperties.isLMNewUser());

                // The map is acted on only after the login check below. Keys are tested in a fixed
                // order and only the first non-empty one is used, so a link carrying post_id 12
                // and user_id 5 opens post 12 alone.
                HashMap<String, String> map = linkProperties.getControlParams();
                if(!App.isLogin()){
                    startLogin();
                    return;
                }
                // Ids are parsed with Integer.parseInt, so a value such as "abc" throws
                // NumberFormatException.
                if (!TextUtils.isEmpty(map.get("post_id"))) {
                    startPostDetail(Integer.parseInt(map.get("post_id")));
                }else if (!TextUtils.isEmpty(map.get("skirt_id"))) {
                    startSingleProductDetail(Integer.parseInt(map.get("skirt_id")));
                } else if (!TextUtils.isEmpty(map.get("used_id"))) {
                    startUsedDetail(Integer.parseInt(map.get("used_id")));
                } else if (!TextUtils.isEmpty(map.get("video_id"))) {
                    startVideoDetail(Integer.parseInt(map.get("video_id")), "");
                } else if (!TextUtils.isEmpty(map.get("user_id"))) {
                    startPersonHome(Integer.parseInt(map.get("user_id")));
                } else if (!TextUtils.isEmpty(map.get("plant_rank"))) {
                    // Unlike the id keys, plant_rank only has to be non-empty, and its value is
                    // not read.
                    startActivity(new Intent(this,SkirtRankingListActivity.class));
                } else if (!TextUtils.isEmpty(map.get("weblink"))) {
                    // The weblink value is passed on as a string, not parsed.
                    startWeb(map.get("weblink"));
                }
            }
        }

        // Reached when there is no intent, no link properties or no matching key, and also after a
        // route was started. This closes the screen on every path except the login one.
        finish();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
