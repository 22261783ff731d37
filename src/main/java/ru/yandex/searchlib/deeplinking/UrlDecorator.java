/*
 * A rewrite of a URI that returns a new URI, with IDENTITY as the no-op case.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface UrlDecorator {

    /**
     * Returns the same URI object, never null.
     */
    UrlDecorator IDENTITY = new UrlDecorator() {
        @NonNull
        @Override
        public final Uri decorate(@NonNull Uri uri) {
            return uri;
        }
    };

    /**
     * May return null. launchSearch then falls back to the undecorated URI.
     */
    @Nullable
    Uri decorate(@NonNull final Uri uri);
}
