package com.yandex.passport.internal.ui

/** What a web card's change-password event hands on to its screen. */
class ChangePasswordData
