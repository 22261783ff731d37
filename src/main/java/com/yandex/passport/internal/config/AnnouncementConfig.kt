package com.yandex.passport.internal.config

/** Written bare (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; no file reads a member): the accounts' announcement settings. */
class AnnouncementConfig
