package com.yandex.passport.internal.util

import com.yandex.passport.legacy.lx.TaskHandle

/**
 * Written (no file holds it; R8's `util.j_2`): collects the application's debug information from
 * [appInfoHelper] on a step's dialog click (`DomikDialogClickListener`); [canceller] is the running
 * collection, cleared when its result is shown (`DispatchingListener` kind 21).
 */
class AppInfoUpdater(@JvmField val appInfoHelper: AppInfoHelper?) {
    @JvmField var canceller: TaskHandle? = null
}
