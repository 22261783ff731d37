package com.yandex.metrica;

import android.app.Activity;
import android.content.Context;
import android.location.Location;

import java.util.Map;

import org.json.JSONObject;

/**
 * Class for reporting statistics: events, errors and crashes.
 * Call {@link Counter#initialize(Context)} once, then use {@link Counter#sharedInstance()}.
 */
public final class Counter {
    private static Counter instance = null;

    private ReportingEngine engine = null;

    private Counter(final Context context) {
        engine = new ReportingEngine(context);
        CounterInternal.attachEngine(engine);
        ModuleInitializer.initialize(engine);
    }

    /**
     * Creates the shared instance. Later calls do nothing.
     * <pre>
     * {@code
     *
     *public final class SampleApplication extends Application {
     *  @Override
     *  public void onCreate() {
     *      super.onCreate();
     *      Counter.initialize(this);
     *  }
     *}
     *
     * }
     * </pre>
     *
     * @param context must not be null
     */
    synchronized public static void initialize(final Context context) {
        MetricaUtils.checkNotNull(context, "App Context");
        if (instance == null) {
            instance = new Counter(context);
        }
    }

    /**
     * Access to shared instance of Counter
     *
     * @return instance of Counter class
     * @throws IllegalStateException if {@link Counter#initialize(Context)} wasn't called
     */
    public static Counter sharedInstance() {
        if (instance == null)
            throw new IllegalStateException("Counter isn't initialized. Use initialize(Context) method to initialize.");
        return instance;
    }

    // LIFECYCLE METHODS:

    /**
     * Invoke from the corresponding resumed Activity lifecycle method
     * <pre>
     * {@code
     *
     *final class SampleActivity extends Activity {
     *  ...
     *  @Override
     *  public void onResume() {
     *      super.onResume();
     *      Counter.sharedInstance().onResumeActivity(this);
     *      ...
     *  }
     *  ...
     *}
     *
     * }
     * </pre>
     *
     * @param activity activity being resumed
     * @see android.app.Activity#onResume()
     */
    public void onResumeActivity(final Activity activity) {
        engine.onResumeActivity(activity);
    }

    /**
     * Invoke from the corresponding paused Activity lifecycle method
     * <pre>
     * {@code
     *
     *final class SampleActivity extends Activity {
     *  ...
     *  @Override
     *  public void onPause() {
     *      super.onPause();
     *      Counter.sharedInstance().onPauseActivity(this);
     *      ...
     *  }
     *  ...
     *}
     *
     * }
     * </pre>
     *
     * @param activity activity being paused
     * @see android.app.Activity#onPause()
     */
    public void onPauseActivity(final Activity activity) {
        engine.onPauseActivity(activity);
    }

    // REPORTING METHODS:

    /**
     * Reports a simple event.
     *
     * @param eventName is name of event
     * @see Counter#reportEvent(String, String)
     * @see Counter#reportEvent(String, Map)
     * @see Counter#reportEvent(String, JSONObject)
     */
    public void reportEvent(final String eventName) {
        engine.reportEvent(eventName);
    }

    /**
     * Reports an error.
     *
     * @param message is error description
     * @param error   {@link Throwable} representing the exception that resulted in the report
     */
    public void reportError(final String message, final Throwable error) {
        engine.reportError(message, error);
    }

    /**
     * Reports an unhandled exception.
     *
     * @param error is the unhandled exception
     * @see Counter#reportError(String, Throwable)
     * @see Counter#setReportCrashesEnabled(boolean)
     */
    public void reportUnhandledException(final Throwable error) {
        engine.reportUnhandledException(error);
    }

    /**
     * Reports a native crash.
     *
     * @param crashDump native crash dump
     * @see Counter#setReportNativeCrashesEnabled(boolean)
     */
    public void reportNativeCrash(final String crashDump) {
        engine.reportNativeCrash(crashDump);
    }

    /**
     * Reports an event with a string value.
     *
     * @param eventName is name of event
     * @param value     is string attribute for report
     * @see Counter#reportEvent(String)
     * @see Counter#reportEvent(String, Map)
     * @see Counter#reportEvent(String, JSONObject)
     */
    public void reportEvent(final String eventName, final String value) {
        engine.reportEvent(eventName, value);
    }

    /**
     * Reports an event with a map of params.
     *
     * @param eventName is name of event
     * @param params    map of event parameters
     * @see Counter#reportEvent(String)
     * @see Counter#reportEvent(String, String)
     * @see Counter#reportEvent(String, JSONObject)
     */
    public void reportEvent(final String eventName, final Map<String, Object> params) {
        engine.reportEvent(eventName, params);
    }

    /**
     * Reports an event with JSONObject params.
     *
     * @param eventName  is name of event
     * @param jsonParams is JSONObject with event params
     * @see Counter#reportEvent(String)
     * @see Counter#reportEvent(String, String)
     * @see Counter#reportEvent(String, Map)
     */
    public void reportEvent(final String eventName, final JSONObject jsonParams) {
        engine.reportEvent(eventName, jsonParams);
    }

    // OTHER METHODS:

    /**
     * Invoke this method if you want to dispatch all events at once
     */
    public void sendEventsBuffer() {
        engine.sendEventsBuffer();
    }

    /**
     * Breaks the current session and starts a new one
     */
    public void startNewSessionManually() {
        engine.startNewSessionManually();
    }

    /**
     * Overrides session timeout
     *
     * @param sessionTimeoutSeconds session timeout
     */
    public void setSessionTimeout(final int sessionTimeoutSeconds) {
        engine.setSessionTimeout(sessionTimeoutSeconds);
    }


    /**
     * Sets limit of the reports count
     *
     * @param max reports count
     */
    public void setMaxReportsCount(final int max) {
        engine.setMaxReportsCount(max);
    }

    /**
     * Sets the interval for sending collected data to server
     *
     * @param seconds interval between sending packages
     */
    public void setDispatchPeriod(final int seconds) {
        engine.setDispatchPeriod(seconds);
    }

    /**
     * Enables or disables reporting
     *
     * @param enabled true to enable reports
     */
    public void setReportsEnabled(final boolean enabled) {
        engine.setReportsEnabled(enabled);
    }

    /**
     * Enables or disables crash reports
     *
     * @param enabled true to enable crash reports
     */
    public void setReportCrashesEnabled(final boolean enabled) {
        engine.setReportCrashesEnabled(enabled);
    }

    /**
     * Enables or disables native crash reports
     *
     * @param enabled true to enable native crash reports
     */
    public void setReportNativeCrashesEnabled(final boolean enabled) {
        engine.setReportNativeCrashesEnabled(enabled);
    }

    /**
     * @param apiKey is {@link String} value Api key
     */
    public void setApiKey(final String apiKey) {
        engine.setApiKey(apiKey);
    }

    /**
     * Sets user location
     *
     * @param latitude  is {@code double} user latitude
     * @param longitude is {@code double} user longitude
     */
    @Deprecated
    public void setLocation(final double latitude, final double longitude) {
        engine.setLocation(MetricaUtils.createLocation(latitude, longitude));
    }

    /**
     * Sets user location
     *
     * @param location is {@link android.location.Location} user location
     */
    public void setLocation(final Location location) {
        engine.setLocation(location);
    }

    /**
     * Enables or disables location tracking
     * check {@link Counter#setLocation(android.location.Location)}
     * check {@link Counter#setLocation(double, double)}
     *
     * @param enabled true - automatically tracking, false - manual mode
     */
    public void setTrackLocationEnabled(final boolean enabled) {
        engine.setTrackLocationEnabled(enabled);
    }

    /**
     * Sets custom app version
     *
     * @param version {@link String} user custom version
     */
    public void setCustomAppVersion(final String version) {
        engine.setCustomAppVersion(version);
    }

    /**
     * @return library version
     */
    public static String getLibraryVersion() {
        return "1.51";
    }

    /**
     * @return library api level version
     */
    public static int getLibraryApiLevel() {
        return 15;
    }

    /**
     * Checks if current process is a Metrica process
     *
     * @param context application context
     * @return true if current process is a Metrica process, false otherwise
     * @see Counter#initialize(Context)
     */
    public static boolean isMetricaProcess(final Context context) {
        return MetricaUtils.isMetricaProcess(context);
    }
}
