package app.fragment.backstack

/**
 * The hosted back stack: its [entries], oldest first. [BackStackController] never pops it below
 * [minSize] entries.
 */
data class BackStackState(val entries: List<StackEntry>, val minSize: Int) {
    /** The entries' tags (the names their screens are pushed under), worked out once for this state. */
    val tags: Lazy<Set<String>> = lazy { entries.mapNotNullTo(HashSet()) { it.entryName } }

    /** The entry on top, or null for an empty stack. */
    val current: StackEntry? get() = entries.lastOrNull()
}
