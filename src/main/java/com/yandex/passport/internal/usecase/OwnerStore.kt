package com.yandex.passport.internal.usecase

import android.content.SharedPreferences

/** The preferences where [LastUpdateWriterO] keeps when the accounts were last updated. */
internal class OwnerStore(val sharedPreferences: SharedPreferences)
