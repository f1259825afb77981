/*
 * Contract through which the HTTP layer obtains the cache directory, token, wid, shopId, extra
 * headers and base URL.
 */
package com.cydafen.stagebao.network.net.httpclient.httputil;

import java.util.Map;

public interface HttpInterceptor{
    String getCacheDir();
    String getToken();//提供token
    String getWid();//提供wid
    String getShopId();//提供shopId
    Map<String,String> getHeaders();//提供Header
    String getBaseUrl();//提供baseUrl
}
