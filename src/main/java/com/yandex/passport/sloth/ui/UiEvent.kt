/*
 * A UiEvent2 that wraps a single SlothEffect.
 */
package com.yandex.passport.sloth.ui

data class UiEvent(val event: SlothEffect) : UiEvent2
