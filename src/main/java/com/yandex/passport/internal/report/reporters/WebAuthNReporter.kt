package com.yandex.passport.internal.report.reporters

/**
 * R8's `reporters.p0_2`, which `app/di/SwitchingProvider` 18 hands to the web sign-in's WebAuthN performer;
 * the name is this build's. No report of it is called.
 */
class WebAuthNReporter
