package com.yandex.passport.internal.report.reporters

/** Where an ESIA binding was started from, reported as its value (RotationReporter2). */
internal class ChooserMarkerExt(val value: String)
