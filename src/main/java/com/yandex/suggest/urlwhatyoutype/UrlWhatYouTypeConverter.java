/*
 * Turns plain text suggestions that look like URLs into UrlWhatYouTypeSuggest items, skipping URLs
 * the caller has already seen. The caller's seenUrls set carries state between calls. Navigation
 * suggestions only add their lowercased URL to it, so they must be converted before the text
 * suggestions they should suppress.
 */
package com.yandex.suggest.urlwhatyoutype;

import suggesthelpers.SuggestHelper;

import android.net.Uri;

import com.yandex.suggest.SuggestFactoryImpl;

import java.util.HashSet;
import java.util.Set;

import suggests.BaseSuggest;
import suggests.NavigationSuggest;
import suggests.UrlWhatYouTypeSuggest;

public class UrlWhatYouTypeConverter {
    public static final SuggestFactoryImpl SUGGEST_FACTORY = new SuggestFactoryImpl("CONVERTER");
    public final Set allowedTypes;
    public final UrlParser urlParser;

    public UrlWhatYouTypeConverter(Set allowedTypes) {
        this.allowedTypes = allowedTypes;
        this.urlParser = new UrlParser();
    }

    /**
     * Returns null for every navigation suggestion, for types other than 3, and for source types
     * outside allowedTypes; a null set allows all source types. It also returns null for text that
     * is blank, contains an inner space or does not fix up into a URL.
     */
    public final UrlWhatYouTypeSuggest convertItem(BaseSuggest suggest, HashSet seenUrls) {
        if (SuggestHelper.isNavigationSuggest(suggest)) {
            NavigationSuggest navigationSuggest = (NavigationSuggest) suggest;
            String navigationUrl;
            // For type 1, the shown text is fixed up so it compares the same way text suggestions
            // do, falling back to the raw text when fixupUrl returns null.
            if (navigationSuggest.getType() == 1) {
                navigationUrl = navigationSuggest.urlText;
                String fixedUrl = UrlParser.fixupUrl(navigationUrl);
                navigationUrl = fixedUrl != null ? fixedUrl : navigationUrl;
            } else {
                navigationUrl = navigationSuggest.url.toString();
            }
            seenUrls.add(navigationUrl.toLowerCase());
            return null;
        }
        if (suggest.getType() != 3) {
            return null;
        }
        Set set = this.allowedTypes;
        if (set != null && !set.contains(suggest.sourceType)) {
            return null;
        }
        String text = suggest.text;
        if (!SuggestHelper.isNullOrEmpty(text)) {
            String trimmed = text.trim();
            if (trimmed.isEmpty() || trimmed.contains(" ")) {
                return null;
            }
            String fixedUrl = UrlParser.fixupUrl(trimmed);
            if (fixedUrl != null) {
                // Lowercased for the duplicate lookup. The lowercased URL is added so the same URL is
                // offered once.
                String lowerCase = fixedUrl.toLowerCase();
                if (!seenUrls.contains(lowerCase)) {
                    // The new suggestion keeps the untrimmed original text and the source's weight
                    // and flags; only the URL comes from the fixed-up form.
                    UrlWhatYouTypeSuggest urlSuggest = new UrlWhatYouTypeSuggest(text, Uri.parse(fixedUrl).toString(), suggest.weight, suggest.serverSource, suggest.sourceType, suggest.deletable, suggest.insertable);
                    seenUrls.add(lowerCase);
                    return urlSuggest;
                }
            }
        }
        return null;
    }
}
