/*
 * Declares a class with no members; its instances carry no state.
 */
package com.yandex.passport.internal.ui.common;

public final class UiConstants {
}
