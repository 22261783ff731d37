package com.yandex.passport.common.browser;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.yandex.passport.common.url.UrlHolder;

import kotlin.ResultKt;

/**
 * Opens a url in the device's browser ({@code ui/browser/SocialBrowserActivity} calls it).
 */
public final class BrowserLauncher {

    private BrowserLauncher() {
    }

    /**
     * Opens {@code url} in the activity that views it and gives that activity's package name, as a
     * Kotlin {@code Result}'s value: a failure where no activity views it.
     */
    public static Object getTarget(Context context, UrlHolder url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.url));
        ComponentName target = intent.resolveActivity(context.getPackageManager());
        if (target == null) {
            return ResultKt.createFailure(new ActivityNotFoundException("No activity views " + url));
        }
        context.startActivity(intent);
        return target.getPackageName();
    }
}
