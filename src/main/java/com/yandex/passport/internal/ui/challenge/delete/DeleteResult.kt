package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.api.LoginOption

/**
 * [DeleteForeverEffect] carrying the final [result] of the delete-forever flow.
 */
public data class DeleteResult(
    public val result: LoginOption,
) : DeleteForeverEffect {
    /**
     * Prints as Result(...), replacing the generated data-class text that would start with
     * DeleteResult.
     */
    override fun toString(): String = "Result(result=$result)"
}
