package com.yandex.passport.internal.ui.sloth.menu

import android.app.Activity

/**
 * The user menu's dependencies on its host [activity], as `SlothProviderSwitch` 3 builds them.
 * Nothing in the program reads them yet.
 */
internal class MenuActivityDependencies(val activity: Activity)
