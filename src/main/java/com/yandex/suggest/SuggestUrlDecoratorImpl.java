/*
 * Prepares a full suggest's URL for opening by adding a missing scheme and letting the referrer
 * decorator add referrer data to the URL and headers. decorate returns the original suggest when
 * nothing changed. Otherwise it returns a new suggest of the same subtype that copies every other
 * field and carries the new URL, referrer and header map. The header map handed to the decorator
 * is a fresh HashMap, so the original suggest's map is not modified here.
 */
package com.yandex.suggest;

import android.annotation.SuppressLint;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import shared.search.suggest.helpers.UrlReferrerDecorator;

public class SuggestUrlDecoratorImpl {

    public final UrlReferrerDecorator decorator;

    /**
     * Volatile, so a change made on one thread is visible to others; set to true at construction.
     */
    public volatile boolean enabled;

    public SuggestUrlDecoratorImpl(final UrlReferrerDecorator decorator) {
        this.decorator = decorator;
        enabled = true;
    }

    @SuppressLint("SwitchIntDef")
    public final SuggestResponse$FullSuggest decorate(final SuggestResponse$FullSuggest originalSuggest) {

        Uri url = originalSuggest.url;
        Uri updateUrl = null;
        if (url.getScheme() == null) {
            updateUrl = Uri.parse("http://" + url.toString());
        }
        boolean urlNeedToBeLoaded = updateUrl != null;
        if (updateUrl != null) {
            url = updateUrl;
        }

        final Map<String, String> originalHeaders = originalSuggest.headers;
        final Map<String, String> headers;
        // A null header map becomes an empty one, so the decorator always has a map to fill.
        if (originalHeaders == null) {
            headers = new HashMap<String, String>();
        } else {
            headers = new HashMap<String, String>(originalHeaders);
        }

        String referrer = null;
        // Without a decorator the referrer stays null, and only a scheme fix triggers a rebuild.
        if (decorator != null) {
            referrer = decorator.getReferrer(url);
            // When the decorator knows no referrer for this URL, the suggest's own referrer is
            // used, falling back to the decorator default, and the URL is always decorated.
            if (referrer == null) {
                referrer = originalSuggest.referrer;
                if (referrer == null) {
                    referrer = decorator.defaultReferrer;
                }
                url = decorator.decorateUrl(url, headers, referrer);

                urlNeedToBeLoaded = true;
            } else {
                // With a known referrer, decoration is skipped if the original headers already
                // carry utm_referrer.
                if (originalHeaders == null || originalHeaders.get("utm_referrer") == null) {
                    url = decorator.decorateUrl(url, headers, referrer);
                    urlNeedToBeLoaded = true;
                }
            }
        }

        if (urlNeedToBeLoaded) {
            final SuggestResponse$FullSuggest decoratedSuggest;
            final int suggestType = originalSuggest.getType();
            // Type codes 3, 2 and 1/4/5 map to text, fact and navigation suggests. Any other type
            // throws IllegalArgumentException, but only when a rebuild is needed.
            switch (suggestType) {
                case 3:
                    final SuggestResponse$TextSuggest textSuggest = (SuggestResponse$TextSuggest) originalSuggest;
                    decoratedSuggest = new SuggestResponse$TextSuggest(textSuggest.text, textSuggest.weight,
                                                                       url, referrer, headers, textSuggest.sourceType,
                                                                       textSuggest.serverSource, textSuggest.uniqueId, textSuggest.deletable);
                    break;
                case 2:
                    final SuggestResponse$FactSuggest factSuggest = (SuggestResponse$FactSuggest) originalSuggest;
                    decoratedSuggest = new SuggestResponse$FactSuggest(factSuggest.fact, factSuggest.description,
                                                                       factSuggest.query, factSuggest.weight,
                                                                       url, referrer, headers, factSuggest.sourceType, factSuggest.serverSource,
                                                                       factSuggest.uniqueId, factSuggest.deletable);
                    break;
                case 1:
                case 4:
                case 5:
                    final SuggestResponse$NavigationSuggest navigationSuggest = (SuggestResponse$NavigationSuggest) originalSuggest;
                    decoratedSuggest = new SuggestResponse$NavigationSuggest(navigationSuggest.title, navigationSuggest.displayUrl,
                                                                             navigationSuggest.weight, navigationSuggest.snippet,
                                                                             url, referrer, headers, navigationSuggest.sourceType, navigationSuggest.serverSource,
                                                                             navigationSuggest.uniqueId, navigationSuggest.deletable);
                    break;
                default:
                    throw new IllegalArgumentException();
            }
            return decoratedSuggest;
        }
        // An unchanged suggest is returned as the same instance.
        return originalSuggest;
    }
}
