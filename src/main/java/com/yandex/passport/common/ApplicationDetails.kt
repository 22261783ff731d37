package com.yandex.passport.common

/** Written bare (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; no file reads a member): the host application's details. */
class ApplicationDetails
