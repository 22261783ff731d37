/*
 * An internal state wrapping a running SlothState, not the SlothParams that StartSloth holds.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class ShowSloth(val sloth: SlothState) : BouncerState
