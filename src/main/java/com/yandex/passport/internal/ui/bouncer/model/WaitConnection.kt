/*
 * A state wrapping one WaitConnectionState, whose property has the same name.
 */
package com.yandex.passport.internal.ui.bouncer.model

data class WaitConnection(val waitConnection: WaitConnectionState) : BouncerState
