package com.yandex.passport.common.ui.compose.theme

/**
 * The name the call-code step's view model gives R8's merged two-argument callback (`MergedCallback(this, 5, router)`,
 * the phonish sign-in's success): it is [ActivityEvent], whose kind 5 is that body.
 */
internal typealias MergedCallback = ActivityEvent
