package com.yandex.passport.internal.ui.bouncer.roundabout

import semantics.Semantics as SemanticsSupport
import semantics.SemanticsReceiver as SemanticsPropertyHolder
import uids.PassportUids as PassportUidConversions

/**
 * Internal aliases under the names SwitchLambda uses, visible only within this module.
 */
internal typealias Semantics = SemanticsSupport
internal typealias SemanticsReceiver = SemanticsPropertyHolder
internal typealias PassportUids = PassportUidConversions
