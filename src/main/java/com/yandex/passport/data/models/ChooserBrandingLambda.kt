package com.yandex.passport.data.models

/**
 * The sign of a [ParameterRule]: whether its parameters are the ones included or the ones
 * excluded (the two sets of the backend's rule, `data.network.ParameterRuleDto`).
 */
enum class ChooserBrandingLambda {
    INCLUDE,
    EXCLUDE,
}
