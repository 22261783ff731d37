package com.yandex.passport.internal.flags.experiments

import android.content.Context
import android.content.SharedPreferences

/** The experiments' stored values, kept in their own preferences file (ReceiverDispatcher kind 15 reads a key of it). */
class ExperimentsStorage(val preferences: SharedPreferences) {
    /** `badges/CoreProviderFactory` kind 20's form: the process's context, whose "experiments" file it is (the name a guess). */
    constructor(context: Context) : this(context.getSharedPreferences("experiments", Context.MODE_PRIVATE))
}
