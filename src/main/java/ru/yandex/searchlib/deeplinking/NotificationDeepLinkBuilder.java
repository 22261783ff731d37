package ru.yandex.searchlib.deeplinking;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import ru.yandex.searchlib.LaunchActivity;

/**
 * A link from the bar notification to LaunchActivity: searchlib://bar/PATH, read back by the bar's
 * deep link handler. The trend text goes in as trend_query, and whether the bar asks before it is
 * turned off as ask_for_turn_off.
 */
public class NotificationDeepLinkBuilder extends BaseDeepLinkBuilder implements ParametrizedDeepLinkBuilder {

    public final Uri.Builder uriBuilder;

    public boolean askForTurnOff;

    public String trendText;

    public NotificationDeepLinkBuilder() {
        this(createBaseUriBuilder());
    }

    public NotificationDeepLinkBuilder(Uri.Builder uriBuilder) {
        this.uriBuilder = uriBuilder;
    }

    public static Uri.Builder createBaseUriBuilder() {
        return new Uri.Builder().scheme("searchlib").authority("bar");
    }

    public static Uri.Builder getUriBuilder() {
        return createBaseUriBuilder();
    }

    /** A link to one informer: searchlib://bar/informer/NAME. */
    public static NotificationDeepLinkBuilder create(String informer) {
        return new NotificationDeepLinkBuilder(createBaseUriBuilder().path("informer").appendPath(informer));
    }

    public final void setAskForTurnOff(boolean askForTurnOff) {
        this.askForTurnOff = askForTurnOff;
    }

    public final void setTrendText(String trendText) {
        this.trendText = trendText;
    }

    @Override
    public final ParametrizedDeepLinkBuilder addParam(String param, String value) {
        // The parameter goes into the shared builder right away, so adding the same name twice
        // gives it twice, and every later intent from this builder carries it.
        uriBuilder.appendQueryParameter(param, value);
        return this;
    }

    @Override
    public Intent createIntent(Context context) {
        // Building and then calling buildUpon gives a copy, so trend_query and ask_for_turn_off
        // land only in this intent; a second createIntent call does not add them twice to
        // uriBuilder.
        Uri.Builder builder = uriBuilder.build().buildUpon();
        // A null or empty trend text adds no trend_query.
        if (!TextUtils.isEmpty(trendText)) {
            builder.appendQueryParameter("trend_query", trendText);
        }
        // A false flag leaves the parameter out; it is never written as "false".
        if (askForTurnOff) {
            builder.appendQueryParameter("ask_for_turn_off", "true");
        }
        return new Intent(context, LaunchActivity.class).setData(builder.build());
    }

    public final PendingIntent buildPendingIntent(Context context, int flags) {
        return createPendingIntent(context, flags);
    }

    public final PendingIntent toPendingIntent(Context context, int flags) {
        return createPendingIntent(context, flags);
    }
}
