package ru.yandex.metro.nfc.model;

/**
 * The kinds of ticket a transport card holds, one row delegate each.
 */
public enum TicketType {
    WALLET,
    UNITY_TIMED,
    UNITY_RIDES,
    NINETY_MINUTES,
    TAT,
    SOCIAL_TAT,
    SOCIAL_METRO
}
