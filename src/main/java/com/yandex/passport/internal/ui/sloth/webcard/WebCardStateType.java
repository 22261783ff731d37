/*
 * Common type for state values handed to action callbacks.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

public interface WebCardStateType {
}
