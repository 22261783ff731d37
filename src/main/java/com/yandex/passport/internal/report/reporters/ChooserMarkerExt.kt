package com.yandex.passport.internal.report.reporters

/**
 * Where an ESIA binding's page opened, reported as its value (RotationReporter2.reportUidOptional):
 * the ESIA app or a browser (`EsiaBindActivityLambda`'s `EsiaOpenTarget`; the values are guesses).
 */
internal class ChooserMarkerExt(val value: String) {
    companion object {
        @JvmField val APPLICATION = ChooserMarkerExt("application")
        @JvmField val BROWSER = ChooserMarkerExt("browser")
    }
}
