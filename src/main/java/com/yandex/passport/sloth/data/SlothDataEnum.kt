package com.yandex.passport.sloth.data

/**
 * The sign-in web screen's theme and account-type constants, parcelled by name. The themes are
 * the API's themes under the same names (`mapping.toSlothTheme`), and FOLLOW_SYSTEM
 * (`ViewHelpers.toSlothTheme`); the account types are the API's kinds (`ViewHelpers.toAccountType`).
 */
enum class SlothDataEnum {
    LIGHT,
    DARK,
    MATCH_SYSTEM,
    MATCH_APP,
    FOLLOW_SYSTEM,
    PORTAL,
    LITE,
    SOCIAL,
    PDD,
    PHONISH,
    MAILISH,
    MUSIC_PHONISH,
    CHILDISH,
    UNDEFINED,
}
