package com.yandex.passport.internal.ui.common.web

/** The web screens' case factory (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; no file reads a member). */
class WebCaseFactory
