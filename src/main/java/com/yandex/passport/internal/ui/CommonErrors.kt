package com.yandex.passport.internal.ui

/** The library's common error texts, as its screens' string repositories hold them (no member is read here). */
class CommonErrors
