package com.yandex.passport.internal.flags.experiments

import android.content.SharedPreferences

/** The experiments' stored values, kept in their own preferences file (ReceiverDispatcher kind 15 reads a key of it). */
class ExperimentsStorage(val preferences: SharedPreferences)
