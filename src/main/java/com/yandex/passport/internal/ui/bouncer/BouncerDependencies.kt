/*
 * Groups the bouncer's activity, time tracker, optional login properties and progress properties.
 * passportProperties is a constructor parameter only and is not kept as a property.
 */
package com.yandex.passport.internal.ui.bouncer

import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.report.TimeTracker

internal class BouncerDependencies(
    val activity: BouncerActivity,
    val timeTracker: TimeTracker,
    val loginProperties: LoginProperties?,
    passportProperties: PassportProperties,
    val progressProperties: ProgressProperties,
)
