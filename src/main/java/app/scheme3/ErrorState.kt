/*
 * Mutation state holding a failure; toString prints it as Error(e=…).
 */
package app.scheme3

import app.mutation.MutationState

data class ErrorState(val error: Throwable) : MutationState() {

    override fun toString(): String = "Error(e=$error)"
}
