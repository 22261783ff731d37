package com.yandex.passport.internal.ui.common.web

/** Written bare (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; no file reads a member): the web screens' url matcher. */
class WebUrlMatcher
