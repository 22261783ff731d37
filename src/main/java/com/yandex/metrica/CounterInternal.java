package com.yandex.metrica;

/**
 * Internal methods for Counter instance
 */
public class CounterInternal {
    private static CounterInternal instance = null;

    private ReportingEngine engine;

    private CounterInternal(final ReportingEngine engine) {
        this.engine = engine;
    }

    static void attachEngine(ReportingEngine reportingEngine) {
        if (instance == null)
            instance = new CounterInternal(reportingEngine);
    }

    /**
     * Access to shared instance
     *
     * @return instance of CounterInternal class
     * @throws IllegalStateException if Counter wasn't initialized
     */
    public static CounterInternal sharedInstance() {
        if (instance == null)
            throw new IllegalStateException("CounterInternal isn't initialized. Initialize Counter to use CounterInternal.");
        return instance;
    }

    /**
     * Requests startup identifiers
     *
     * @param identifierCallback {@link IIdentifierCallback} callback with request result
     */
    public void requestStartupIdentifiers(final IIdentifierCallback identifierCallback) {
        engine.requestStartupIdentifiers(identifierCallback);
    }

    /**
     * Requests all startup params
     *
     * @param allParamsCallback {@link IIdentifierCallback} callback with request result
     */
    public void requestStartupAllParams(final IIdentifierCallback allParamsCallback) {
        engine.requestStartupAllParams(allParamsCallback);
    }

    /**
     * Sets custom app version code
     *
     * @param appVersionCode {@code int} user custom version
     */
    public void setCustomAppVersionCode(final int appVersionCode) {
        engine.setCustomAppVersionCode(appVersionCode);
    }

    /**
     * Sets custom server URL
     *
     * @param hostUrl {@link String} server URL
     */
    public void setCustomHostUrl(final String hostUrl) {
        engine.setCustomHostUrl(hostUrl);
    }

    /**
     * Overrides UUID
     *
     * @param uuid {@link String} Your UUID
     */
    public void setUuId(final String uuid) {
        engine.setUuId(uuid);
    }
}
