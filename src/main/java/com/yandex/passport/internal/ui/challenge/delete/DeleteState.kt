/*
 * Holds the delete mode and result, both null when the store starts.
 */
package com.yandex.passport.internal.ui.challenge.delete

public data class DeleteState(val deleteMode: DeleteChallengeMarker?, val result: DeleteAction?) {
    override fun toString(): String =
        "State(deleteMode=" + deleteMode + ", result=" + result + ")"
}
