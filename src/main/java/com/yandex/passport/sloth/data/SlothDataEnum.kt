package com.yandex.passport.sloth.data

/**
 * The sign-in web screen's theme and account-type constants, parcelled by name. The themes are
 * the API's themes under the same names (`mapping.toSlothTheme`); the account types are named by no code.
 */
enum class SlothDataEnum {
    LIGHT,
    DARK,
    MATCH_SYSTEM,
    MATCH_APP,
}
