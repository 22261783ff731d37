package com.yandex.passport.common.resources

/** The library's texts (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; nothing reads a member). */
class StringResources
