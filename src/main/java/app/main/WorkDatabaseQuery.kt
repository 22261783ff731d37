package app.main

import app.fragment.backstack.StackEntry

// One function class serving several call sites; caseIndex selects the behaviour.
class WorkDatabaseQuery(
    val query: String,
    val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // No file of the program makes this class: the adapters that call it (MultiFunctionAdapter
        // 26, CompletableMapper 15, FunctionWrapper 23) are handed none. Its other kinds stand in
        // WorkDatabaseQueryMerged.kt, out of the build, until their makers are found.
        when(caseIndex) {
            0 -> {
                // A missing key, a null value or text that is not a whole number all yield 0L,
                // while a non-String value throws.
                val cursor = (o as Map<*, *>)[query] as String?
                return cursor?.toLongOrNull() ?: 0L
            }
            25 -> {
                o as StackEntry
                // This is an exact, case-sensitive comparison.
                return o.entryName == query
            }
            else -> throw AssertionError(caseIndex)
        }
    }
}
