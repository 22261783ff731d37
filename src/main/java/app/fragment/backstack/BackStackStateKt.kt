@file:JvmName("BackStackStateKt")

package app.fragment.backstack

import lambdas.MergedLambda

/** The provider of the stack the activity starts with, read by the activity graph. */
@JvmField
val emptyState = MergedLambda(2)

/** Returns true if this has the given [tag] in its stack. */
internal fun BackStackState.hasTag(tag: String): Boolean = tag in this.tags.value

/**
 * Pops to the entry with the given [tag], removing all elements present in the back stack after
 * it.
 *
 * @param inclusive If true, also pops the entry with the given [tag].
 */
internal fun BackStackState.popTo(tag: String, inclusive: Boolean): BackStackState {
    val index = if (inclusive) entries.indexOfFirst { it.entryName == tag }
    else entries.indexOfLast { it.entryName == tag }
    // An unknown tag returns this same state unchanged.
    if (index < 0) return this
    // For [a, b, c] and tag b, inclusive gives [a] and otherwise [a, b].
    return copy(
        entries = entries.take(if (inclusive) index else index + 1)
    )
}

/** Pushes the given [entry] onto the stack. */
internal fun BackStackState.push(entry: StackEntry): BackStackState = copy(
    entries = entries + entry
)
