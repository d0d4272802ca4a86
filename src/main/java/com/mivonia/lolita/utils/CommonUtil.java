/*
 * Both list types go through the same compareKey and appendTag, so circle lists and skirt-brand
 * lists are ordered and tagged the same way. Sort a list before taking its tags: the tag methods
 * skip only a key equal to the one just before it, so unsorted input can repeat a letter.
 */
package com.mivonia.lolita.utils;

import com.mivonia.lolita.mode.bean.MyCircleBean;
import com.mivonia.lolita.mode.bean.SkirtBrandSearchBean;

import java.util.Collections;
import java.util.List;

/**
 * A-Z 索引列表：按首字母 key 排序（A-Z 在前，其它如 # 在后），并取出索引字母
 */
public class CommonUtil {

    public static void sortCircleData(List<MyCircleBean.ListBean> list) {
        Collections.sort(list, (o1, o2) -> compareKey(o1.getKey(), o2.getKey()));
    }

    /**
     * 按顺序去重后的索引字母，逗号分隔，如 "A,B,#"
     */
    public static String getCircleTags(List<MyCircleBean.ListBean> list) {
        StringBuilder sb = new StringBuilder();
        String last = null;
        for (MyCircleBean.ListBean bean : list) {
            last = appendTag(sb, last, bean.getKey());
        }
        return sb.toString();
    }

    public static void sortSkirtData(List<SkirtBrandSearchBean.ListBean> list) {
        Collections.sort(list, (o1, o2) -> compareKey(o1.getKey(), o2.getKey()));
    }

    public static String getSkirtTags(List<SkirtBrandSearchBean.ListBean> list) {
        StringBuilder sb = new StringBuilder();
        String last = null;
        for (SkirtBrandSearchBean.ListBean bean : list) {
            last = appendTag(sb, last, bean.getKey());
        }
        return sb.toString();
    }

    private static String appendTag(StringBuilder sb, String last, String key) {
        // Null keys are skipped and last is kept, so the keys A, null, A still yield just A.
        if (key == null || key.equals(last)) return last;
        if (sb.length() > 0) sb.append(",");
        sb.append(key);
        return key;
    }

    private static int compareKey(String k1, String k2) {
        boolean l1 = isLetter(k1), l2 = isLetter(k2);
        // Keys starting with an uppercase A to Z come before all others; a lowercase key, an empty
        // key or null counts as a non-letter.
        if (l1 != l2) return l1 ? -1 : 1;
        // Between two non-letter keys, null sorts after any non-null key.
        if (k1 == null || k2 == null) return k1 == null ? (k2 == null ? 0 : 1) : -1;
        return k1.compareTo(k2);
    }

    private static boolean isLetter(String key) {
        return key != null && key.length() > 0 && key.charAt(0) >= 'A' && key.charAt(0) <= 'Z';
    }
}
