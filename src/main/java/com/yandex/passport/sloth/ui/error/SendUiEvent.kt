/*
 * Wraps one SlothEffect as a CompletableMapper, the type ZeroPageState takes as its button action.
 */
package com.yandex.passport.sloth.ui.error

import com.yandex.passport.sloth.ui.SlothEffect

data class SendUiEvent(val event: SlothEffect) : CompletableMapper
