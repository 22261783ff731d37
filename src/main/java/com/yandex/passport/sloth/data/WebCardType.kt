package com.yandex.passport.sloth.data

/**
 * Written (in no file; the web card's switch tables `WebCardEventSwitchMap`, `WebCardSwitchMappings`
 * are over it): the kind of web card, a card or a notification. Their tables name [Notification]
 * at ordinal 1; ordinal 0's name is in no file.
 */
enum class WebCardType {
    Default,
    Notification,
}
