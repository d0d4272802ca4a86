/* Stand-in for OkGo 3.x (not served here): only the members this app calls. No cache is kept. */
package com.lzy.okgo.cache;

public enum CacheMode { NO_CACHE }
