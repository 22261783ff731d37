package com.yandex.metrokit.scheme.alert;

/**
 * The constants carry no values of their own. Only their names and order tell them apart.
 */
public enum StationFlag {
    NO_ROUTE_FROM,
    NO_ROUTE_TO,
    /** Station is closed. */
    NOTICE_CLOSED,
    NOTICE_WARNING,
    /** Station is unreachable. */
    NOTICE_UNREACHABLE
}
