package com.yandex.passport.internal.filter

import android.content.Context
import com.yandex.passport.internal.report.reporters.FlagReporter

/**
 * The accounts' filter of this app, with its reporter (`common/ServiceFactory` id 8 builds it). No
 * caller reads a member yet (the filtering is `AccountFilterRepository`'s).
 */
class AccountFilter(val context: Context, val reporter: FlagReporter)
