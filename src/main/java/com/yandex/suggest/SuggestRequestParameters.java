/*
 * Snapshots a SuggestState into flat final values that SuggestRequest.RequestBuilder turns into
 * query parameters, filling defaults for absent ones.
 */
package com.yandex.suggest;

import richnav.RichNavParams;

import state.SuggestState;

import ads.AdsParams;

import enrichment.EnrichmentParams;

import endings.EndingsParams;

import facts.FactsParams;

import richdiv.RichDivParams;

import turbo.TurboParams;

public class SuggestRequestParameters extends CommonSuggestRequestParameters {
    /**
     * Set at construction; RequestBuilder subtracts it from the request time to send
     * input_time_ms.
     */
    public final long createdAt = System.currentTimeMillis();
    public final boolean prefetchEnabled;
    public final String language;
    public final double latitude;
    public final double longitude;
    public final String experiment;
    public final int region;
    public final int maxRequestLength;
    public final int familyMode;
    public final int fullTextCount;
    public final RichNavParams richNavParams;
    public final AdsParams adsParams;
    public final FactsParams factsParams;
    public final TurboParams turboParams;
    public final RichDivParams richDivParams;
    public final EndingsParams endingParams;
    public final EnrichmentParams enrichmentParams;

    public SuggestRequestParameters(SuggestProviderInternal.Parameters parameters, SuggestState params) {
        // A null session id becomes nonSuggestSessionDefined.
        super(parameters, params.sessionId == null ? "nonSuggestSessionDefined" : params.sessionId,
                params.userIdentity);
        this.prefetchEnabled = params.prefetchEnabled;
        Integer region = params.region;
        // Missing values get defaults that the request builder recognises: region 0 and NaN
        // coordinates leave lr, lat and lon out, while language falls back to ru.
        this.region = region != null ? region : 0;
        String language = params.language;
        this.language = language != null ? language : "ru";
        Double latitude = params.latitude;
        this.latitude = latitude != null ? latitude : Double.NaN;
        Double longitude = params.longitude;
        this.longitude = longitude != null ? longitude : Double.NaN;
        this.experiment = params.experiment;
        // Fixed regardless of the state; RequestBuilder reads it as its length limit.
        this.maxRequestLength = 1500;
        this.richNavParams = params.richNavParams;
        this.adsParams = params.adsParams;
        this.factsParams = params.factsParams;
        this.turboParams = params.turboParams;
        // getClass() throws NullPointerException when factsParams is null, so a SuggestState
        // without facts parameters cannot be turned into request parameters.
        this.factsParams.getClass();
        this.familyMode = params.familyMode;
        this.fullTextCount = params.fullTextCount;
        this.richDivParams = params.richDivParams;
        this.endingParams = params.endingsParams;
        this.enrichmentParams = params.enrichmentParams;
    }
}
