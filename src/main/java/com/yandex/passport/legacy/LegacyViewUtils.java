/*
 * Static helpers for legacy screens: tinting progress bars, converting dp to pixels, setting a
 * text view's top margin, and building HTML fragments and legal-document URLs. Each URL getter
 * prefers a non-empty URL from PassportProperties2 and passes it through normalizeUrl. Otherwise
 * it falls back to a string resource.
 */
package com.yandex.passport.legacy;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.internal.properties.PassportProperties2;

import java.util.Locale;

public abstract class LegacyViewUtils {

    public static void setProgressTint(final Context ctx, final ProgressBar progressBar, final int colorId) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ctx.getColor(colorId)));
    }

    /**
     * Example: on a display with density 2.0, 16 dp gives 32.0, which becomes 32; the cast
     * truncates any fraction rather than rounding it.
     */
    public static int dpToPx(final Context context, final int dp) {
        final Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    /**
     * Only a URL from properties is normalized; the resource value is returned exactly as stored.
     */
    public static String getUserAgreementUrl(final Context context, final PassportProperties2 properties, final boolean removeQuery) {
        final String forcedUrl = properties.licenseAgreementUrl;

        if (forcedUrl != null && !TextUtils.isEmpty(forcedUrl)) {
            return normalizeUrl(forcedUrl, removeQuery);
        } else {
            return context.getString(R.string.passport_eula_user_agreement_url);
        }
    }

    public static String getPrivacyPolicyUrl(final Context context, final PassportProperties2 properties, final boolean removeQuery) {
        final String forcedUrl = properties.privacyPolicyUrl;

        if (forcedUrl != null && !TextUtils.isEmpty(forcedUrl)) {
            return normalizeUrl(forcedUrl, removeQuery);
        } else {
            return context.getString(R.string.passport_eula_privacy_policy_url);
        }
    }


    public static String bold(final String str) {
        return "<b>" + str + "</b>";
    }

    /**
     * The href goes inside single quotes, and both arguments are concatenated as given.
     */
    public static String link(final String href, final String text) {
        return "<a href='" + href + "'>" + text + "</a>";
    }


    /**
     * Lowercases the whole string before parsing, so the path, query and fragment are lowercased
     * as well as the scheme and host. An empty path becomes "/", so an input with an upper-case
     * host and no path comes back with a lower-case host and path "/".
     */
    public static String normalizeUrl(final String uri, final boolean removeQuery) {
        final Uri url = Uri.parse(uri.toLowerCase(Locale.US));

        final Uri.Builder builder = new Uri.Builder()
                .scheme(url.getScheme())
                .authority(url.getAuthority())
                .path(TextUtils.isEmpty(url.getPath()) ? "/" : url.getPath())
                .fragment(url.getFragment());

        if (removeQuery) {
            // A null encoded query drops the query entirely; the other branch sets the decoded
            // query, which the builder encodes again.
            builder.encodedQuery(null);
        } else {
            builder.query(url.getQuery());
        }

        return builder.build().toString();
    }


    /**
     * Walks the view tree depth first, tinting each ProgressBar it finds; any other leaf view is
     * left unchanged.
     */
    public static void tintProgressBars(final View view, final int colorId) {
        if (view instanceof ProgressBar) {
            setProgressTint(view.getContext(), (ProgressBar) view, colorId);
        } else if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup) view;

            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                tintProgressBars(viewGroup.getChildAt(i), colorId);
            }
        }
    }

    /**
     * The layout params must be MarginLayoutParams, or the cast throws ClassCastException; setting
     * them back makes the view apply the new margin.
     */
    public static void setTopMarginDp(final TextView textView, final int marginDp) {
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        layoutParams.topMargin = dpToPx(textView.getContext(), marginDp);
        textView.setLayoutParams(layoutParams);
    }

}
