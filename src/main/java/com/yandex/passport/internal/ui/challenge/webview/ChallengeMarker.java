/*
 * Declares an empty marker interface; implementing it adds no methods.
 */
package com.yandex.passport.internal.ui.challenge.webview;

public interface ChallengeMarker {
}
