/*
 * Feeds a nine-cell image grid: each cell inflates one layout, loads the URL at its position with
 * rounded corners, and passes taps to the listener set through setOnItemClickListener.
 * getItemCount reports the cells shown, while getRealCount reports how many images exist, so the
 * grid can tell when more exist than it shows. The two-argument constructor caps the shown images
 * at nine and keeps the full size as the real count. The three-argument one takes the list and the
 * count as given.
 */
package com.mivonia.lolita.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cc.shinichi.library.tool.image.ImageUtil;

import com.mivonia.lolita.R;
import com.mivonia.lolita.utils.GlideAppUtil;
import com.mivonia.lolita.view.NineGridAdapter;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class NineImageAdapter extends NineGridAdapter {
    private List<String> imgBeanList;
    private Context mContext;
    private int mRealCount;
    private int mAllSize;

    public interface onItemClickListener {
        void onClick(final int position);
    }

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    public onItemClickListener mOnItemClick;

    public NineImageAdapter(Context mContext, List<String> imgBeanList) {
        super();
        this.mContext = mContext;
        // The real count is taken before capping: for 12 URLs, mRealCount is 12 and nine cells are
        // shown.
        this.mRealCount = imgBeanList == null ? 0 : imgBeanList.size();
        if (imgBeanList != null && imgBeanList.size() > 9) {
            // subList is a view backed by the caller's list, not a copy.
            this.imgBeanList = imgBeanList.subList(0, 9);
        } else {
            this.imgBeanList = imgBeanList;
        }
        this.mAllSize = imgBeanList == null ? 0 : imgBeanList.size();
    }

    public NineImageAdapter(Context mContext, List<String> imgBeanList, int mRealCount) {
        super();
        this.mContext = mContext;
        // No cap is applied here, so every URL in the list becomes a cell and the caller's count
        // is reported unchanged.
        this.imgBeanList = imgBeanList;
        this.mRealCount = mRealCount;
    }

    @Override
    protected View getItemView(ViewGroup parent, int position) {
        View view = null;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_nine_img, parent, false);
        return view;
    }

    @Override
    protected void bindView(View view, final int position) {
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        ImageUtil.isGifImageWithUrl(imgBeanList.get(position));
        GlideAppUtil.loadImg_Gif_File_RoundCorner(
                mContext, imgBeanList.get(position), iv, 0,
                4);
        // The position is captured when the cell is bound, and the listener is read only at tap
        // time, so a listener set after binding still receives taps.
        iv.setOnClickListener(DotOnclickListener.getDotOnclickListener(v -> {
            if (mOnItemClick != null) {
                mOnItemClick.onClick(position);
            }
        }));
    }

    @Override
    protected int getItemCount() {
        // A null list yields zero cells.
        return imgBeanList == null ? 0 : imgBeanList.size();
    }

    @Override
    protected int getRealCount() {
        return mRealCount;
    }

    @Override
    protected void onItemClick(View view, int i) {
        super.onItemClick(view, i);
    }

    public void setOnItemClickListener(onItemClickListener mOnItemClick) {
        this.mOnItemClick = mOnItemClick;
    }
}
