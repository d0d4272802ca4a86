/*
 * Binds each store home section record to one of fourteen section view types, or to an error
 * layout, inside a RecyclerView list. The constructor installs a delegate that turns the record's
 * server type code into a view type and registers a layout for each view type; convert then
 * switches on that view type to fill the recycled holder. Most sections host a banner or a nested
 * RecyclerView whose child adapter gets the record's content list. Most taps parse the tapped
 * content entry's content string into a PushBean with fastjson and pass it to IntentSkipUtil; the
 * "more" links instead call startWeb or startBrandDetail on the hosting BaseActivtiy.
 */
package com.mivonia.lolita.ui.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.mivonia.lolita.R;
import com.mivonia.lolita.app.GlideApp;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.PushBean;
import com.mivonia.lolita.mode.bean.StoreNewBean;
import com.mivonia.lolita.ui.rvline.RvGridDivider;
import com.mivonia.lolita.ui.rvline.RvHorizontalDivider;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.utils.IntentSkipUtil;
import com.mivonia.lolita.view.GlideImageLoader;
import com.tendcloud.dot.DotOnclickListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Each list entry is one whole section of the page, and its getContent() list holds the cards,
 * images or goods drawn inside that section, so one outer row may show many inner items.
 */
public class StoreNativeAdapter extends BaseQuickAdapter<StoreNewBean.ListBean, BaseViewHolder> {

    /**
     * These values are this adapter's own view types, numbered 99 to 112 and kept apart from the
     * record's server type codes 1 to 15; getItemType below maps one set to the other, and 0 is
     * reserved for the error row.
     */
    private static final int TYPE_RV_BANNER = 99;//首页banner
    private static final int TYPE_RV_ICON = 100;//图标背景
    private static final int TYPE_RV_GRID1 = 101;//2列背景
    private static final int TYPE_RV_GRID2 = 102;//4列背景
    private static final int TYPE_RV_IMG = 103;//单图
    private static final int TYPE_RV_GRID3 = 104;//4列品牌
    private static final int TYPE_RV_GRID4 = 105;//5列自定义背景
    private static final int TYPE_RV_GRID4_106 = 106;//纯图 4列
    private static final int TYPE_RV_BANNER_NEW = 107;//首页banner
    private static final int TYPE_RV_HSCROLL_ICON_NEW = 108;//横向滚动
    private static final int TYPE_RV_IMG_NEW = 109;//一张行图片
    private static final int TYPE_IMG_2 = 110;//2张行图片
    private static final int TYPE_GONGGAO = 111;//公告
    private static final int TYPE_RV_HOR_GOODS = 112;//item为滑动商品列表

    /**
     * The list passed in is handed to BaseQuickAdapter unchanged. The delegate and the layout
     * table must both be set here, before any row is created, because the base adapter asks the
     * delegate for every row's view type and layout.
     */
    public StoreNativeAdapter(@Nullable List<StoreNewBean.ListBean> data) {
        super(data);

        setMultiTypeDelegate(new MultiTypeDelegate<StoreNewBean.ListBean>() {
            @Override
            protected int getItemType(StoreNewBean.ListBean entity) {

                // Each server type code maps to exactly one view type. The codes do not follow the
                // constant order; for example, code 2 gives the 4-column brand grid (104) and code
                // 7 gives the 2-column grid (102 is 4-column, 101 is 2-column).
                if (entity.getType() == 1) {
                    return TYPE_RV_BANNER;
                }else if (entity.getType() == 2) {
                    return TYPE_RV_GRID3;
                }else if (entity.getType() == 3) {
                    return TYPE_RV_ICON;
                }else if (entity.getType() == 4) {
                    return TYPE_RV_GRID2;
                }else if (entity.getType() == 5) {
                    return TYPE_RV_IMG;
                } else if (entity.getType() == 6) {
                    return TYPE_RV_GRID4;
                }else if (entity.getType() == 7) {
                    return TYPE_RV_GRID1;
                }else if (entity.getType() == 8) {
                    return TYPE_RV_GRID4_106;
                }else if (entity.getType() == 9) {
                    return TYPE_RV_BANNER_NEW;
                }else if (entity.getType() == 10) {
                    return TYPE_RV_HSCROLL_ICON_NEW;
                }else if (entity.getType() == 11) {
                    return TYPE_RV_IMG_NEW;
                }else if (entity.getType() == 13) {
                    return TYPE_IMG_2;
                }else if (entity.getType() == 14) {
                    return TYPE_GONGGAO;
                }else if (entity.getType() == 15) {
                    return TYPE_RV_HOR_GOODS;
                }
                // Code 12 and any other code not listed above fall through to view type 0, which
                // shows adapter_error and which convert leaves unbound through its default case.
                return 0;
            }
        });

        // Each view type returned above needs a layout here, or the base adapter cannot inflate
        // that row. TYPE_RV_GRID1 and TYPE_RV_GRID2 share adapter_store_rv_bg and differ only in
        // the column count and child adapter set in convert. Adding a section type means adding a
        // constant, a mapping branch, a registration and a convert case.
        getMultiTypeDelegate().registerItemType(TYPE_RV_BANNER, R.layout.adapter_store_banner)
                .registerItemType(TYPE_RV_ICON, R.layout.adapter_store_rv_icon)
                .registerItemType(TYPE_RV_GRID1, R.layout.adapter_store_rv_bg)
                .registerItemType(TYPE_RV_GRID2, R.layout.adapter_store_rv_bg)
                .registerItemType(TYPE_RV_IMG, R.layout.adapter_store_img)
                .registerItemType(TYPE_RV_GRID3, R.layout.adapter_store_rv_img)
                .registerItemType(TYPE_RV_GRID4, R.layout.adapter_store_rv)
                .registerItemType(TYPE_RV_GRID4_106, R.layout.adapter_rv_106)
                .registerItemType(TYPE_RV_BANNER_NEW, R.layout.adapter_store_banner_new)
                .registerItemType(TYPE_RV_HSCROLL_ICON_NEW, R.layout.adapter_store_rv_hor)
                .registerItemType(TYPE_RV_IMG_NEW, R.layout.adapter_store_img_new)
                .registerItemType(TYPE_IMG_2, R.layout.adapter_store_img2)
                .registerItemType(TYPE_GONGGAO, R.layout.adapter_store_zhengpin)
                .registerItemType(TYPE_RV_HOR_GOODS, R.layout.adapter_store_rv_h)
                .registerItemType(0, R.layout.adapter_error);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StoreNewBean.ListBean item) {
        // The switch runs on the holder's view type rather than on item.getType(), so it always
        // agrees with the layout that was inflated for this holder. Holders are recycled, so each
        // case resets its views, layout managers and adapters on every bind.
        switch (helper.getItemViewType()) {
            case TYPE_RV_BANNER:
                //首页banner
                Banner bannerView = helper.getView(R.id.banner_item);
                // Collects one image URL per content entry in order. Banner page i therefore
                // matches content entry i, and the click handler below depends on that match.
                List<String> bannerList = new ArrayList<>();
                    for(int i = 0; i < item.getContent().size(); i++){
                        bannerList.add(item.getContent().get(i).getImage());
                    }

                    // The same Banner view can be rebound to a new record after recycling, so any
                    // earlier run is released before images and listeners are set again and
                    // start() is called.
                    bannerView.releaseBanner();
                    //获取当前控件的布局对象
                    ViewGroup.LayoutParams params = bannerView.getLayoutParams();
                    //设置宽度
                    params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30);
                    //设置高度
                    params.height = params.width * SizeUtils.dp2px(127) / SizeUtils.dp2px(345);
                    // The height keeps a 345:127 ratio of the width. At 1080 px screen width and
                    // density 3, width = 1080 − 90 = 990 and height = 990 × 381 / 1035 = 364 after
                    // integer division. Multiplying before dividing avoids losing precision to
                    // integer division.
                    bannerView.setLayoutParams(params);

                    // The image loader and images must be set before start(), which builds the
                    // pages from them.
                    bannerView.setImageLoader(new GlideImageLoader())
                            .setImages(bannerList).setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    try {
                                        // position is used as an index into item.getContent(),
                                        // which is the same order as bannerList. A JSON parse
                                        // failure or a bad index is caught and only printed, so
                                        // the tap then does nothing.
                                        PushBean pushBean = JSON.parseObject(item.getContent().get(position).getContent(), PushBean.class);
                                        IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                                    }catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                break;

            case TYPE_RV_ICON://图标背景
                RecyclerView gridView1 = helper.getView(R.id.rv_item_grid_icon);
                // A new grid layout manager and a new child adapter are set on every bind, so a
                // recycled nested list never keeps the previous record's layout or data.
                gridView1.setLayoutManager(new GridLayoutManager(mContext, 4));
                StoreNativeGridIconBgAdapter adapter = new StoreNativeGridIconBgAdapter(item.getContent());
                gridView1.setAdapter(adapter);
                // The listener captures this bind's item, so position in the child grid indexes
                // the matching content entry. The same parse, open and catch pattern repeats in
                // the cases below.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            PushBean pushBean = JSON.parseObject(item.getContent().get(position).getContent(), PushBean.class);
                            IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

            case TYPE_RV_GRID1://2列背景
                RecyclerView gridView2 = helper.getView(R.id.rv_item_grid_bg);
                gridView2.setLayoutManager(new GridLayoutManager(mContext, 2));
                // The divider is added only when none exists. The RecyclerView survives recycling,
                // so adding one on each bind would stack decorations and widen the gaps each time
                // the row is reused.
                if(gridView2.getItemDecorationCount() == 0) {
                    RvGridDivider columnRvLine = new RvGridDivider(SizeUtils.dp2px(4), SizeUtils.dp2px(4));
                    gridView2.addItemDecoration(columnRvLine);
                }
                List<StoreNewBean.ListBean.ContentBean> gridAdapterList = item.getContent();

                // The child adapter receives the same list object the click handler reads from, so
                // list positions and click positions stay aligned.
                StoreNativeGrid2BgAdapter gridAdapter = new StoreNativeGrid2BgAdapter(gridAdapterList);
                gridView2.setAdapter(gridAdapter);
                gridAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            PushBean pushBean = JSON.parseObject(item.getContent().get(position).getContent(), PushBean.class);
                            IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

            case TYPE_RV_GRID2://4列背景
                RecyclerView gridView3 = helper.getView(R.id.rv_item_grid_bg);
                // Same setup as the 2-column case but with 4 columns and a different child
                // adapter; both view types share the rv_item_grid_bg view id from the shared
                // layout.
                gridView3.setLayoutManager(new GridLayoutManager(mContext, 4));
                if(gridView3.getItemDecorationCount() == 0) {
                    RvGridDivider columnRvLine = new RvGridDivider(SizeUtils.dp2px(4), SizeUtils.dp2px(4));
                    gridView3.addItemDecoration(columnRvLine);
                }

                StoreNativeGrid4BgAdapter gridAdapter3 = new StoreNativeGrid4BgAdapter(item.getContent());
                gridView3.setAdapter(gridAdapter3);
                gridAdapter3.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            PushBean pushBean = JSON.parseObject(item.getContent().get(position).getContent(), PushBean.class);
                            IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

            case TYPE_RV_IMG://单图
                ImageView home_ig = helper.getView(R.id.iv_item_img);
                // Fresh LinearLayout params are built instead of editing the existing ones, so
                // this assumes the image's parent in adapter_store_img is a LinearLayout.
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp1.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
                // Keeps a 343:90 width to height ratio. At 1080 px and density 3, width = 1080 −
                // 60 = 1020 and height = 1020 × 270 / 1029 = 267.
                lp1.height =  lp1.width * SizeUtils.dp2px(90) / SizeUtils.dp2px(343);
                home_ig.setLayoutParams(lp1);
                // Only the first content entry is shown and clicked; an empty content list shows
                // the default image.
                if (item.getContent() != null && !item.getContent().isEmpty()) {
                    GlideAppUtil.loadImage(mContext, item.getContent().get(0).getImage(), R.mipmap.default_img, home_ig);
                } else {
                    home_ig.setImageResource(R.mipmap.default_img);
                }
                home_ig.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            // The tap always opens the first entry; with an empty or null content
                            // list the get(0) call throws, the exception is caught, and nothing
                            // opens.
                            PushBean pushBean = JSON.parseObject(item.getContent().get(0).getContent(), PushBean.class);
                            IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
                break;

            case TYPE_RV_GRID3://4列品牌
                // The "more" link opens item.getMore_link() in a web page through the hosting
                // activity. The cast requires mContext to be a BaseActivtiy; any other context
                // throws ClassCastException on tap.
                helper.getView(R.id.tv_item_more).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivtiy)mContext).startWeb(item.getMore_link());
                    }
                }));
                helper.setText(R.id.tv_item_title_pp, item.getName());
                RelativeLayout rl_item_title = helper.getView(R.id.rl_item_title);

                // A non-empty background URL is loaded asynchronously and applied to the title bar
                // when Glide delivers it; an empty or null URL falls back to the app's main color
                // right away.
                String bgi = item.getBackground();
                if (!TextUtils.isEmpty(bgi)) {
                    // The SimpleTarget sets the drawable as the layout background, which an
                    // ImageView-based load could not do for a RelativeLayout.
                    GlideApp.with(mContext).load(bgi).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            rl_item_title.setBackground(resource);
                        }
                    });
                } else {
                    rl_item_title.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_app_main));
                }
                RecyclerView gridView4 = helper.getView(R.id.rv_item);
                gridView4.setLayoutManager(new GridLayoutManager(mContext, 4));
                // The brand grid uses 4 columns, and tapping a brand follows the same
                // position-to-content rule as the other grids.
                StoreNativeGrid6BgAdapter gridAdapter4 = new StoreNativeGrid6BgAdapter(item.getContent());
                gridView4.setAdapter(gridAdapter4);
                gridAdapter4.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            PushBean pushBean = JSON.parseObject(item.getContent().get(position).getContent(), PushBean.class);
                            IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

            case TYPE_RV_GRID4://5列自定义背景
                // This section shares the title and "more" link handling of the brand case but
                // adds no background image or color.
                helper.setText(R.id.tv_item_title_pp, item.getName());
                helper.getView(R.id.tv_item_more).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivtiy)mContext).startWeb(item.getMore_link());
                    }
                }));
                RecyclerView gridView5 = helper.getView(R.id.rv_item);

                // Five columns are set here; any divider comes only from the layout, since this
                // case adds no decoration.
                gridView5.setLayoutManager(new GridLayoutManager(mContext, 5));

                StoreNativeGrid5BgAdapter gridAdapter5 = new StoreNativeGrid5BgAdapter(item.getContent());
                gridView5.setAdapter(gridAdapter5);
                gridAdapter5.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            PushBean pushBean = JSON.parseObject(item.getContent().get(position).getContent(), PushBean.class);
                            IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

            case TYPE_RV_GRID4_106:
                RecyclerView gridView106 = helper.getView(R.id.rv_106);
                gridView106.setLayoutManager(new GridLayoutManager(mContext, 4));
                if(gridView106.getItemDecorationCount() == 0) {
                    // This 4-column picture grid uses wider 15 dp gaps instead of the 4 dp gaps of
                    // the background grids, with the same guard against stacking.
                    RvGridDivider columnRvLine = new RvGridDivider(SizeUtils.dp2px(15), SizeUtils.dp2px(15));
                    gridView106.addItemDecoration(columnRvLine);
                }

                // The picture grid adapter gets the whole content list; how each picture is drawn
                // is set by that adapter.
                StoreNativeGrid4PicAdapter adapter106 = new StoreNativeGrid4PicAdapter(item.getContent());
                gridView106.setAdapter(adapter106);
                adapter106.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            PushBean pushBean = JSON.parseObject(item.getContent().get(position).getContent(), PushBean.class);
                            IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;

            case TYPE_RV_BANNER_NEW://首页banner
                Banner bannerView_new = helper.getView(R.id.banner_item);
                List<String> bannerList_new = new ArrayList<>();
                // As with the first banner, the URL list order must match the content order so
                // that taps and indicator dots line up.
                for(int i = 0; i < item.getContent().size(); i++){
                    bannerList_new.add(item.getContent().get(i).getImage());
                }

                RecyclerView indicatorRv = helper.getView(R.id.rv_banner_indicator);
                // The dot indicator is its own horizontal list with one entry per banner image,
                // spaced 2 dp apart by a transparent divider added only once per view.
                indicatorRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                if(indicatorRv.getItemDecorationCount() == 0) {
                    indicatorRv.addItemDecoration(new RvHorizontalDivider(mContext, SizeUtils.dp2px(2), R.color.transparent));
                }
                // A new indicator adapter is built per bind from the same URL list, so the dot
                // count always equals the page count.
                RvIndicatorAdapter rvIndicatorAdapter = new RvIndicatorAdapter(bannerList_new);
                indicatorRv.setAdapter(rvIndicatorAdapter);
                bannerView_new.releaseBanner();
                //获取当前控件的布局对象
                ViewGroup.LayoutParams params_new = bannerView_new.getLayoutParams();
                //设置宽度
                params_new.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
                //设置高度
                params_new.height = params_new.width * SizeUtils.dp2px(115) / SizeUtils.dp2px(356);
                bannerView_new.setLayoutParams(params_new);

                // the indicator is drawn by rv_banner_indicator instead of the banner itself
                bannerView_new.setBannerStyle(0);
                // Each page change moves the highlighted dot. The listener captures this bind's
                // rvIndicatorAdapter, so it updates the indicator that is currently attached.
                bannerView_new.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // setShowPosition only records the index; notifyDataSetChanged makes the
                        // indicator list redraw so the highlight actually moves.
                        rvIndicatorAdapter.setShowPosition(position);
                        rvIndicatorAdapter.notifyDataSetChanged();
                    }
                });

                // Taps resolve position against item.getContent() exactly as in the first banner
                // case.
                bannerView_new.setImageLoader(new GlideImageLoader())
                        .setImages(bannerList_new).setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        try {

                            PushBean pushBean = JSON.parseObject(item.getContent().get(position).getContent(), PushBean.class);
                            IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;

            case TYPE_RV_HSCROLL_ICON_NEW://横向滚动
                RecyclerView rv_hor = helper.getView(R.id.rv_hor);

                // A horizontal linear layout lets the icons scroll sideways instead of wrapping
                // into rows.
                rv_hor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

                // Each bind builds a fresh adapter over the record's content, and taps use the
                // shared position-to-content lookup.
                StoreNativeRvHorAdapter rvHorAdapter = new StoreNativeRvHorAdapter(item.getContent());
                rv_hor.setAdapter(rvHorAdapter);
                rvHorAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            PushBean pushBean = JSON.parseObject(item.getContent().get(position).getContent(), PushBean.class);
                            IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;

            case TYPE_RV_IMG_NEW://一张行图片
                ImageView home_ig_new = helper.getView(R.id.iv);
                // Only the height is changed here; the width comes from the layout in
                // adapter_store_img_new.
                ViewGroup.LayoutParams lp_another_new = home_ig_new.getLayoutParams();
                // Uses floating point so the 356:79 ratio is not truncated partway. At 1080 px and
                // density 3, (1080 − 60) × 79.0 / 356 = 226.35, cast to 226.
                lp_another_new.height = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20)) * 79.0 / 356);
                home_ig_new.setLayoutParams(lp_another_new);

                // Like the single image type, this binds only the first content entry, and an empty
                // content list shows the default image.
                if (!item.getContent().isEmpty()) {
                    GlideAppUtil.loadImage(mContext, item.getContent().get(0).getImage(), R.mipmap.default_img, home_ig_new);
                } else {
                    home_ig_new.setImageResource(R.mipmap.default_img);
                }
                home_ig_new.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            PushBean pushBean = JSON.parseObject(item.getContent().get(0).getContent(), PushBean.class);
                            IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }));

                break;

            case TYPE_IMG_2://2张行图片
                // Both images get the same height, taken from half of the width left after 40 dp
                // and scaled by the factor. At 1080 px and density 3, (1080 − 120) / 2 = 480 in
                // integer math, times the factor gives 217.
                int width = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40))/2 * 0.4523809523809524);
                ImageView home_ig_1 = helper.getView(R.id.iv1);
                ViewGroup.LayoutParams lp_1 = home_ig_1.getLayoutParams();
                lp_1.height = width;
                home_ig_1.setLayoutParams(lp_1);

                ImageView home_ig_2 = helper.getView(R.id.iv2);
                ViewGroup.LayoutParams lp_2 = home_ig_2.getLayoutParams();
                lp_2.height = width;
                home_ig_2.setLayoutParams(lp_2);

                // The first image loads only when at least one entry exists, and the second only
                // when there are two or more; a missing image view keeps whatever it showed
                // before.
                if (item.getContent() != null && !item.getContent().isEmpty()){//设置第一张
                    GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getContent().get(0).getImage(), home_ig_1, 0, 15);
                    if (item.getContent().size() > 1){//设置第二张图片
                        GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getContent().get(1).getImage(), home_ig_2, 0, 15);

                    }
                }


                // The click repeats the non-empty check, so a tap on an empty record does nothing
                // and no exception is thrown.
                home_ig_1.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (item.getContent() != null && !item.getContent().isEmpty()){
                                PushBean pushBean = JSON.parseObject(item.getContent().get(0).getContent(), PushBean.class);
                                IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }));

                home_ig_2.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The second image opens content entry 1 only when the list has at least
                        // two entries; otherwise the tap is ignored.
                        if (item.getContent() != null && !item.getContent().isEmpty() && item.getContent().size() > 1){
                            try {
                                PushBean pushBean = JSON.parseObject(item.getContent().get(1).getContent(), PushBean.class);
                                IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }));


                break;

            case TYPE_GONGGAO://公告
                // With null or empty content the case stops here and sets no text, image or click
                // listener for this bind.
                if (item.getContent() == null || item.getContent().isEmpty()) {
                    break;
                }

                // The notice uses only the first content entry, for both its text and its image.
                helper.setText(R.id.tv_zp_desc, item.getContent().get(0).getName());
                ImageView imageView = helper.getView(R.id.iv);
                GlideAppUtil.loadImg_Gif_File_RoundCorner(mContext, item.getContent().get(0).getImage(), imageView,0, 0);
                // The tap target is the card view, so a tap anywhere on the card opens the first
                // entry.
                helper.getView(R.id.cardViewZp).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (item.getContent() != null && !item.getContent().isEmpty()){
                                PushBean pushBean = JSON.parseObject(item.getContent().get(0).getContent(), PushBean.class);
                                IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));

                break;
            case TYPE_RV_HOR_GOODS://横向滚动商品列表
                // The section title comes from the record itself, while the goods come from its
                // content list.
                helper.setText(R.id.tv_rv_desc, item.getName());
                // The "more" link passes the section record's own id to startBrandDetail, which
                // requires mContext to be a BaseActivtiy.
                helper.getView(R.id.tv_rv_more).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转到品牌详情
                        ((BaseActivtiy)mContext).startBrandDetail(item.getId());
                    }
                }));
                RecyclerView rvHor = helper.getView(R.id.recyclerView);
                rvHor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

                // The goods scroll horizontally in a fresh adapter per bind, and each tap opens
                // the content entry at the tapped position.
                StoreRvHorSkirtAdapter rvHorSkirtAdapter = new StoreRvHorSkirtAdapter(item.getContent());
                rvHor.setAdapter(rvHorSkirtAdapter);
                rvHorSkirtAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            PushBean pushBean = JSON.parseObject(item.getContent().get(position).getContent(), PushBean.class);
                            IntentSkipUtil.startSkipIntent(mContext, pushBean, new Intent());
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            // View type 0, the error row, lands here and is left unbound.
            default:
                break;
        }

    }


}
