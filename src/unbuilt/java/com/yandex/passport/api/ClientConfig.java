package com.yandex.passport.api;

import com.yandex.passport.internal.network.ServiceUrlMap;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * getTimeout and getPreferred return boxed types, so either may be null and needs a check before
 * unboxing. List and Map returns are raw.
 */
public interface ClientConfig {
    sd.x_2 getQueryHost();
    List getRequestedScopes();
    List getScopes();
    ServiceUrlMap getServiceUrls();
    String getRedirectUri();
    List getTags();
    ServiceSession getSession();
    Locale getLocale();
    String getAppId();
    Map getParameters();
    Long getTimeout();
    Map getRequestHeaders();
    String getAppName();
    Map getExtras();
    Map getOptions();
    String getName();
    Map getMetadata();
    String getLoginHint();
    String getDescription();
    String getCallbackUrl();
    boolean isWhiteLabel();
    boolean isDebugMode();
    AuthConfig getAuthConfig();
    Boolean getPreferred();
    boolean isSecure();
}
