/*
 * Holds one mutable static int, which stays -1 until some caller assigns it.
 */
package ru.yandex.searchlib.util;

public abstract class DeviceType {

    public static int type = -1;

}
