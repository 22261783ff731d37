package com.yandex.passport.sloth.data

/**
 * The kind of web card, a card or a notification (the web card's switch tables
 * `WebCardEventSwitchMap`, `WebCardSwitchMappings` are over it). Their tables name [Notification]
 * at ordinal 1; ordinal 0's name is unknown.
 */
enum class WebCardType {
    Default,
    Notification,
}
