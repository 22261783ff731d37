package com.yandex.passport.common.analytics

/** The analytics sender (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; nothing reads a member). */
class AnalyticsSender
