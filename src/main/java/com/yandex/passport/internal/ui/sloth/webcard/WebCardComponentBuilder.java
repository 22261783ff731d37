/*
 * Fluent builder for WebCardComponent that takes an activity and input params.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import android.app.Activity;

public interface WebCardComponentBuilder {
    WebCardComponent build();

    WebCardComponentBuilder setActivity(Activity activity);

    WebCardComponentBuilder setInputParams(WebCardInputParams params);
}
