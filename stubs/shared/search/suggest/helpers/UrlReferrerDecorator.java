// Stand-in for the suggest SDK's referrer decorator (the maker's outside code): the referrer known
// for an address's host, and an address marked with a referrer (its utm_referrer parameter and
// header).
package shared.search.suggest.helpers;

import android.net.Uri;

import java.util.Map;

public class UrlReferrerDecorator {
    public final String defaultReferrer;
    public final Map<String, String> referrersByHost;

    public UrlReferrerDecorator(String defaultReferrer, Map<String, String> referrersByHost) {
        this.defaultReferrer = defaultReferrer;
        this.referrersByHost = referrersByHost;
    }

    /** The referrer for the address's host, or null when none is known. */
    public String getReferrer(Uri url) {
        String host = url.getHost();
        return host != null ? referrersByHost.get(host) : null;
    }

    /** The address with the referrer added; a null referrer leaves it as it is. */
    public Uri decorateUrl(Uri url, Map<String, String> headers, String referrer) {
        if (referrer == null) {
            return url;
        }
        headers.put("utm_referrer", referrer);
        return url.buildUpon().appendQueryParameter("utm_referrer", referrer).build();
    }
}
