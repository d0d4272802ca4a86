/*
 * Shows topic tags in which the item "init_topic_tag" becomes an editable input row and every
 * other string renders as a fixed tag. The input row uses one shared MyTextWatcher, which is
 * detached and rebound to the current EditText on each bind, so typing is reported through
 * IEdittextEnterListener.textChange. Key presses on that row report a delete on blank text and a
 * commit on ENTER or SPACE. setWritTopic must be called before any of these callbacks fire.
 */
package com.mivonia.lolita.ui.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;
import com.mivonia.lolita.utils.EditChineseEngLengthFilter;

import java.util.List;

public class SelectTopicTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Optional receiver for text, commit and delete events. Every call site checks it for null, so
     * events are dropped until setWritTopic supplies one.
     */
    private @Nullable
    IEdittextEnterListener iEdittextEnterListener;
    /**
     * One watcher for the whole adapter; removing it before adding keeps it from being attached
     * twice when a holder is rebound.
     */
    private final MyTextWatcher myTextWatcher = new MyTextWatcher();

    public SelectTopicTagAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_select_topic_tag_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        EditText edittext = helper.getView(R.id.edittext);
         // Compared ignoring case, so any casing of the sentinel produces the input row.
         if ("init_topic_tag".equalsIgnoreCase(item)) {
            helper.setGone(R.id.ll_topic_tag, false).setGone(R.id.edittext,true);
             // Only an input row at position 0 shows the prompt hint; at any later position, a
             // single-space hint is shown.
             if (helper.getLayoutPosition() == 0) {
                 edittext.setHint("请填写或选择关联的话题标签");
             } else {
                 edittext.setHint(" ");
             }

            edittext.removeTextChangedListener(myTextWatcher);
            myTextWatcher.bindEdittext(edittext);
            edittext.addTextChangedListener(myTextWatcher);
             // Input is limited by EditChineseEngLengthFilter, which replaces any filters already
             // set on the field.
             edittext.setFilters(new InputFilter[]{new EditChineseEngLengthFilter()});
             // The text is cleared after the watcher is attached, so textChange is also called
             // with an empty string on each bind.
             edittext.setText("");
            edittext.requestFocus();
            KeyboardUtils.showSoftInput(edittext);
            // Only ACTION_DOWN is handled, so each press fires once. DEL on trimmed-blank text
            // asks to delete a topic, while ENTER or SPACE on non-blank text commits it. Returning
            // false leaves the key to the EditText as well.
            edittext.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (keyCode == KeyEvent.KEYCODE_DEL && edittext.getText().toString().trim().isEmpty()) {
                            if (iEdittextEnterListener != null) {
                                iEdittextEnterListener.deleteTopic();
                            }
                        } else if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SPACE) && !edittext.getText().toString().trim().isEmpty()) {
                            if (iEdittextEnterListener != null) {
                                iEdittextEnterListener.edittextEnter(edittext);
                            }
                        }
                    }

                    return false;
                }
            });
        } else {
            // Tag rows hide the input and clear its focus, so a recycled holder that last showed
            // the input row does not keep focus.
            helper.setGone(R.id.ll_topic_tag, true).setGone(R.id.edittext,false).setText(R.id.tv_topic_tag, item);
            edittext.clearFocus();
        }
    }

    public void setWritTopic(IEdittextEnterListener edittextEnterListener) {
        iEdittextEnterListener = edittextEnterListener;
    }

    /**
     * Keeps the EditText it was last bound to and passes it out with the new text, since the same
     * watcher instance is reused across binds.
     */
    class MyTextWatcher implements TextWatcher {
        private EditText mEdittext;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            //这里在调用的时候，会传入Editable类型，此处已转换为String类型
            //通过接口实现方法传递到外部Activity
            if (iEdittextEnterListener != null) {
                iEdittextEnterListener.textChange(editable.toString(), mEdittext);
            }
        }

        public void bindEdittext(EditText edittext) {
            mEdittext = edittext;
        }
    }

    /**
     * Callbacks for the input row: a commit on ENTER or SPACE, each text change, and DEL on a
     * blank field.
     */
    public interface IEdittextEnterListener {
        void edittextEnter(EditText edittext);

        void textChange(String s, EditText edittext);

        void deleteTopic();
    }

}
