/*
 * Builds and represents the HTTP request for suggestions. RequestBuilder takes
 * SuggestRequestParameters, uses the provider's historyUrl as base URI and, in
 * appendQueryParameters, turns each option group into query parameters: identity-gated history,
 * location, rich navigation, ads, facts, turbo, rich div, enrichment, endings and timing. Each
 * parameter added here except rich_div and enrichment_text_mode goes through appendParam, which
 * drops null values and keys already in the base URL, so the base URL's own query wins.
 * createRequest wraps the finished URI and headers in a SuggestRequest, whose empty response is
 * the shared SuggestResponse.EMPTY.
 */
package com.yandex.suggest;

import richnav.RichNavParams;

import endpoint.EndpointDefaults;

import android.net.Uri;
import android.text.TextUtils;

import util.SdkUtils;

import ads.AdsParams;

import collections.MapUtils;

import com.yandex.searchlib.json.JsonAdapterFactory;
import com.yandex.searchlib.network2.Request;

import debug.Log;

import endings.EndingsParams;

import facts.FactsParams;

import logging.LogConfig;

import turbo.TurboParams;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SuggestRequest extends BaseSuggestRequest<SuggestResponse> {

    public SuggestRequest(Uri uri, Map<String, String> requestHeaders, JsonAdapterFactory adapterFactory) {
        super(uri, requestHeaders, adapterFactory);
    }

    /**
     * Returns the shared EMPTY instance, whose lists other than items are null.
     */
    @Override
    public final AbstractSuggestResponse getEmptyResponse() {
        return SuggestResponse.EMPTY;
    }

    public static class RequestBuilder extends BaseSuggestRequest.BaseRequestBuilder<SuggestResponse> {
        public static final Charset UTF8 = Charset.forName("UTF-8");
        public final Uri baseUrl;
        public final int maxRequestLength;

        /**
         * -1 means no cursor position; any negative value leaves out pos.
         */
        public int position = -1;

        /**
         * Text sent as part; null is sent as an empty value.
         */
        public String part;

        /**
         * Read once from baseUrl so appendParam can skip keys the base URL already defines.
         */
        public final Set<String> baseQueryParameterNames;

        public RequestBuilder(SuggestRequestParameters parameters) {
            super(parameters);
            maxRequestLength = parameters.maxRequestLength;
            SuggestProviderInternal.Parameters providerParameters = parameters.providerParameters;
            providerParameters.endingsConfig.prepare();
            int mode = EndpointDefaults.MODE;
            // The suggest endpoint comes from historyUrl in the provider parameters.
            baseUrl = providerParameters.historyUrl;
            baseQueryParameterNames = baseUrl.getQueryParameterNames();
        }

        /**
         * Maps true to 1 and false to 0; null maps to null, which appendParam treats as leaving
         * the parameter out.
         */
        public static String booleanToParam(Boolean value) {
            if (value == null) {
                return null;
            }
            return value.booleanValue() ? "1" : "0";
        }

        @Override
        public final Request createRequest(Uri uri, HashMap<String, String> requestHeaders) {
            // The provider's geoProvider serves as the JSON adapter factory for this request.
            return new SuggestRequest(uri, requestHeaders, requestParameters.providerParameters.geoProvider);
        }

        @Override
        public final void appendQueryParameters(Uri.Builder builder) {
            super.appendQueryParameters(builder);
            // Read before any parameter is added and used below for input_time_ms.
            long requestTime = System.currentTimeMillis();
            SuggestRequestParameters p = (SuggestRequestParameters) requestParameters;
            appendParam(builder, "uil", p.language);
            appendParam(builder, "mob", booleanToParam(true));
            appendParam(builder, "v", String.valueOf(4));
            appendParam(builder, "hl", booleanToParam(false));
            appendParam(builder, "tpah", "1");
            appendParam(builder, "part", part == null ? "" : part);
            appendParam(builder, "instant", "1");
            appendParam(builder, "ml_prefetch", "1");
            TextUtils.isEmpty(null);
            if (p.familyMode == 1) {
                appendParam(builder, "family", "1");
            }
            // history and pers_suggest are 1 only with prefetch on and at least one of session id,
            // OAuth token, passport uid or uid cookie present per SdkUtils.hasAnyValue. Otherwise
            // both are sent as 0 and never omitted.
            boolean shouldPrefetch =
                    p.prefetchEnabled && SdkUtils.hasAnyValue(p.passportSessionId, p.oAuthToken,
                            p.passportUid, p.yandexUidCookie);
            appendParam(builder, "history", booleanToParam(shouldPrefetch));
            appendParam(builder, "pers_suggest", booleanToParam(shouldPrefetch));
            // 0 is the no-region value that SuggestRequestParameters sets when none is given.
            if (p.region != 0) {
                appendParam(builder, "lr", String.valueOf(p.region));
            }
            if (position >= 0) {
                appendParam(builder, "pos", String.valueOf(position));
            }
            if (p.fullTextCount > 0) {
                appendParam(builder, "full_text_count",
                        String.valueOf(p.fullTextCount));
            }
            double latitude = p.latitude;
            double longitude = p.longitude;
            // NaN marks a missing coordinate, and both coordinates must be present. Locale.US
            // fixes a dot separator and two decimals, so 55.7558 is sent as 55.76.
            if (!Double.isNaN(latitude) && !Double.isNaN(longitude)) {
                appendParam(builder, "lat", String.format(Locale.US, "%.2f", latitude));
                appendParam(builder, "lon", String.format(Locale.US, "%.2f", longitude));
            }
            RichNavParams richNavParams = p.richNavParams;
            // A null richNavParams sends nothing; a count of 0 or less sends rich_nav=0 and
            // verified_nav=0 instead.
            if (richNavParams != null) {
                int navCount = richNavParams.count;
                if (navCount > 0) { // enable rich_nav
                    appendParam(builder, "rich_nav", booleanToParam(true));
                    appendParam(builder, "rich_nav_count",
                            String.valueOf(navCount));
                    appendParam(builder, "use_favicon",
                            booleanToParam(richNavParams.useFavicon));
                    appendParam(builder, "verified_nav",
                            booleanToParam(richNavParams.verifiedNav));
                    appendParam(builder, "nav_rating",
                            booleanToParam(richNavParams.navRating));
                } else { // disable rich_nav
                    appendParam(builder, "rich_nav", booleanToParam(false));
                    appendParam(builder, "verified_nav", booleanToParam(false));
                }
            }
            AdsParams adsParams = p.adsParams;
            if (adsParams != null) {
                Boolean a = adsParams.enabled;
                // A null enabled omits a but still sends the ad extras below, just as true does;
                // only false sends a=0 and nothing else.
                appendParam(builder, "a", booleanToParam(a));
                if (a == null || a) {
                    appendParam(builder, "yabsfavi", booleanToParam(adsParams.yabsFavicon));
                    for (Map.Entry<String,String> entry
                            : adsParams.extraParams.entrySet()) {
                        appendParam(builder, entry.getKey(), entry.getValue());
                    }
                    appendParam(builder, "maybe_ads", booleanToParam(adsParams.maybeAds));
                }
            }
            FactsParams factsParams = p.factsParams;
            if (factsParams != null) {
                appendParam(builder, "fact", booleanToParam(factsParams.fact));
                appendParam(builder, "wizard_icon", booleanToParam(factsParams.wizardIcon));
                appendParam(builder, "mt_wizard", booleanToParam(factsParams.mtWizard));
                appendParam(builder, "stocks_detail_level", String.valueOf(factsParams.stocksDetailLevel));
            }

            TurboParams turboParams = p.turboParams;
            if (turboParams != null) {
                boolean niceApp = turboParams.niceApp;
                appendParam(builder, "turbo_nice_app", booleanToParam(niceApp));
                boolean turboApp = turboParams.turboApp;
                appendParam(builder, "turbo_app", booleanToParam(turboApp));
                boolean turboAppCarousel = turboParams.turboAppCarousel;
                appendParam(builder, "turbo_app_carousel", booleanToParam(turboAppCarousel));
                // The three turbo flags are always sent, but the extra map is sent only when at
                // least one of them is true.
                if (niceApp || turboAppCarousel || turboApp) {
                    for (Map.Entry<String, String> entry
                            : MapUtils.toStringMap(turboParams.extraParams).entrySet()) {
                        appendParam(builder, entry.getKey(), entry.getValue());
                    }
                }
            }

            // Added directly, not through appendParam, so a rich_div key in the base URL does not
            // suppress it; richDivParams must be non-null.
            builder.appendQueryParameter("rich_div", booleanToParam(p.richDivParams.enabled));

            // Also appended directly, bypassing appendParam; 0 leaves the mode out.
            int textMode = p.enrichmentParams.textMode;
            if (textMode != 0) {
                builder.appendQueryParameter("enrichment_text_mode", String.valueOf(textMode));
            }

            EndingsParams endingsParams = p.endingParams;
            int endingLength = endingsParams.count;
            // A count of -1 omits esn but still asks for the last-index ending flags; 0 sends only
            // esn=0; a positive count, say 3, sends esn=3 plus both flags.
            if (endingLength != -1) {
                appendParam(builder, "esn", String.valueOf(endingLength));
                if (endingLength != 0) {
                    appendParam(builder, "tpah_last_index_as_end", "1");
                    appendParam(builder, "search_ending_from_prefetch",
                            booleanToParam(endingsParams.fromPrefetch));
                }
            } else {
                appendParam(builder, "tpah_last_index_as_end", "1");
                appendParam(builder, "search_ending_from_prefetch",
                        booleanToParam(endingsParams.fromPrefetch));
            }
            String experiment = p.experiment;
            if (!TextUtils.isEmpty(experiment)) {
                appendParam(builder, "exp", experiment);
            }
            // Milliseconds since the parameters were created; a negative value, which a clock set
            // back could produce, is not sent.
            long durationSinceInputStart = requestTime - p.createdAt;
            if (durationSinceInputStart >= 0) {
                appendParam(builder, "input_time_ms", String.valueOf(durationSinceInputStart));
            }
            // calculate string length for "prev_part" and "prev_prefetch" parameters
            // and add these lengths to final length of query string
            int len = builder.build().toString().getBytes().length;
            int additional = getAdditionalLength(len, "prev_part");
            getAdditionalLength(additional > 0 ? len + additional : len, "prev_prefetch");
        }

        @Override
        public final Uri getBaseUri() {
            return baseUrl;
        }

        /**
         * Keys already in baseUrl's query are logged and skipped, so the base URL can pin a
         * parameter that this builder would otherwise set.
         */
        public final void appendParam(Uri.Builder builder, String key, String value) {
            if (value == null) {
                return;
            }
            if (!baseQueryParameterNames.contains(key)) {
                builder.appendQueryParameter(key, value);
            } else {
                if (LogConfig.logger.isEnabled()) {
                    Log.d("[SSDK:SuggestRequest]",
                            String.format("param %s=%s was not added to url because it defined already in baseUrl %s",
                            key, value, baseUrl));
                }
            }
        }

        public final int getAdditionalLength(int length, String key) {
            if (!TextUtils.isEmpty(null)) {
                String additionalParameter = key.concat("=" + null);
                String encoded = Uri.encode(additionalParameter);
                int additionalByteLength = encoded.getBytes(UTF8).length;

                if (maxRequestLength == 0
                        || length + additionalByteLength < maxRequestLength) {
                    return additionalByteLength;
                } else {
                    if (LogConfig.logger.isEnabled()) {
                        Log.d("[SSDK:SuggestRequest]",
                                String.format(
                                Locale.getDefault(),
                                "Query to long (%d) to add param %s = %s " +
                                        "(additionalLength = %s, maxRequestLength=%s)",
                                length, key, null,
                                additionalByteLength, maxRequestLength));
                    }
                }
            }
            return 0;
        }
    }
}
