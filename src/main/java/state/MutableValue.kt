package state

/** R8's name for Compose's mutable state holder, as the merged lambdas read it (SwitchLambda 4's last loaded url). */
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
