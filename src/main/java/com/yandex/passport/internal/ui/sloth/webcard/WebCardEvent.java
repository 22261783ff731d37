/*
 * Type of the events handled by WebCardEventHandler.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

public interface WebCardEvent {
}
