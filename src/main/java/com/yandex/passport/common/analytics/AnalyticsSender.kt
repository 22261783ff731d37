package com.yandex.passport.common.analytics

/** Written bare (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; no file reads a member): the analytics sender. */
class AnalyticsSender
