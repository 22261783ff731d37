package com.yandex.passport.internal.usecase

import android.content.SharedPreferences

/** The preferences where [SaveLastVersionAction] keeps the last version seen. */
class LastVersionStorage(val sharedPreferences: SharedPreferences)
