/*
 * Keeps mention tokens in an editable text field colored and handled as whole units. Each text
 * change reruns the regular expressions, colors every match and records its character range.
 * Selection changes use those ranges to move a caret or selection out of the inside of a mention.
 * A wrapped input connection makes the first backspace on a mention select all of it and the next
 * backspace delete it. mIsSelected and mLastSelectedRange carry that two-step state between the
 * input connection and the selection callback.
 */
package com.mivonia.lolita.view;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.mivonia.lolita.R;
import com.mivonia.lolita.app.App;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionEditText extends AppCompatEditText {

    public static final String DEFAULT_MENTION_PATTERN = "[@#](.*?)\\ ";

    // 是否已选中
    private boolean mIsSelected;

    // 最后选择 range
    private Range mLastSelectedRange;

    // 字符串范围
    private List<Range> mRangeArrayList;

    // 文字颜色
    private int mMentionTextColor;

    // 正则列表
    private List<Pattern> mPatternMap = new ArrayList<>();

    private Runnable mAction;

    public MentionEditText(Context context) {
        super(context);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MentionEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection ic = super.onCreateInputConnection(outAttrs);
        InputConnection inputConnection = new HackInputConnection(ic, true, this);
        return inputConnection;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

        //  设置文字后通过 post 把光标移到末尾
        if (mAction == null) {
            mAction = () -> MentionEditText.this.setSelection(getText().length());
        }
        // post moves the cursor on a later turn of the message loop, after setText has returned;
        // the recoloring from onTextChanged has already run by then.
        this.post(mAction);
    }


    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Rebuilding the ranges here also clears any pending two-step delete.
        colorMentionString();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Skips the whole-mention selection that the backspace handler just made; isEqual accepts
        // bounds in either order because that handler selects from the range end to its start.
        if (mLastSelectedRange != null && mLastSelectedRange.isEqual(selStart, selEnd)) {
            return;
        }
        Range range1 = getRangeOfClosestMentionString(selStart, selEnd);
        // A selection inside a mention that ends on its end clears the pending delete.
        if (range1 != null && range1.to == selEnd) {
            mIsSelected = false;
        }
        Range range2 = getRangeOfNearbyMentionString(selStart, selEnd);
        if (range2 == null) {
            return;
        }
        if (selStart == selEnd) {
            // A caret strictly inside a mention snaps to the nearer edge; once on an edge,
            // isWrappedBy no longer matches, so the re-entry stops.
            setSelection(range2.getAnchorPosition(selStart));
        } else {
            // A selection with a bound inside a mention is widened to that edge; each setSelection
            // call re-enters this method with the new bounds.
            if (selEnd < range2.to) {
                setSelection(selStart, range2.to);
            }
            if (selStart > range2.from) {
                setSelection(range2.from, selEnd);
            }
        }
    }


    /**
     * The new pattern only takes effect at the next text change, because ranges are rebuilt only
     * in colorMentionString.
     */
    public void setPattern(String pattern) {
        mPatternMap.clear();
        addPattern(pattern);
    }


    /**
     * Patterns run in insertion order, and the range lookups return the first hit in the list, so
     * earlier patterns win where ranges overlap.
     */
    public void addPattern(String pattern) {
        mPatternMap.add(Pattern.compile(pattern));
    }

    private void colorMentionString() {
        mIsSelected = false;
        // May run from the superclass constructor before init, while the lists are still null.
        if (mRangeArrayList == null || mPatternMap == null) {
            return;
        }
        mRangeArrayList.clear();
        Editable text = getText();
        if (text == null || TextUtils.isEmpty(text.toString())) {
            return;
        }

        // Clear color
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        for (ForegroundColorSpan span : spans) {
            text.removeSpan(span);
        }
        String input = text.toString();
        for (int i = 0, len = mPatternMap.size(); i < len; i++) {
            Matcher matcher = mPatternMap.get(i).matcher(input);
            int pickedIndex = -1;
            while (matcher.find()) {
                String key = matcher.group();
                // Each match is located by searching from the end of this pattern's previous
                // match, or from 0 for the first match.
                int indexOfKey = pickedIndex != -1 ? input.indexOf(key, pickedIndex) : input.indexOf(key);
                int lengthOfKey = indexOfKey + key.length();
                text.setSpan(new ForegroundColorSpan(mMentionTextColor), indexOfKey, lengthOfKey, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Ranges are half-open: from is the first character and to is one past the last.
                mRangeArrayList.add(new Range(indexOfKey, lengthOfKey));
                pickedIndex = indexOfKey + key.length();
            }

        }

    }

    private void init() {
        mRangeArrayList = new ArrayList<>(5);
        setPattern(DEFAULT_MENTION_PATTERN);
        // Reads the color through App.mContext, which must be non-null before this view is built.
        mMentionTextColor = ContextCompat.getColor(App.mContext, R.color.color_app_main);
        colorMentionString();
    }

    // The range which we want to wrap.
    private class Range {

        Range(int from, int to) {
            this.from = from;
            this.to = to;
        }

        int from;
        int to;

        /**
         * True when either bound lies strictly inside the range; for range 3..8 a caret at 3 or 8
         * is not wrapped.
         */
        boolean isWrappedBy(int start, int end) {
            return (start > from && start < to) || (end > from && end < to);
        }

        boolean contains(int start, int end) {
            return from <= start && to >= end;
        }

        boolean isEqual(int start, int end) {
            return from == start && to == end || from == end && to == start;
        }

        /**
         * Picks the nearer edge, with ties going to to: for range 3..8 a caret at 5 gives 2-3<0,
         * so 3; a caret at 6 gives 3-2>=0, so 8.
         */
        int getAnchorPosition(int cursorIndex) {
            int fromDelta = cursorIndex - from;
            int toDelta = to - cursorIndex;
            return (fromDelta - toDelta >= 0 ? to : from);
        }

    }


    private class HackInputConnection extends InputConnectionWrapper {

        private EditText editText;

        HackInputConnection(InputConnection target, boolean mutable, MentionEditText editEditText) {
            super(target, mutable);
            editText = editEditText;
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();
                Range range = getRangeOfClosestMentionString(start, end);
                if (range == null) {
                    mIsSelected = false;
                    return super.sendKeyEvent(event);
                }
                // A caret on a mention's start deletes normally, removing the character before the
                // mention. Otherwise the first press selects the whole mention and consumes the
                // event, and the next press deletes it. For mention 3..8 with the caret at 8, the
                // first press selects 3..8.
                if (!mIsSelected && !(start == range.from)) {
                    mIsSelected = true;
                    mLastSelectedRange = range;
                    setSelection(range.to, range.from);
                    return true;
                } else {
                    // 进行删除
                    mIsSelected = false;
                    return super.sendKeyEvent(event);
                }
            } else {
                return super.sendKeyEvent(event);
            }
        }


        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // deleteSurroundingText(1, 0) is treated as a backspace key press
            if (beforeLength == 1 && afterLength == 0) {
                // Keyboards that delete through deleteSurroundingText(1, 0) get the same two-step
                // handling; the result is true only when both key events are handled.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    // Used to wrap closest string.
    private Range getRangeOfClosestMentionString(int start, int end) {
        if (mRangeArrayList == null) {
            return null;
        }
        // Returns the first recorded range that contains both bounds, with edges included.
        for (Range range1 : mRangeArrayList) {
            if (range1.contains(start, end)) {
                return range1;
            }
        }
        return null;
    }

    // Used to wrap string near cursor.
    private Range getRangeOfNearbyMentionString(int start, int end) {
        if (mRangeArrayList == null) {
            return null;
        }
        for (Range range1 : mRangeArrayList) {
            if (range1.isWrappedBy(start, end)) {
                return range1;
            }
        }
        return null;
    }


}
