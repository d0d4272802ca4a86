/* Stand-in for OkGo 3.x (not served here): only the members this app calls. */
package com.lzy.okgo.model;

public enum HttpMethod { GET, POST }
