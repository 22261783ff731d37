package bd

import com.yandex.passport.internal.ui.bouncer.model.LoadAccountsEvent
import com.yandex.passport.internal.ui.bouncer.model.ReloginEvent
import com.yandex.passport.internal.ui.bouncer.model.RestartEvent
import com.yandex.passport.internal.ui.bouncer.model.RouteEvent
import com.yandex.passport.internal.ui.bouncer.model.SelectAccountByUidEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged action filter of the bouncer's middlewares (its own name lost): of [actions], those
 * of the class that [kind] names, in order. Kind 9: the accounts to load ([LoadAccountsEvent]);
 * 12: the account to sign in again ([ReloginEvent]); 13: the screen to rebuild ([RestartEvent]); 14: the
 * loaded accounts to route ([RouteEvent]); 15: the account to select by its uid ([SelectAccountByUidEvent]).
 */
internal class G_2(private val actions: Flow<*>, private val kind: Int) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        actions.collect { action ->
            if (action != null && accepts(action)) collector.emit(action)
        }
    }

    private fun accepts(action: Any): Boolean = when (kind) {
        9 -> action is LoadAccountsEvent
        12 -> action is ReloginEvent
        13 -> action is RestartEvent
        14 -> action is RouteEvent
        15 -> action is SelectAccountByUidEvent
        else -> throw IllegalArgumentException("No action filter of kind $kind")
    }
}
