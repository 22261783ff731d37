package com.yandex.passport.internal.report.reporters

/**
 * Written bare (R8's `reporters.p0_2`, in no other file; the first commit's `app/di/SwitchingProvider` 18 hands it to
 * the web sign-in's WebAuthN performer; the name is this build's). No report of it is called.
 */
class WebAuthNReporter
