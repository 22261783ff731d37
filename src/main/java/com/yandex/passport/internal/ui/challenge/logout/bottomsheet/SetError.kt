package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

/**
 * Carries a Throwable as a LogoutBottomSheetContract change. equals and hashCode delegate to the
 * throwable's own equals and hashCode.
 */
class SetError(val value: Throwable) : LogoutBottomSheetContract {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SetError) {
            return false
        }
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "SetError(value=$value)"
    }
}
