/*
 * WebChromeClient subclass that overrides nothing, so every callback keeps the platform's default
 * behaviour.
 */
package com.yandex.passport.sloth.ui;

import android.webkit.WebChromeClient;

public final class SlothWebChromeClient extends WebChromeClient {
}
