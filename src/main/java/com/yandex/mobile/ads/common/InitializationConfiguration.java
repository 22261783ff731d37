/*
 * Holds a custom ad host, headers, query parameters and several id strings, assembled through the
 * nested Builder. The setters store values on the builder and return it for chaining. build()
 * passes the builder to the private constructor, which reads each field through the Builder's
 * static accessors. The result has only getters, so its fields keep their build-time references,
 * though the list and map objects are the same ones the caller passed in.
 */
package com.yandex.mobile.ads.common;

import com.yandex.mobile.ads.network.model.QueryParam;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class InitializationConfiguration {

    private final List<QueryParam> customQueryParams;
    private final Map<String, String> customHeaders;
    private final String customAdHost;
    private final String customUuid;
    private final String customMauid;
    private final String debugYandexUid;

    /**
     * Runs only through Builder.build(); unset strings arrive as null, while unset headers and
     * query params arrive as the builder's empty defaults.
     */
    private InitializationConfiguration(Builder builder) {
        customQueryParams = Builder.getCustomQueryParams(builder);
        customHeaders = Builder.getCustomHeaders(builder);
        customAdHost = Builder.getCustomAdHost(builder);
        customUuid = Builder.getCustomUuid(builder);
        customMauid = Builder.getCustomMauid(builder);
        debugYandexUid = Builder.getDebugYandexUid(builder);
    }

    public String getCustomAdHost() {
        return customAdHost;
    }

    public Map<String, String> getCustomHeaders() {
        return customHeaders;
    }

    public String getCustomMauid() {
        return customMauid;
    }

    public List<QueryParam> getCustomQueryParams() {
        return customQueryParams;
    }

    public String getCustomUuid() {
        return customUuid;
    }

    public String getDebugYandexUid() {
        return debugYandexUid;
    }

    public static final class Builder {
        private String customAdHost;
        /**
         * Defaults to an immutable empty list, so a configuration built without
         * setCustomQueryParams returns an empty list rather than null; passing null to the setter
         * does store null.
         */
        private List<QueryParam> customQueryParams = Collections.emptyList();
        private Map<String, String> customHeaders = Collections.emptyMap();
        private String customUuid;
        private String customMauid;
        private String debugYandexUid;

        /**
         * Each call creates a new configuration from the current builder state, so one builder can
         * produce several instances, and later setter calls leave those already built unchanged.
         */
        public InitializationConfiguration build() {
            return new InitializationConfiguration(this);
        }

        public Builder setCustomAdHost(String customAdHost) {
            this.customAdHost = customAdHost;
            return this;
        }

        public Builder setCustomHeaders(Map<String, String> customHeaders) {
            this.customHeaders = customHeaders;
            return this;
        }

        public Builder setCustomMauid(String customMauid) {
            this.customMauid = customMauid;
            return this;
        }

        public Builder setCustomQueryParams(List<QueryParam> customQueryParams) {
            this.customQueryParams = customQueryParams;
            return this;
        }

        public Builder setCustomUuid(String customUuid) {
            this.customUuid = customUuid;
            return this;
        }

        public Builder setDebugYandexUid(String debugYandexUid) {
            this.debugYandexUid = debugYandexUid;

            return this;
        }

        /**
         * These static accessors take the builder explicitly and are what the private constructor
         * reads from; being public, they also let any caller read builder state.
         */
        public static List<QueryParam> getCustomQueryParams(Builder builder) {
            return builder.customQueryParams;
        }

        public static Map<String, String> getCustomHeaders(Builder builder) {
            return builder.customHeaders;
        }

        public static String getCustomAdHost(Builder builder) {
            return builder.customAdHost;
        }

        public static String getCustomUuid(Builder builder) {
            return builder.customUuid;
        }

        public static String getCustomMauid(Builder builder) {
            return builder.customMauid;
        }

        public static String getDebugYandexUid(Builder builder) {
            return builder.debugYandexUid;
        }
    }
}
