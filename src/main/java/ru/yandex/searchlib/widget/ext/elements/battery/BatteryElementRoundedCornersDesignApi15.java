package ru.yandex.searchlib.widget.ext.elements.battery;

/** The rounded battery element before API 21: the rounded charging icons while plugged. */
public class BatteryElementRoundedCornersDesignApi15 extends BatteryElementRoundedCornersDesign {
}
