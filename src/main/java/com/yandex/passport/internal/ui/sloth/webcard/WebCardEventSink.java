/*
 * Listener type registered with the view model's dependencies by WebCardListenerLambda.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

public interface WebCardEventSink {
}
