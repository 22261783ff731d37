package com.yandex.passport.internal.ui.challenge.changecurrent

/** The change of the current account's params (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; no file reads a member). */
class ChangeCurrentParams
