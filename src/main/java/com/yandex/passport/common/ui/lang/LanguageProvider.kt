package com.yandex.passport.common.ui.lang

/** Written bare (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; no file reads a member): the screens' language. */
class LanguageProvider
