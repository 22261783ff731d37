/*
 * Carries an environment and a device code for a device-code authorization through
 * AuthorizeParams2. The analytics source and the timestamp are constants, and socialCode is always
 * null, so only deviceCode and environment tell two instances apart.
 */
package com.yandex.passport.internal.usecase.authorize

internal class DeviceCodeParams(
    override val environment: com.yandex.passport.common.core.Environment,
    val deviceCode: String
) : com.yandex.passport.internal.usecase.authorize.AuthorizeParams2 {
    val socialCode: com.yandex.passport.api.SocialCode? = null

    val analytics: com.yandex.passport.internal.analytics.AnalyticsFromValue =
        com.yandex.passport.internal.analytics.AnalyticsFromValue.DEVICE_CODE

    /**
     * Always 0, because nothing in this class supplies a time.
     */
    override val timestamp: kotlin.Long = 0L

    override val analyticsHelper: com.yandex.passport.internal.analytics.AnalyticsFromValue
        get() = analytics

    /**
     * Compares deviceCode by value and environment by reference. The analytics and timestamp
     * fields are constants, so they are left out.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is com.yandex.passport.internal.usecase.authorize.DeviceCodeParams) return false
        if (deviceCode != other.deviceCode) return false
        if (environment !== other.environment) return false
        if (socialCode !== other.socialCode) return false
        return true
    }

    /**
     * Uses the same three fields as equals. socialCode is always null, so it adds 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = deviceCode.hashCode()
        result = 31 * result + environment.hashCode()
        result = 31 * result + (socialCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String {
        return "Params(deviceCode=$deviceCode, environment=$environment, socialCode=$socialCode)"
    }
}
