package com.mivonia.lolita.main.intelligence.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** One section of a multi-type list: the item type and its payload (a bean or a list of beans). */
public class MultipleItemBean<T> implements MultiItemEntity {
    private int itemType;
    private T t;

    /** t is taken as Object: TopicSquareFragment passes a banner list to a MultipleItemBean<List<TopicBean>>. */
    @SuppressWarnings("unchecked")
    public MultipleItemBean(int itemType, Object t) {
        this.itemType = itemType;
        // Erasure makes this cast unchecked, so a wrong payload fails only where getT's result is
        // used.
        this.t = (T) t;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public T getT() {
        return t;
    }
}
