package com.yandex.passport.common.resources

/** Written bare (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; no file reads a member): the library's texts. */
class StringResources
