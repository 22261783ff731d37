/*
 * Contract for deep link handlers: handle returns true when it has acted on the link.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;
import android.os.Bundle;

import ru.yandex.searchlib.LaunchActivity;

public interface DeepLinkHandler {
    boolean handle(LaunchActivity activity,
                   Uri uri,
                   Bundle extras);
}
