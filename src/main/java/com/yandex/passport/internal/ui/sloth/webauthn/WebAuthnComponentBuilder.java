/*
 * Chained builder for WebAuthnComponent. The activity, progress properties and
 * RegisterWebAuthNProperties are set through setters that return the builder, and build() then
 * produces the component.
 */
package com.yandex.passport.internal.ui.sloth.webauthn;

import android.app.Activity;

import com.yandex.passport.common.ui.progress.ProgressProperties;

public interface WebAuthnComponentBuilder {
    WebAuthnComponentBuilder setActivity(Activity activity);

    WebAuthnComponentBuilder setProgressProperties(ProgressProperties progressProperties);

    WebAuthnComponentBuilder setProperties(RegisterWebAuthNProperties registerWebAuthNProperties);

    WebAuthnComponent build();
}
