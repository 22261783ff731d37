package com.yandex.passport.internal.util

/** The application's details that the sign-in screens' debug information shows. */
class AppInfoHelper
