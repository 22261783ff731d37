/*
 * Marker type with no members; WebAuthnRequestLauncher casts its values to WebAuthnWish.
 */
package com.yandex.passport.internal.ui.sloth.webauthn;

public interface WebAuthnState2 {}
