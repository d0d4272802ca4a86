/*
 * Turns @mention and #topic tokens in a text into tappable, colored spans with no underline. Each
 * method scans its text with a regular expression and stores every match's start, end and token in
 * a FormatDataBean list. It then attaches one ClickableSpan per entry, and that span's onClick
 * reads the same entry back. A token starting with "@" opens a person page with the "@" stripped,
 * and any other token opens a topic page with the full token. The first three methods span a ready
 * string, while the last builds the whole text with SpanUtils.
 */
package com.mivonia.lolita.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.mivonia.lolita.R;
import com.mivonia.lolita.base.BaseActivtiy;
import com.mivonia.lolita.mode.bean.FormatDataBean;
import com.mivonia.lolita.view.CustomLinkMovementMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextViewUtil {

    /**
     * Precondition: context must be a BaseActivtiy, because every tap casts it. Any other Context
     * fails with ClassCastException only when a token is tapped, not when this method runs.
     */
    public static void setTextClick(final Context context, TextView textView, String feeback) {
        List<FormatDataBean> mList = new ArrayList<>();
        // Matches "@" or "#" followed by one or more characters that are not whitespace, "@" or
        // "#". For "hi @Ann #cats!" it finds "@Ann" at 3..7 and "#cats!" at 8..14. A tap on the
        // first calls startPersonHome("Ann"), and a tap on the second calls
        // startTopicDetailNew("#cats!"). A lone "@" gives no match, and text without matches is
        // shown unchanged.
        Matcher matcher = Pattern.compile("[@#][^\\s@#]+", Pattern.CASE_INSENSITIVE).matcher(feeback);
        SpannableString spannableString = new SpannableString(feeback);
        while (matcher.find()) {
            FormatDataBean formatDataBean = new FormatDataBean();
            formatDataBean.setStart(matcher.start());
            formatDataBean.setEnd(matcher.end());
            formatDataBean.setUrl(feeback.substring(matcher.start(), matcher.end()));
            mList.add(formatDataBean);
        }

        for (int i = 0; i < mList.size(); i++) {
            // The copied index lets each anonymous span find its own entry in mList when it is
            // tapped.
            final int finalI = i;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    FormatDataBean formatDataBean = mList.get(finalI);
                    // Only the token's first character picks the target page.
                    if (String.valueOf(mList.get(finalI).getUrl().charAt(0)).equals("@")) {
                        //通过@跳转
                        ((BaseActivtiy) context).startPersonHome(formatDataBean.getUrl().substring(1));
                    } else  {
                        //通过#跳转
                        ((BaseActivtiy) context).startTopicDetailNew(formatDataBean.getUrl());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.color_app_main));
                    ds.setUnderlineText(false);
                }
            }, mList.get(i).getStart(), mList.get(i).getEnd(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // A TextView passes taps to ClickableSpans only when a link-aware movement method is
        // installed, so it is set together with the text.
        textView.setMovementMethod(CustomLinkMovementMethod.getInstance());
        // Sets the press highlight drawn behind a tapped span to white.
        textView.setHighlightColor(ContextCompat.getColor(context, R.color.white));
        textView.setText(spannableString);
    }

    public static void setFindFragmentTextClick(final Context context, TextView textView, String feeback) {
        List<FormatDataBean> mList = new ArrayList<>();
        Matcher matcher = Pattern.compile("[@][^\\s@]+", Pattern.CASE_INSENSITIVE).matcher(feeback);
        SpannableString spannableString = new SpannableString(feeback);
        while (matcher.find()) {
            FormatDataBean formatDataBean = new FormatDataBean();
            formatDataBean.setStart(matcher.start());
            formatDataBean.setEnd(matcher.end());
            formatDataBean.setUrl(feeback.substring(matcher.start(), matcher.end()));
            mList.add(formatDataBean);
        }

        for (int i = 0; i < mList.size(); i++) {
            final int finalI = i;
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    FormatDataBean formatDataBean = mList.get(finalI);
                    if (String.valueOf(mList.get(finalI).getUrl().charAt(0)).equals("@")) {
                        //通过@跳转
                        ((BaseActivtiy) context).startPersonHome(formatDataBean.getUrl().substring(1));
                    } else  {
                        //通过#跳转
                        ((BaseActivtiy) context).startTopicDetailNew(formatDataBean.getUrl());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.blue_476AB4));
                    ds.setUnderlineText(false);
                }
            }, mList.get(i).getStart(), mList.get(i).getEnd(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        textView.setMovementMethod(CustomLinkMovementMethod.getInstance());
        textView.setHighlightColor(ContextCompat.getColor(context, R.color.white));
        textView.setText(spannableString);
    }

    /**
     * Spans a builder the caller supplies, so styles already in it are kept. Offsets come from
     * matching feeback but are applied to spannableString, so the builder must hold feeback at the
     * same positions. If it does not, spans land on the wrong characters, or setSpan throws
     * IndexOutOfBoundsException when an end exceeds the builder's length.
     */
    public static void setCommentTextClick(final Context context, TextView textView, String feeback, SpannableStringBuilder spannableString) {
        List<FormatDataBean> mList = new ArrayList<>();
        Matcher matcher = Pattern.compile("[@#][^\\s@#]+", Pattern.CASE_INSENSITIVE).matcher(feeback);
        while (matcher.find()) {
            FormatDataBean formatDataBean = new FormatDataBean();
            formatDataBean.setStart(matcher.start());
            formatDataBean.setEnd(matcher.end());
            formatDataBean.setUrl(feeback.substring(matcher.start(), matcher.end()));
            mList.add(formatDataBean);
        }

        for (int i = 0; i < mList.size(); i++) {
            final int finalI = i;
            // A builder's text can still change, so SPAN_EXCLUSIVE_INCLUSIVE makes text inserted
            // right after a token join its clickable span.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    FormatDataBean formatDataBean = mList.get(finalI);
                    if (String.valueOf(mList.get(finalI).getUrl().charAt(0)).equals("@")) {
                        //通过@跳转
                        ((BaseActivtiy) context).startPersonHome(formatDataBean.getUrl().substring(1));
                    } else  {
                        //通过#跳转
                        ((BaseActivtiy) context).startTopicDetailNew(formatDataBean.getUrl());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(context, R.color.color_app_main));
                    ds.setUnderlineText(false);
                }
            }, mList.get(i).getStart(), mList.get(i).getEnd(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        textView.setMovementMethod(CustomLinkMovementMethod.getInstance());
        textView.setHighlightColor(ContextCompat.getColor(context, R.color.white));
        textView.setText(spannableString);
    }

    public static void setPostCommentTextClick(final Context context, TextView textView, String firstText, @ColorRes int firstColor, String feeback, @ColorRes int contentColor, boolean hasPic) {
        SpanUtils spanUtils = SpanUtils.with(textView).append(firstText).setForegroundColor(ContextCompat.getColor(context, firstColor));
        List<FormatDataBean> mList = new ArrayList<>();
        Matcher matcher = Pattern.compile("[@][^\\s@]+", Pattern.CASE_INSENSITIVE).matcher(feeback);
        while (matcher.find()) {
            FormatDataBean formatDataBean = new FormatDataBean();
            formatDataBean.setStart(matcher.start());
            formatDataBean.setEnd(matcher.end());
            formatDataBean.setUrl(feeback.substring(matcher.start(), matcher.end()));
            mList.add(formatDataBean);
        }

        // Each step appends the plain gap before mention i, then the mention itself. The gap
        // starts at 0 for the first mention and at the previous mention's end otherwise. This way
        // the pieces cover feeback with no gaps or repeats.
        for (int i = 0; i < mList.size(); i++) {
            if (i == 0) {
                spanUtils.append(feeback.substring(0, mList.get(i).getStart())).setForegroundColor(ContextCompat.getColor(context, contentColor));
            } else {
                spanUtils.append(feeback.substring(mList.get(i - 1).getEnd(), mList.get(i).getStart())).setForegroundColor(ContextCompat.getColor(context, contentColor));
            }
            final int finalI = i;
            spanUtils.append(feeback.substring(mList.get(i).getStart(), mList.get(i).getEnd()))
                    .setFlag(Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            FormatDataBean formatDataBean = mList.get(finalI);
                            if (String.valueOf(mList.get(finalI).getUrl().charAt(0)).equals("@")) {
                                //通过@跳转
                                ((BaseActivtiy) context).startPersonHome(formatDataBean.getUrl().substring(1));
                            } else {
                                //通过#跳转
                                ((BaseActivtiy) context).startTopicDetailNew(formatDataBean.getUrl());
                            }
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(ContextCompat.getColor(context, R.color.blue_476AB4));
                            ds.setUnderlineText(false);
                        }
                    });
        }
        // Appends the tail after the last mention. With no mentions, the whole content goes in as
        // one plain piece.
        if (mList.size() != 0) {
            spanUtils.append(feeback.substring(mList.get(mList.size() - 1).getEnd())).setForegroundColor(ContextCompat.getColor(context, contentColor));
        } else {
            spanUtils.append(feeback).setForegroundColor(ContextCompat.getColor(context, contentColor));
        }
        if (hasPic) {
            spanUtils.appendImage(R.mipmap.ic_post_pic, 2);
        } else {
            spanUtils.appendImage(R.mipmap.ic_post_firt, 2);
        }
        // create() assembles the pieces and, because the builder came from
        // SpanUtils.with(textView), also sets the result on that TextView.
        spanUtils.create();
    }

}
