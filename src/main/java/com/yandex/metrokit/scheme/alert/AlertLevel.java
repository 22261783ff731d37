/*
 * The two levels an Alert carries in its required level field.
 */
package com.yandex.metrokit.scheme.alert;

public enum AlertLevel {
    INFO,
    WARNING
}
