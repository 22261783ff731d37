package com.yandex.passport.internal.ui.challenge.changecurrent

/** Written bare (the merged factory `com/yandex/passport/data/network/DependencyFactory` takes it from its graph; no file reads a member): the change of the current account's params. */
class ChangeCurrentParams
