/*
 * Wraps an optional command string and compares and hashes by it alone; a null command hashes to 0
 * and equals only another null command.
 */
package com.yandex.passport.api

class UserMenuCommand(
    val command: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserMenuCommand) return false

        if (command != other.command) return false

        return true
    }

    override fun hashCode(): Int {
        return command?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "UserMenuCommand(command=$command)"
    }
}
