/*
 * Adapts a function to a LiveData Observer whose identity is the wrapped function: equality and
 * hash code both come from the delegate, so two wrappers of one function match. Kind 0 calls the
 * delegate directly; any other kind first casts it to VisibilityAndIntentCallback, which throws
 * ClassCastException for other functions.
 */
package com.yandex.passport.internal.ui.base

import androidx.lifecycle.Observer
import com.yandex.passport.internal.ui.domik.common.VisibilityAndIntentCallback
import kotlin.jvm.internal.FunctionAdapter

// Observer-обёртка над функцией, сравниваемая по делегату функции
class ObserverFunctionWrapper(
    val kind: Int,
    val delegate: Function1<Any?, Any?>,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        when(kind) {
            0 -> {
                val owner = delegate
                owner.invoke(value)
            }
            else -> {
                val delegate = delegate as VisibilityAndIntentCallback
                delegate.invoke(value)
            }
        }
    }

    // эквивалентность определяется по делегату функции

    override fun equals(other: Any?): Boolean {
        return when(kind) {
            0 -> {
                // Anything that is not both an Observer and a FunctionAdapter is unequal;
                // otherwise the result compares this delegate with the other's functionDelegate.
                val isAdapter = (other is Observer<*>) && other is FunctionAdapter
                if (!isAdapter) {
                    return false
                }
                return delegate == (other as FunctionAdapter).functionDelegate
            }
            else -> {
                val isAdapter = (other is Observer<*>) && other is FunctionAdapter
                if (!isAdapter) {
                    return false
                }
                return (delegate as VisibilityAndIntentCallback) == (other as FunctionAdapter).functionDelegate
            }
        }

    }

    override fun hashCode(): Int {
        return when(kind) {
            0 -> {
                // Matches equals, which also depends only on the delegate.
                delegate.hashCode()
            }
            else -> {
                (delegate as VisibilityAndIntentCallback).hashCode()
            }
        }
    }

    override fun getFunctionDelegate(): Function<*> {
            return when(kind) {
                0 -> {
                    delegate
                }
                else -> {
                    return (delegate as VisibilityAndIntentCallback)
                }
            }

        }
}
