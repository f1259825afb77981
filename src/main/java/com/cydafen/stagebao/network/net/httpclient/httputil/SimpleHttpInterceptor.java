/*
 * Default HttpInterceptor whose every getter returns null, so callers get no cache directory,
 * token, wid, shopId, headers or base URL; subclasses override only what they need.
 */
package com.cydafen.stagebao.network.net.httpclient.httputil;

import java.util.Map;

public class SimpleHttpInterceptor implements HttpInterceptor {

    @Override
    public String getCacheDir() {
        return null;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public String getWid() {
        return null;
    }

    @Override
    public String getShopId() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public String getBaseUrl() {
        return null;
    }
}
