/*
 * Wraps one PassportFlagReporter and exposes it as a public constructor property.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.report.reporters.PassportFlagReporter

internal class BouncerReporter(val reporter: PassportFlagReporter)
