/*
 * Exposes an AppInfoHelper to the sloth UI as its debug-information delegate, with no behaviour of
 * its own.
 */
package com.yandex.passport.internal.ui.sloth

import com.yandex.passport.internal.util.AppInfoHelper
import com.yandex.passport.sloth.ui.dependencies.SlothDebugInformationDelegate

internal class DebugInformationDelegate(val debugInfoUtil: AppInfoHelper) : SlothDebugInformationDelegate
