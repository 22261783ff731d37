package ru.yandex.searchlib.informers;

import android.content.Context;

import ru.yandex.searchlib.NotificationConfig;
import ru.yandex.searchlib.deeplinking.NotificationDeepLinkBuilder;

/** Makes the renderer of one informer of the bar from its data, which may be missing (null). */
public interface InformerViewRendererFactory {
    InformerViewRenderer create(Context context, NotificationConfig config, InformerData data,
                                NotificationDeepLinkBuilder deepLinkBuilder);
}
