/*
 * Value object with an app's id, version, a RatioCount manifest version and signature info.
 */
package com.yandex.passport.internal.report.reporters

data class ApplicationInfo2(
    val appId: String,
    val version: String,
    val amManifestVersion: RatioCount,
    val signatureInfo: String
) {
    /**
     * Output is labelled Application(...), not ApplicationInfo2(...).
     */
    override fun toString(): String =
        "Application(appId=$appId, version=$version, amManifestVersion=$amManifestVersion, " +
            "signatureInfo=$signatureInfo)"
}
