package bouncer.middleware

import android.app.Activity
import com.yandex.passport.internal.ui.challenge.ChallengeEvent as B
import com.yandex.passport.internal.ui.challenge.delete.DeleteUiEvent as h0
import com.yandex.passport.internal.ui.bouncer.model.ActivityOpenAction as z
import com.yandex.passport.internal.ui.bouncer.model.ChallengeFinished as v
import com.yandex.passport.internal.ui.bouncer.model.ChallengeRequired as q
import com.yandex.passport.internal.ui.bouncer.model.CheckConnection as y
import com.yandex.passport.internal.ui.bouncer.model.CreateProfile as F
import com.yandex.passport.internal.ui.bouncer.model.DeleteAccount2 as d
import com.yandex.passport.internal.ui.bouncer.model.DeletedAccountAuth as x
import com.yandex.passport.internal.ui.bouncer.model.FinishRegistration as G
import com.yandex.passport.internal.ui.bouncer.model.LoadAccountsEvent as m
import com.yandex.passport.internal.ui.bouncer.model.ProcessEvent as I
import com.yandex.passport.internal.ui.bouncer.model.ProcessFallbackResult as n
import com.yandex.passport.internal.ui.bouncer.model.ReloginEvent as j
import com.yandex.passport.internal.ui.bouncer.model.RestartEvent as r
import com.yandex.passport.internal.ui.bouncer.model.RouteEvent as t
import com.yandex.passport.internal.ui.bouncer.model.SelectAccount as f
import com.yandex.passport.internal.ui.bouncer.model.SelectAccountByUidEvent as u
import com.yandex.passport.internal.ui.bouncer.model.SetCurrentAccountEvent as w
import com.yandex.passport.internal.ui.bouncer.model.SortAccounts as e
import com.yandex.passport.internal.ui.bouncer.model.StartSloth as k
import com.yandex.passport.internal.ui.bouncer.model.VerifyResult as C
import com.yandex.passport.internal.ui.bouncer.model.middleware.UpgradeAccount as g
import kotlinx.coroutines.flow.FlowCollector

// Collector whose behaviour is chosen by index: each branch maps or filters the value
// before passing it to the downstream collector.
class IndexedMiddlewareCollector(
    private val collector: FlowCollector<Any?>,
    private val index: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The index is fixed at construction, so every value passes through the same branch. Any
        // other index, including a negative one, falls to the last filter. Index 3 drops a null value (no activity); 5-25 are the
        // bouncer's action filters (bd.G_2 collects through them, same kind): each lets its event class through. 7, 9,
        // 12, 13 and 21 are the project's middlewares' kinds; the other letters are matched to the store's other
        // middlewares' events in the store's order (a guess). 0 (DataStore's) and 1-2 (Coil's size resolver) stand in
        // IndexedMiddlewareCollectorUncreated.kt, out of the build (those libraries' own code).
        when (index) {
            4 -> {
                // Emits true when there is no activity
                collector.emit((value as Activity?) == null)
            }
            3 -> {
                // Null values are dropped and everything else passes through unchanged.
                if (value != null) collector.emit(value)
            }
            // Values of other types are dropped quietly rather than cast, so these branches never
            // throw.
            5 -> if (value is e) collector.emit(value)
            6 -> if (value is f) collector.emit(value)
            7 -> if (value is g) collector.emit(value)
            8 -> if (value is k) collector.emit(value)
            9 -> if (value is m) collector.emit(value)
            10 -> if (value is n) collector.emit(value)
            11 -> if (value is q) collector.emit(value)
            12 -> if (value is j) collector.emit(value)
            13 -> if (value is r) collector.emit(value)
            14 -> if (value is t) collector.emit(value)
            15 -> if (value is u) collector.emit(value)
            16 -> if (value is v) collector.emit(value)
            17 -> if (value is w) collector.emit(value)
            18 -> if (value is x) collector.emit(value)
            19 -> if (value is y) collector.emit(value)
            20 -> if (value is d) collector.emit(value)
            21 -> if (value is z) collector.emit(value)
            22 -> if (value is C) collector.emit(value)
            23 -> if (value is F) collector.emit(value)
            24 -> if (value is G) collector.emit(value)
            25 -> if (value is I) collector.emit(value)
            26 -> if (value is B) collector.emit(value)
            else -> if (value is h0) collector.emit(value)
        }
    }
}
