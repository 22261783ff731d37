package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.internal.report.EventReporter

/**
 * Written (no file holds it; `authsdk/AuthSdkComponent` hands it on): the auth-SDK screen's
 * reporter, over the library's [EventReporter] as its other reporters are. Its events are
 * written where a built caller sends one.
 */
class AuthSdkReporter(reporter: EventReporter) : TypedHolder(reporter)
