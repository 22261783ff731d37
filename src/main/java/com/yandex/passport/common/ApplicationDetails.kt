package com.yandex.passport.common

/** The host application's details (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; nothing reads a member). */
class ApplicationDetails
