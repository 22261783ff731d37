/*
 * Implements ClientConfig as a mutable holder. The map, list, theme and client-config getters
 * return public fields that callers assign directly. Every other getter returns a fixed null or
 * false, whatever the object's state. Nothing is copied, so a returned map or list is the field
 * itself, and changes made through it show up here. Until a field is assigned, its getter returns
 * null.
 */
package com.yandex.passport.internal.properties;

import com.yandex.passport.api.AuthConfig;
import com.yandex.passport.api.ClientConfig;
import com.yandex.passport.api.RegionInfo;
import com.yandex.passport.internal.network.ServiceUrlMap;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class DefaultPassportProperties implements ClientConfig {

    /**
     * LinkedHashMap keeps insertion order, so cookies and headers come back in the order they were
     * put. The getters expose them only as Map.
     */
    public LinkedHashMap cookies;

    public LinkedHashMap headers;

    public List scopes;

    /**
     * The app name, auth config, client id and secret getters ignore every field and return null.
     */
    @Override
    public final String getAppName() {
        return null;
    }

    @Override
    public final AuthConfig getAuthConfig() {
        return null;
    }

    @Override
    public final String getClientId() {
        return null;
    }

    @Override
    public final String getClientSecret() {
        return null;
    }

    public ServiceUrlMap clientConfig;

    public Map experiments;

    public List features;

    @Override
    public final List getLanguages() {
        return this.languages;
    }

    public List languages;

    @Override
    public final Locale getLocale() {
        return null;
    }

    public Map extras;

    public Map parameters;

    @Override
    public final Boolean getPrimary() {
        return null;
    }

    @Override
    public final RegionInfo getRegionInfo() {
        return null;
    }

    @Override
    public final String getPackageName() {
        return null;
    }

    @Override
    public final String getSource() {
        return null;
    }

    @Override
    public final Long getVersionCode() {
        return null;
    }

    @Override
    public final okhttp3.OkHttpClient.Builder getTheme() {
        return this.theme;
    }

    /**
     * Read by getTheme above; stays null until a caller assigns a builder.
     */
    public okhttp3.OkHttpClient.Builder theme;

    @Override
    public final String getTag() {
        return null;
    }

    @Override
    public final String getUserAgent() {
        return null;
    }

    /**
     * The three flag getters have no field behind them, so this object reports false for debug,
     * test and white-label whatever has been assigned.
     */
    @Override
    public final boolean isDebug() {
        return false;
    }

    @Override
    public final boolean isTest() {
        return false;
    }

    @Override
    public final boolean isWhiteLabel() {
        return false;
    }

    /**
     * Returns the LinkedHashMap field itself under the wider Map type.
     */
    @Override
    public final Map getCookies() {
        return this.cookies;
    }

    @Override
    public final List getFeatures() {
        return this.features;
    }

    @Override
    public final ServiceUrlMap getClientConfig() {
        return this.clientConfig;
    }

    @Override
    public final Map getExtras() {
        return this.extras;
    }

    @Override
    public final List getScopes() {
        return this.scopes;
    }

    @Override
    public final Map getHeaders() {
        return this.headers;
    }

    @Override
    public final Map getExperiments() {
        return this.experiments;
    }

    @Override
    public final Map getParameters() {
        return this.parameters;
    }
}
