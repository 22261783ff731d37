/*
 * Holds a challenge web view's start URL, return URL and orientation-lock flag, with hand-written
 * equality, hashing and text form.
 */
package com.yandex.passport.internal.ui.challenge.webview

class ChallengeWebViewParams(
    val startUrl: String,
    val returnUrl: String,
    val shouldLockOrientation: Boolean
) {
    /**
     * Equality compares only the three stored properties; the cookie flag that hashCode and
     * toString mention is a fixed false, so it cannot tell two instances apart.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeWebViewParams) return false

        return startUrl == other.startUrl &&
                returnUrl == other.returnUrl &&
                shouldLockOrientation == other.shouldLockOrientation
    }

    override fun hashCode(): Int {
        var result = startUrl.hashCode()
        result = result * 31 + returnUrl.hashCode()
        // The constant false keeps a shouldClearCookies slot in the hash. Every instance adds
        // Boolean false's hash, 1237, at this same step, so equal objects still hash alike.
        result = result * 31 + false.hashCode()  // shouldClearCookies
        result = result * 31 + shouldLockOrientation.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChallengeWebViewParams(" +
                "startUrl=$startUrl, " +
                "returnUrl=$returnUrl, " +
                "shouldClearCookies=false, " +
                "shouldLockOrientation=$shouldLockOrientation)"
    }
}
