package com.yandex.passport.internal.flags.experiments

import android.content.SharedPreferences

/** The experiments of the current session, kept in their own preferences file (di/module/SwitchingProvider kind 3). */
class ExperimentsCurrentSession(val preferences: SharedPreferences)
