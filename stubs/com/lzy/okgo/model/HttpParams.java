/* Stand-in for OkGo 3.x (not served here): only the members this app calls.
 * Text and file parameters in order; put() replaces a key, the put*Params(List) calls repeat it. Null values are left out. */
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    /**
     * File parameters are held here as bare File lists; OkGo wraps each file in a FileWrapper that
     * also carries its file name and content type.
     */
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (value == null) return;
        List<String> l = new ArrayList<>();
        l.add(value);
        urlParamsMap.put(key, l);
    }

    public void put(String key, int value) { put(key, String.valueOf(value)); }

    public void put(String key, long value) { put(key, String.valueOf(value)); }

    public void put(String key, float value) { put(key, String.valueOf(value)); }

    public void put(String key, File file) {
        if (file == null) return;
        List<File> l = new ArrayList<>();
        l.add(file);
        fileParamsMap.put(key, l);
    }

    public void putUrlParams(String key, List<String> values) {
        if (values == null) return;
        for (String v : values) if (v != null) urlParamsMap.computeIfAbsent(key, k -> new ArrayList<>()).add(v);
    }

    public void putFileParams(String key, List<File> files) {
        if (files == null) return;
        for (File f : files) if (f != null) fileParamsMap.computeIfAbsent(key, k -> new ArrayList<>()).add(f);
    }

    public void put(HttpParams other) {
        if (other == null) return;
        other.urlParamsMap.forEach((k, v) -> urlParamsMap.put(k, new ArrayList<>(v)));
        other.fileParamsMap.forEach((k, v) -> fileParamsMap.put(k, new ArrayList<>(v)));
    }
}
