package com.yandex.passport.sloth.data

/** The sign-in web screen's theme and account-type constants, parcelled by name; the code names none of them. */
enum class SlothDataEnum
