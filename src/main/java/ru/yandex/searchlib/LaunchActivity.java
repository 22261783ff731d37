package ru.yandex.searchlib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import ru.yandex.searchlib.deeplinking.DeepLinkHandler;

/**
 * The activity that the library's notification, widget and search links open: the link goes to the
 * deep link handler that the library's instance registered for its authority (searchlib://bar/...,
 * searchlib://searchui/..., searchlib://navigation/...), with the intent's extras; then it closes.
 */
public class LaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        final Uri uri = intent != null ? intent.getData() : null;
        final BaseSearchLibImpl searchLib = SearchLibCommon.instance;
        if (uri != null && searchLib != null) {
            final DeepLinkHandler handler = searchLib.deepLinkHandlerManager.handlers.get(uri.getAuthority());
            if (handler != null) {
                handler.handle(this, uri, intent.getExtras());
            }
        }
        finish();
    }
}
