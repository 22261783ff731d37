package com.yandex.passport.internal.ui.bouncer.roundabout

import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsPropertyHolder
import converters.UidConverters as PassportUidConversions

/**
 * Internal aliases under the names SwitchLambda uses, visible only within this module.
 */
internal typealias SemanticsReceiver = SemanticsPropertyHolder
internal typealias PassportUids = PassportUidConversions
internal typealias RoundaboutUi = RoundaboutLayout

/** A sloth screen's web view colours, as the web view's placement (SwitchLambda 11) reads them. */
internal fun com.yandex.passport.sloth.ui.dependencies.SlothViewDependencies.theme() = webViewConfig

/** A sloth screen's progress style, as the progress's placement (SwitchLambda 12) reads it. */
internal fun com.yandex.passport.sloth.ui.dependencies.SlothViewDependencies.progress() = progressStyle
