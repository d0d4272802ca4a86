/*
 * Lays out adapter-provided item views in a grid of square cells, three per row, showing at most
 * mSize of them, and covers the last visible cell with a translucent "+N" label when there are
 * more items. setNineGridAdapter rebuilds the children, appends the label last and binds the
 * items. onMeasure fixes mWidth and derives the height from the visible count, and onLayout reuses
 * that mWidth for the cell size, so layout depends on a prior measure pass.
 */
package com.mivonia.lolita.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.mivonia.lolita.R;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLTextView;
import com.tendcloud.dot.DotOnclickListener;

public class SkirtNineGridLayout extends ViewGroup {
    int      _talking_data_codeless_plugin_modified;
    private Context                   mContext;
    private NineGridAdapter           mNineGridAdapter;

    private int mWidth;
    private int mHeight;
    private int mGridSpace;// item之间的间隔
    private int mSize;// 最多显示的item数

    public SkirtNineGridLayout(Context context) {
        this(context, null);
        mContext = context;
    }

    public SkirtNineGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public SkirtNineGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Styleable index 0 is the gap between cells, defaulting to 8 dp, and index 2 is the
        // maximum visible item count, defaulting to 3.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        mGridSpace = typedArray.getDimensionPixelSize(0,
                SizeUtils.dp2px(8));
        mSize = typedArray.getInteger(2, 3);

        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width;
        int height;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Exact and unspecified specs use the given size; a wrap_content (AT_MOST) spec always
        // yields 500 px regardless of the space available.
        switch (widthMode) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
                width = MeasureSpec.getSize(widthMeasureSpec);
                break;
            case MeasureSpec.AT_MOST:
            default:// wrap_content 时暂用固定宽度
                width = 500;
                break;
        }
        mWidth = width;
        // Children are measured with the parent's specs, but their final sizes are forced to the
        // cell size in layoutDanChildren.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        height = calHeight(width);
        mHeight = height;

        setMeasuredDimension(mWidth, mHeight);

    }

    /**
     * 根据满九宫格的宽计算总高度
     */
    private int calHeight(int width) {

        int childCCount = getChildCount();
        if (childCCount == 0) {
            return 0;
        }

        if (childCCount > mSize && mSize != 0) {
            childCCount = mSize;
        }
        double height = 0;
        // Row heights use integer division before widening to double: with width 1000 and gap 20
        // the cell is 320, so one or two items give 320, and four or five give 660, which is two
        // rows plus one gap.
        if (childCCount == 1 || childCCount == 2) {
            height = (width - mGridSpace * 2) / 3;// 只有一张或两张图景，按照三张图长度，有间隙
        } else if (childCCount == 4 || childCCount == 5) {
            height = (width - mGridSpace * 2) / 3 * 2 + (mGridSpace * 2 - mGridSpace);
        } else if (childCCount == 7 || childCCount == 8) {
            height = (width - mGridSpace * 2) / 3 * 3 + (mGridSpace * 3 - mGridSpace);
        } else {
            // Other counts divide by three, so 3 gives one row, 6 two and 9 three; with the
            // default mSize of 3, at most one row is ever measured.
            int imgCountInRow = 3;// 其他布局动态计算，每行显示3张图
            int line = childCCount / imgCountInRow;
            height = (width - mGridSpace * 2) / 3 * line + (mGridSpace * line - mGridSpace);// 宽度为高度
        }
        return (int) height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        layoutDanChildren();
    }

    /**
     * 摆放子控件
     */
    private void layoutDanChildren() {
        int childCount = getChildCount();

        int cellSIze;// itemView 尺寸
        int space = mGridSpace;
        // The cell size uses the width from the last measure; the two inner gaps are taken out
        // before splitting the width into three columns.
        cellSIze = (mWidth - space * 2) / 3;

        int imgCountInRow = 3;//每行显示的图片个数
        // 摆放图片
        if (childCount > mSize) {
            childCount = mSize;
        }
        // Children past mSize, the label included, are not placed by this loop.
        for (int i = 0; i < childCount; i++) {

            int rowNum = i / imgCountInRow;// 当前子view在第几行
            int columnNum = i % imgCountInRow;// 当前子view在第几列
            View childView = getChildAt(i);

            // Each cell is offset by one cell plus one gap per preceding column or row: with cell
            // 320 and gap 20, index 4 sits in row 1, column 1, spanning 340,340 to 660,660.
            int l = columnNum * (cellSIze + space);
            int t = rowNum * (cellSIze + space);
            int r, b;
            r = l + cellSIze;
            b = t + cellSIze;

            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            layoutParams.width = cellSIze;
            layoutParams.height = cellSIze;
            childView.setLayoutParams(layoutParams);
            childView.layout(l, t, r, b);
            // 超出数量时，把“+N”提示覆盖在最后一个可见item上
            if (i == mSize - 1 && getChildCount() > mSize && getChildAt(getChildCount() - 1) instanceof BLTextView) {
                // The label, when present, is the last child and gets the same bounds as the last
                // visible cell; because it was added last, it is drawn above that cell.
                View childView1 = getChildAt(getChildCount() - 1);
                ViewGroup.LayoutParams layoutParams1 = childView.getLayoutParams();
                layoutParams1.width = cellSIze;
                layoutParams1.height = cellSIze;
                childView1.setLayoutParams(layoutParams1);
                ((BLTextView) childView1).setGravity(Gravity.CENTER);

                childView1.layout(l, t, r, b);
            }
        }
    }

    public void setNineGridAdapter(NineGridAdapter adapter) {
        if (adapter == null) {
            return;
        }
        mNineGridAdapter = adapter;

        // 移除已有View
        removeAllViews();
        // 计算要创建的view个数
        int oldViewCount = getChildCount();
        int newViewCount = mNineGridAdapter.getItemCount();

        // Because removeAllViews ran just before, oldViewCount is 0 here, so the removal branch
        // does not run and a view is created for every item.
        if (oldViewCount > newViewCount) {// 移除多余View
            int removeCount = oldViewCount - newViewCount;
            removeViews(newViewCount, removeCount);
        } else if (oldViewCount < newViewCount) {// 创建新的View
            for (int i = oldViewCount; i < newViewCount; i++) {
                View View = getItemView(i);
                addView(View);
            }
        }
        // The label is added only when items exceed mSize. It counts the adapter's real count when
        // that is positive, otherwise the item count, minus mSize, and shows 99+ above 99: with
        // mSize 3 and a real count of 20, the text is +17.
        if (newViewCount > mSize) {
            BLTextView textView = new BLTextView(mContext);
            int moreCountAll;
            if (mNineGridAdapter.getRealCount() > 0) {
                moreCountAll = mNineGridAdapter.getRealCount() - mSize;
                if (moreCountAll > 99) {
                    textView.setText("99+");
                } else {
                    textView.setText("+" + moreCountAll);
                }
            } else {
                moreCountAll = newViewCount - mSize;
                if (moreCountAll > 99) {
                    textView.setText("99+");
                } else {
                    textView.setText("+" + moreCountAll);
                }
            }
            textView.setTextSize(30);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            textView.setBackground(new DrawableCreator.Builder()
                    .setCornersRadius(SizeUtils.dp2px(4))
                    .setSolidColor(Color.parseColor("#60000000"))
                    .build());
            addView(textView);
        }
        // 更新View
        for (int i = 0; i < newViewCount; i++) {
            // Only indices below the item count are bound, so the label at the end is never passed
            // to bindView.
            View newView = getChildAt(i);
            mNineGridAdapter.bindView(newView, i);
        }
    }

    public NineGridAdapter getNineGridAdapter() {
        return mNineGridAdapter;
    }

    /**
     * 获取item子控件
     */
    private View getItemView(final int position) {
        if (mNineGridAdapter == null) {
            return null;
        }
        // 子view的创建
        View itemView = mNineGridAdapter.getItemView(this, position);
        // The final position is captured per view, so each click reports to onItemClick the index
        // the view was created for.
        itemView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 子view的点击事件
                mNineGridAdapter.onItemClick(v, position);
            }
        }));
        return itemView;
    }
}
