/*
 * Adapts to UnitFunction.DEFAULT_HANDLER as its function delegate, so every
 * FunctionDelegateWrapper equals any other and shares that handler's hash code.
 */
package app.functions

import kotlin.jvm.internal.FunctionAdapter

class FunctionDelegateWrapper : FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = UnitFunction.DEFAULT_HANDLER

    override fun equals(other: Any?): Boolean =
        other is FunctionDelegateWrapper && other is FunctionAdapter && UnitFunction.DEFAULT_HANDLER == other.getFunctionDelegate()

    override fun hashCode(): Int = UnitFunction.DEFAULT_HANDLER.hashCode()
}
