package com.yandex.passport.internal.ui.bouncer.roundabout

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsPropertyHolder
import converters.UidConverters as PassportUidConversions

/**
 * Internal aliases under the names SwitchLambda uses, visible only within this module.
 */
internal typealias SemanticsReceiver = SemanticsPropertyHolder
internal typealias PassportUids = PassportUidConversions
internal typealias RoundaboutUi = RoundaboutLayout
