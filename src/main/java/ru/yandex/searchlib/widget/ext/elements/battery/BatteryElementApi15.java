package ru.yandex.searchlib.widget.ext.elements.battery;

/** The battery element before API 21: the charging icons while plugged (BatteryElement's choice). */
public class BatteryElementApi15 extends BatteryElement {
}
