package bd

import bouncer.middleware.IndexedMiddlewareCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged action filter of the bouncer's middlewares (its own name lost): of [actions], those
 * of the class that [kind] names, in order. Kind 7: the account to upgrade (UpgradeAccount); 9: the accounts to load (LoadAccountsEvent);
 * 12: the account to sign in again (ReloginEvent); 13: the screen to rebuild (RestartEvent); 14: the
 * loaded accounts to route (RouteEvent); 15: the account to select by its uid (SelectAccountByUidEvent);
 * 21: the bouncer's opening (ActivityOpenAction); the other kinds as that collector's.
 */
internal class G_2(private val actions: Flow<*>, private val kind: Int) : Flow<Any> {

    /** The filter is R8's merged collector of the same kind: `IndexedMiddlewareCollector` 5-25. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any>) {
        actions.collect(IndexedMiddlewareCollector(collector as FlowCollector<Any?>, kind))
    }
}
