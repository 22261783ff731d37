package com.yandex.passport.internal.usecase

import android.content.SharedPreferences

/**
 * The report of updated properties, limited by the time of the last update, as far as its callers
 * read it: the preferences where [LastUpdateWriterO] and [LastUpdateWriterR] keep when the accounts
 * were last updated.
 */
internal class LimitedUpdatedPropertiesReportUseCase(val sharedPreferences: SharedPreferences)

/** The same owner under the name `ProcessContinuation` and [LastUpdateWriterO] give it. */
internal typealias OwnerStore = LimitedUpdatedPropertiesReportUseCase
