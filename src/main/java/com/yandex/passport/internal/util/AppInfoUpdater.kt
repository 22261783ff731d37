package com.yandex.passport.internal.util

import com.yandex.passport.legacy.lx.TaskHandle

/**
 * Collects the application's debug information from [appInfoHelper] on a step's dialog click
 * (`DomikDialogClickListener`; R8's `util.j_2`); [canceller] is the running collection, cleared
 * when its result is shown (`DispatchingListener` kind 21).
 */
class AppInfoUpdater(@JvmField val appInfoHelper: AppInfoHelper?) {
    @JvmField var canceller: TaskHandle? = null
}
