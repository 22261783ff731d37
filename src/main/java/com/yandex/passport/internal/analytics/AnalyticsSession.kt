package com.yandex.passport.internal.analytics

/**
 * The sign-in session's analytics, its hash (none before a session starts) sent with each event as
 * `session_hash` (R8's `analytics.O_2`; `app.reactive.MultiCaseFunction` 17 fills an event's data
 * from it).
 */
class AnalyticsSession(val sessionHash: String?)
