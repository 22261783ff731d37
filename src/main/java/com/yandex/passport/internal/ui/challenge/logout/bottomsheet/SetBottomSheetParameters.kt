package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

/**
 * Carries LogoutBottomSheetParameters as a LogoutBottomSheetContract change. equals and hashCode
 * delegate to the wrapped value, so two wrappers around equal parameters compare equal.
 */
internal class SetBottomSheetParameters(val value: LogoutBottomSheetParameters) : LogoutBottomSheetContract {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SetBottomSheetParameters) {
            return false
        }
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "SetBottomSheetParameters(value=$value)"
    }
}
