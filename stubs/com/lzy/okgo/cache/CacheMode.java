// Stand-in for OkGo 2.x: cache.CacheMode (the app sends everything uncached).
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
