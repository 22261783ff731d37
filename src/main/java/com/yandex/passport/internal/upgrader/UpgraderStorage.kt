/*
 * Declares an empty internal class that holds no members or state.
 */
package com.yandex.passport.internal.upgrader

internal class UpgraderStorage {
}
