/*
 * Bouncer state wrapping one bouncer step, printed by the generated toString.
 */
package com.yandex.passport.internal.ui.bouncer.model

data class ProcessEvent(
    val event: BouncerStep
) : BouncerState
