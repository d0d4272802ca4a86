/*
 * Shows a row of seven colours in a seven-column grid, with a preview view that follows a finger
 * across the row. The preview is one seventh of the screen width, the same width as a grid column.
 * The touch listener maps the touch's x position to a column index, moves the preview under the
 * finger and paints it with that column's colour. The preview is enlarged on press and restored on
 * release.
 */
package com.mivonia.lolita.ui.activity;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivtiy {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_img)
    View ivImg;
    private List<String> mList = new ArrayList<>();
    private GridLayoutManager mGridLayoutManager;
    private VideImagAdapter mImagAdapter;
    /**
     * Screen width divided by 7, used both for the preview width and for mapping a touch to a
     * column. Integer division drops any remainder.
     */
    private int mItemWidth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initLoadBefore() {
        mItemWidth = ScreenUtils.getScreenWidth() / 7;
        
        ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
        layoutParams.width = mItemWidth;
        ivImg.setLayoutParams(layoutParams);

    }

    @Override
    protected void initView() {

        mList.add("#f23122");
        mList.add("#f26122");
        mList.add("#ecc109");
        mList.add("#d2c111");
        mList.add("#7fffd4");
        mList.add("#7fff00");
        mList.add("#1e90ff");
        

        // Seven columns match the seven colours and the divisor of mItemWidth, so each touch
        // column lines up with one list entry.
        mGridLayoutManager = new GridLayoutManager(this, 7);
        recyclerView.setLayoutManager(mGridLayoutManager);
        mImagAdapter = new VideImagAdapter(mList);
        recyclerView.setAdapter(mImagAdapter);

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int x = (int) event.getX();
                // Example: on a 1080-pixel-wide screen mItemWidth is 154, so a touch at x = 500
                // gives 500 / 154 = 3, which selects #d2c111.
                int position = x/mItemWidth;
                // keep the color index inside the list when the touch leaves the row
                position = Math.max(0, Math.min(position, mList.size() - 1));

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        ivImg.setScaleX(1.1f);
                        ivImg.setScaleY(1.1f);
                        // Subtracting half the item width centres the preview on the finger
                        // instead of placing its left edge there.
                        ivImg.setTranslationX(event.getX() - mItemWidth/2);
                        ivImg.setBackgroundColor(Color.parseColor( mList.get(position)));
                        break;
                    case MotionEvent.ACTION_MOVE:

                            if (ivImg.getVisibility() == View.VISIBLE){
                                ivImg.setTranslationX(event.getX() - mItemWidth/2);

                                String color = mList.get(position);
                                ivImg.setBackgroundColor(Color.parseColor(color));

                            }



                        break;
                    case MotionEvent.ACTION_UP:
                        // Only the scale is reset on release; the preview keeps its last position
                        // and colour.
                        ivImg.setScaleX(1.0f);
                        ivImg.setScaleY(1.0f);


                        break;
                    default:
                        break;

                }

                // Returning false leaves the event unconsumed, so the RecyclerView's own touch
                // handling still runs after this listener.
                return false;

            }
        });
    }

    @Override
    protected void initData() {


    }

    /**
     * Supplies one grid item per colour string in mList, each inflated from
     * adapter_isued_video_img.
     */
    class VideImagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


        public VideImagAdapter(@Nullable List<String> data) {
            super(R.layout.adapter_isued_video_img, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {

        }
    }

}
