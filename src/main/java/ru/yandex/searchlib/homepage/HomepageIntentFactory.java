package ru.yandex.searchlib.homepage;

import android.app.PendingIntent;
import android.content.Context;

import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;

/**
 * The older bar's logo click: the bar's "homepage" deep link (as NotificationRenderer's logo),
 * which the library's deep link handler opens as the home page.
 */
public final class HomepageIntentFactory {
    private static final HomepageIntentFactory INSTANCE = new HomepageIntentFactory();

    private HomepageIntentFactory() {
    }

    public static HomepageIntentFactory getInstance() {
        return INSTANCE;
    }

    public PendingIntent createIntent(Context context, int flags) {
        return new NotificationDeepLinkBuilder(NotificationDeepLinkBuilder.createBaseUriBuilder().path("homepage"))
                .createPendingIntent(context, flags);
    }
}
