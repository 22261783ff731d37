/*
 * Handles links that carry a true show_bar query parameter. It calls startNotification(-1) and
 * then, 500 ms later on the main thread, runs the install manager's walkThrough.
 */
package ru.yandex.searchlib.deeplinking;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import ru.yandex.searchlib.InstallManager;
import ru.yandex.searchlib.LaunchActivity;

public final class CommonSearchlibDeepLinkHandler implements DeepLinkHandler {

    public final InstallManager installManager;

    public CommonSearchlibDeepLinkHandler(InstallManager installManager) {
        this.installManager = installManager;
    }

    @Override
    public final boolean handle(final LaunchActivity activity, final Uri uri, final Bundle extras) {
        // A missing show_bar parameter counts as false, so the link is left unhandled and false is
        // returned.
        if (uri.getBooleanQueryParameter("show_bar", false)) {
            installManager.startNotification(-1);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    installManager.walkThrough();
                }
            }, 500);
            return true;
        }
        return false;
    }
}
