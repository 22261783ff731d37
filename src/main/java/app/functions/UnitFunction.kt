/*
 * Single-argument function whose behaviour is chosen by kind: kind 0 disables a
 * ChooserLocaleLambda and returns Unit, kinds 1 and 2 take an ItemCreator and return
 * ItemResults.fallback, and kinds 3 and above pass a ChooserContinuation to
 * CompletableMapper.resolve. The five shared instances cover kinds 0 to 4.
 */
package app.functions

import kotlin.jvm.internal.Lambda

class UnitFunction(arity: Int, val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {

    companion object {
        @JvmField
        val DEFAULT_HANDLER = UnitFunction(1, 0)

        @JvmField
        val ROOT_HANDLER = UnitFunction(1, 1)

        @JvmField
        val VIEW_HANDLER = UnitFunction(1, 2)

        @JvmField
        val MODEL_HANDLER = UnitFunction(1, 3)

        @JvmField
        val STATE_HANDLER = UnitFunction(1, 4)
    }

    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                (input as ChooserLocaleLambda).setEnabled(false)
                Unit
            }
            1, 2 -> {
                (input as ItemCreator).value
                ItemResults.fallback
            }
            else -> CompletableMapper.resolve(input as ChooserContinuation)
        }
    }
}
