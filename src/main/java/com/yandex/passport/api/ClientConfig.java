package com.yandex.passport.api;

import com.yandex.passport.internal.network.ServiceUrlMap;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * getVersionCode and getPrimary return boxed types, so either may be null and needs a check before
 * unboxing. List and Map returns are raw.
 */
public interface ClientConfig {
    okhttp3.OkHttpClient.Builder getTheme();
    List getFeatures();
    List getScopes();
    ServiceUrlMap getClientConfig();
    String getClientId();
    List getLanguages();
    RegionInfo getRegionInfo();
    Locale getLocale();
    String getClientSecret();
    Map getParameters();
    Long getVersionCode();
    Map getHeaders();
    String getAppName();
    Map getExtras();
    Map getCookies();
    String getPackageName();
    Map getExperiments();
    String getSource();
    String getTag();
    String getUserAgent();
    boolean isWhiteLabel();
    boolean isDebug();
    AuthConfig getAuthConfig();
    Boolean getPrimary();
    boolean isTest();
}
