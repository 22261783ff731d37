package app.main

// One function class serving several call sites; caseIndex selects the behaviour.
class WorkDatabaseQuery(
    val query: String,
    val caseIndex: Int,
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // No file of the program makes this class: the adapters that call it (MultiFunctionAdapter
        // 26, CompletableMapper 15, FunctionWrapper 23) are handed none, and its kinds stand in
        // WorkDatabaseQueryMerged.kt, out of the build, until their makers are found.
        throw AssertionError(caseIndex)
    }
}
