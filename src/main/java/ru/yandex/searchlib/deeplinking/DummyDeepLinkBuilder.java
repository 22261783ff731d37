/*
 * Builds an Intent that starts LaunchActivity and carries no deep-link data. Instances come only
 * from create(), because the constructor is private.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Context;
import android.content.Intent;

import ru.yandex.searchlib.LaunchActivity;

public class DummyDeepLinkBuilder extends BaseDeepLinkBuilder {
    private DummyDeepLinkBuilder() {
    }

    public static DummyDeepLinkBuilder create() {
        return new DummyDeepLinkBuilder();
    }

    @Override
    public final Intent createIntent(Context context) {
        return new Intent(context, LaunchActivity.class).addFlags(268435456);
    }
}
