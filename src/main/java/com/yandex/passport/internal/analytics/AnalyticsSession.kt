package com.yandex.passport.internal.analytics

/**
 * Written (R8's `analytics.O_2`, in no file; `app.reactive.MultiCaseFunction` 17 fills an event's
 * data from it): the sign-in session's analytics, its hash (none before a session starts) sent
 * with each event as `session_hash`.
 */
class AnalyticsSession(val sessionHash: String?)
