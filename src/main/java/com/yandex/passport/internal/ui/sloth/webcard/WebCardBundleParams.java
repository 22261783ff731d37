/*
 * Input parameters variant that carries an Android Bundle for the web card screen.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import android.os.Bundle;

public final class WebCardBundleParams extends WebCardInputParams {
    public final Bundle bundle;

    public WebCardBundleParams(Bundle bundle) {
        this.bundle = bundle;
    }
}
