/*
 * Draws a truncated comment preview with clickable mentions. When the text exceeds the maximum
 * line count, onDraw rebuilds it from the colored title, the visible rest with each "@" mention
 * turned into a link, "..." and an image chosen by commentIsPic. setTitle must be called before
 * such a draw, because onDraw reads the title's length and color.
 */
package com.mivonia.lolita.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.FormatDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 标签点击
 */
public class MyTextViewComment extends AppCompatTextView {

    private Context mContext;
    private String title;//头部标题
    private String content;//内容
    private int titleColorID;
    private int contentColorID;
    private boolean isPic;


    public MyTextViewComment(Context context) {
        super(context);
        mContext = context;
        // The link movement method lets the ClickableSpans built in clickTag receive taps.
        setMovementMethod(CustomLinkMovementMethod.getInstance());
    }

    public MyTextViewComment(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        setMovementMethod(CustomLinkMovementMethod.getInstance());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        if (getLineCount() > getMaxLines()) {
            int lineEndIndex = getLayout().getLineVisibleEnd(getMaxLines() - 1);
            // Assumes the current text starts with the title: its characters are skipped, and the
            // rest is cut at the visible end of the last allowed line.
            String realText = text.substring(title.length(), lineEndIndex);
            SpanUtils utils = SpanUtils.with(this).append(title).setForegroundColor(ContextCompat.getColor(mContext, titleColorID));
            clickTag(realText, utils);
            utils.append("...")
                    .setForegroundColor(ContextCompat.getColor(mContext, contentColorID));
            if (isPic) {
                utils.appendImage(R.mipmap.ic_post_pic, 2);
            } else {
                utils.appendImage(R.mipmap.ic_post_firt, 2);
            }
            // create() puts the built text into this view before the superclass draws.
            utils.create();

        }
        super.onDraw(canvas);
    }

    private void clickTag(String string, SpanUtils utils) {
        List<FormatDataBean> mList = new ArrayList<>();

        // A mention is "@" followed by one or more characters that are neither whitespace nor "@",
        // so "@ann@bo" yields two mentions.
        Pattern pattern = Pattern.compile("[@][^\\s@]+", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(string);
        while (matcher.find()) {
            FormatDataBean bean = new FormatDataBean();
            bean.setStart(matcher.start());
            bean.setEnd(matcher.end());
            bean.setUrl(string.substring(matcher.start(), matcher.end()));
            mList.add(bean);
        }


        // Alternates plain and link pieces: for "hi @ann and @bo" the matches are 3..7 and 12..15,
        // giving "hi ", "@ann", " and ", "@bo" and an empty tail.
        for (int i = 0; i < mList.size(); i++) {
            if (i == 0) {
                utils.append(string.substring(0, mList.get(i).getStart()))
                        .setForegroundColor(ContextCompat.getColor(mContext, contentColorID));
            } else {
                utils.append(string.substring(mList.get(i - 1).getEnd(), mList.get(i).getStart()))
                        .setForegroundColor(ContextCompat.getColor(mContext, contentColorID));
            }

            // Copied because the anonymous span class can only capture an effectively final
            // variable.
            int finalI = i;
            utils.append(string.substring(mList.get(i).getStart(), mList.get(i).getEnd()))
                    .setFlag(Spanned.SPAN_INCLUSIVE_INCLUSIVE).setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            FormatDataBean bean = mList.get(finalI);
                            // With "@" as the first character, the token minus that character
                            // opens the person page; any other token opens the topic page. The
                            // cast requires the view's context to be a BaseActivtiy.
                            if (String.valueOf(mList.get(finalI).getUrl().
                                    charAt(0)).equals("@")) {
                                ((BaseActivtiy) mContext).startPersonHome(bean.getUrl().substring(1));
                            } else {
                                ((BaseActivtiy) mContext).startTopicDetailNew(bean.getUrl());
                            }

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Links draw in a fixed blue with no underline, whatever the content
                            // color is.
                            ds.setColor(ContextCompat.getColor(mContext, R.color.blue_476AB4));
                            ds.setUnderlineText(false);
                        }

                    });

        }
        // Appends the text after the last mention, or the whole string when there are no mentions.
        if (mList.size() != 0) {
            utils.append(string.substring(mList.get(mList.size() - 1).getEnd()))
                    .setForegroundColor(ContextCompat.getColor(mContext, contentColorID));
        } else {
            utils.append(string).setForegroundColor(ContextCompat.getColor(mContext, contentColorID));
        }
    }


    public void commentIsPic(boolean isPic) {
        this.isPic = isPic;
    }

    /**
     * Only stores the values; they take effect at the next draw that truncates.
     */
    public void setTitle(String title, @ColorRes int colorRes) {
        this.title = title;
        this.titleColorID = colorRes;
    }

    public void setContent(String content, @ColorRes int colorRes) {
        this.content = content;
        this.contentColorID = colorRes;
    }
}
