package app.diff

/** An entry of a tracked list: its [model] and the model's [state], compared by the model. */
class DiffEntry(val model: DiffModel, val state: Any?)

/** A model that tells whether another one stands for the same item, given both states. */
fun interface DiffModel {
    fun isSameAs(other: DiffModel, state: Any?, otherState: Any?): Boolean
}
