package ru.yandex.searchlib.widget.ext.elements;

/**
 * The older generation's battery element before Lollipop: the charging icons while plugged in
 * (BatteryElement's own choice; BatteryElementApi21 ignores the plug).
 */
public class BatteryElementApi15 extends BatteryElement {
}
