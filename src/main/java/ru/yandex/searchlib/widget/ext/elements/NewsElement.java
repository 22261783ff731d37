/*
 * Provides the static news entry of the widget, with no informer data. Its id, title, color and
 * icon are fixed, and the rounded-corners flag picks the layout once, at construction. fillViews
 * only wires the news button to a deep link that carries the news address read from resources.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.widget.ext.R;

import compat.ResourceColors;

public class NewsElement implements WidgetElement {

    public final int layoutRes;

    public NewsElement(boolean useRoundedCornersDesign) {
        layoutRes = useRoundedCornersDesign? R.layout.home_screen_news_oval: R.layout.home_screen_news;
    }

    @Override
    public final void fillViews(int widgetId, Context context, RemoteViews views) {
        String newsUrl = context.getString(R.string.searchlib_widget_news_url);

        final WidgetDeepLinkBuilder deepLinkBuilder = WidgetDeepLinkBuilder
                .forInformer(widgetId, "news");
        // Adds the URL from the string resource as the newsUrl query parameter. The link therefore
        // holds it alongside the widget id and the news informer name.
        deepLinkBuilder.builder.appendQueryParameter("newsUrl", newsUrl);
        final PendingIntent onClickIntent = deepLinkBuilder
                .createPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.home_screen_news_button, onClickIntent);
    }

    @Override
    public final int getColor(Context context) {
        return ResourceColors.getColor(context, R.color.searchlib_widget_news);
    }

    @Override
    public final String getTitle(Context context) {
        return context.getString(R.string.searchlib_widget_news);
    }

    @Override
    public final int getUpdateInterval() {
        return -1;
    }

    @Override
    public final RemoteViews createRemoteViews(Context context) {
        return new RemoteViews(context.getPackageName(), layoutRes);
    }

    @Override
    public final int getIcon() {
        return R.drawable.searchlib_widget_element_news;
    }

    @Override
    public final String getId() {
        return "News";
    }
}
