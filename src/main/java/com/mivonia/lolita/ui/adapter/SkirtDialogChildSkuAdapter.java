/*
 * Renders the option values of one SKU attribute, named by parentTypeKey, in a selection dialog.
 * Selections come from a map shared with the caller that holds one chosen value per attribute key.
 * The chosen value is shown selected with white text. Values in the can-select set use black_3b
 * and all others use white_B8B8B8. setSelectedMap must be called before the first bind, because
 * convert calls isEmpty on the map.
 */
package com.mivonia.lolita.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivonia.lolita.R;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class SkirtDialogChildSkuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
     /**
      * Held by reference, so when the caller changes the map the rows follow it after the next
      * notify.
      */
     private LinkedHashMap<String, String> mSelectedMap;
    /**
     * When null, every unselected value is shown in the disabled grey.
     */
    private LinkedHashSet<String> mCanSelectData;
    private String parentTypeKey;

    public SkirtDialogChildSkuAdapter(@Nullable List<String> data) {
        super(R.layout.adapter_skirt_buy_dialog_sku_layout, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv, item);
        TextView view = holder.getView(R.id.tv);

        // The match ignores case: with the map entry {key: "Red"}, an item "red" under that key is
        // shown selected.
        if (!mSelectedMap.isEmpty()&&mSelectedMap.containsKey(parentTypeKey)&&mSelectedMap.get(parentTypeKey).equalsIgnoreCase(item)){
            view.setSelected(true);
            view.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        }else{
            view.setSelected(false);
            // A selected value is white no matter what this set contains; the set is consulted
            // only for unselected values.
            if (mCanSelectData!=null&&mCanSelectData.contains(item)){
                view.setTextColor(ContextCompat.getColor(mContext,R.color.black_3b));
            }else{
                view.setTextColor(ContextCompat.getColor(mContext,R.color.white_B8B8B8));
            }
        }

    }
    public void setSelectedMap( LinkedHashMap<String, String> selectedMap) {
        mSelectedMap = selectedMap;
    }

    public void setCanSelectData(LinkedHashSet<String> canSelectData) {
        mCanSelectData = canSelectData;
    }

    public LinkedHashSet<String> getmCanSelectData() {
        return mCanSelectData;
    }

    public void setParentTypeKey(String parentTypeKey) {
        this.parentTypeKey = parentTypeKey;
    }

}
