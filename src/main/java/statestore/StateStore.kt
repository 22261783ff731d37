package statestore

import com.arkivanov.mvikotlin.core.store.Bootstrapper
import com.arkivanov.mvikotlin.core.store.Executor
import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory

/**
 * MVIKotlin's store made by the factory [sideEffectHandler], R8's static form of an extension on
 * `StoreFactory` (its receiver first): [emitter] is the bootstrapper, [inputSupplier] makes the
 * executor, [innerReducer] the reducer (`sloth/ui/SlothViewModelFactory` calls it).
 */
@Suppress("UNCHECKED_CAST")
fun <State : Any, Message : Any> createStore(
    sideEffectHandler: StoreFactory,
    initialState: State,
    emitter: Bootstrapper<*>?,
    inputSupplier: () -> Any?,
    innerReducer: Reducer<State, Message>,
): Store<Any, State, Any> = sideEffectHandler.create(
    initialState = initialState,
    bootstrapper = emitter as Bootstrapper<Any>?,
    executorFactory = { inputSupplier() as Executor<Any, Any, State, Message, Any> },
    reducer = innerReducer,
)
