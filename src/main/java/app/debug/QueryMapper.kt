/*
 * Forwards a string to the bound component's adDebugManager for the bound placement, calling
 * setPageId for case 0 and setBlockId for every other case. It then returns the manager's result.
 */
package app.debug

import route.ad.overtop.AdPlacement
internal class QueryMapper(
    private val _bound_source_0: DebugMenuComponent,
    private val _bound_source_1: AdPlacement,
    private val _case_: Int,
) : (Any?) -> Any? {

    private companion object {
        const val CASE_PAGE_ID = 0
    }

    override operator fun invoke(p1: Any?): Any? {
        // A non-String argument throws ClassCastException before any manager call.
        val _recv_ = p1 as String
        when (_case_) {
            CASE_PAGE_ID -> return _bound_source_0.adDebugManager.setPageId(_bound_source_1,
                        _recv_)
            else -> return _bound_source_0.adDebugManager.setBlockId(_bound_source_1,
                        _recv_)
        }
    }

}
