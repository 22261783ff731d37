package com.yandex.metrica;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import org.json.JSONObject;

import java.util.Map;

/**
 * Stand-in for the maker's old analytics SDK engine (an analytics service, not rebuilt): the
 * counter's reports and settings reach it and nothing is recorded or sent; no startup identifiers
 * come, so their callbacks are not called.
 */
final class ReportingEngine {
    ReportingEngine(Context context) {
    }

    void onResumeActivity(Activity activity) {
    }

    void onPauseActivity(Activity activity) {
    }

    void reportEvent(String eventName) {
    }

    void reportEvent(String eventName, String value) {
    }

    void reportEvent(String eventName, Map<String, Object> params) {
    }

    void reportEvent(String eventName, JSONObject params) {
    }

    void reportError(String message, Throwable error) {
    }

    void reportUnhandledException(Throwable error) {
    }

    void reportNativeCrash(String crashDump) {
    }

    void sendEventsBuffer() {
    }

    void startNewSessionManually() {
    }

    void setSessionTimeout(int seconds) {
    }

    void setMaxReportsCount(int max) {
    }

    void setDispatchPeriod(int seconds) {
    }

    void setReportsEnabled(boolean enabled) {
    }

    void setReportCrashesEnabled(boolean enabled) {
    }

    void setReportNativeCrashesEnabled(boolean enabled) {
    }

    void setApiKey(String apiKey) {
    }

    void setLocation(Location location) {
    }

    void setTrackLocationEnabled(boolean enabled) {
    }

    void setCustomAppVersion(String version) {
    }

    void requestStartupIdentifiers(IIdentifierCallback callback) {
    }

    void requestStartupAllParams(IIdentifierCallback callback) {
    }

    void setCustomAppVersionCode(int versionCode) {
    }

    void setCustomHostUrl(String hostUrl) {
    }

    void setUuId(String uuid) {
    }
}
