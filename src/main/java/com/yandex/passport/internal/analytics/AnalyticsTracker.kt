package com.yandex.passport.internal.analytics

/**
 * Written (in no file; the sign-in steps' view models take it as their `statefulReporter`): the
 * sign-in flow's own analytics. The built steps call none of its members.
 */
class AnalyticsTracker
