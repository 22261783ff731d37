package ru.yandex.searchlib.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import ru.yandex.searchlib.LaunchActivity;

public class WidgetDeepLinkBuilder extends BaseDeepLinkBuilder implements ParametrizedDeepLinkBuilder {

    public static WidgetDeepLinkBuilder forInformer(final int widgetId,
                                                    @NonNull final String informerName) {

        final Uri.Builder builder = createBaseBuilder()
                .path("informer")
                .appendEncodedPath(informerName)
                .appendQueryParameter("widgetId", String.valueOf(widgetId));

        return new WidgetDeepLinkBuilder(builder);
    }

    /** The older generation's link of an element, the same for every widget. */
    public static WidgetDeepLinkBuilder forElement(@NonNull final String elementName) {
        return new WidgetDeepLinkBuilder(createBaseBuilder().path("informer").appendEncodedPath(elementName));
    }

    @NonNull
    public static Uri.Builder createBaseBuilder() {
        return new Uri.Builder()
                .scheme("searchlib")
                .authority("widget");
    }

    @NonNull
    public final Uri.Builder builder;

    public WidgetDeepLinkBuilder(@NonNull final Uri.Builder builder) {
        this.builder = builder;
    }

    @NonNull
    @Override
    public final ParametrizedDeepLinkBuilder addParam(@NonNull final String param, @NonNull final String value) {
        builder.appendQueryParameter(param, value);
        return this;
    }

    @NonNull
    @Override
    public final Intent createIntent(@NonNull final Context context) {
        // Targets LaunchActivity explicitly and sets the built URI as the intent's data.
        return new Intent(context, LaunchActivity.class).setData(builder.build());
    }

    /** The older generation's names of addParam and createIntent. */
    @NonNull
    public final WidgetDeepLinkBuilder appendParam(@NonNull final String param, @NonNull final String value) {
        addParam(param, value);
        return this;
    }

    @NonNull
    public final Intent build(@NonNull final Context context) {
        return createIntent(context);
    }
}
