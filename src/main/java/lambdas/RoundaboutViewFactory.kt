/*
 * Builds the account-picker view for kind 29 from the bouncer component and the roundabout state.
 * The steps run in order: a delete-dialog provider, an adapter of chunk definitions that pair a
 * type test on an item with a factory for its binder, the layout around that adapter, and the
 * chunk controller given the state. A presenter is then launched on the activity's lifecycle scope
 * to load the rows, and the layout's root is returned without waiting for it. Any other kind
 * throws IllegalArgumentException.
 */
package lambdas

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import chunk.ChunkDefinition
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import com.yandex.passport.internal.ui.bouncer.roundabout.AccountDeleteDialogProvider
import com.yandex.passport.internal.ui.bouncer.roundabout.AccountsUpdater
import com.yandex.passport.internal.ui.bouncer.roundabout.AuthOptions
import com.yandex.passport.internal.ui.bouncer.roundabout.BadgeLayoutSetup
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutChunkAdapter
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutChunkController
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutFallback
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutLayout
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutLogo
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountItemBinder
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AddAccountViewHolderItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.CreateProfileItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.CreateProfileState
import com.yandex.passport.internal.ui.bouncer.roundabout.items.DefaultAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.items.MasterMember
import com.yandex.passport.internal.ui.bouncer.roundabout.items.MasterMemberItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Phonish
import com.yandex.passport.internal.ui.bouncer.roundabout.items.PhonishItem
import kotlinx.coroutines.launch

/**
 * R8-merged view factories of the sign-in library, the kinds their callers make.
 * Kind 29: the roundabout's view (`RoundaboutScreen` hosts it), for the bouncer's graph [receiver] and
 * the roundabout's state [payload]: the roundabout's layout with its list of chunks (an account's row,
 * a master member's, a phone-only account's, the add-account row, the create-profile row, each a
 * slab of the library), its logo and close button set by the chunk controller, its rows listed by the
 * presenter ([AuthOptions.load]) while the bouncer lives.
 */
internal class RoundaboutViewFactory(
    private val receiver: Any,
    private val kind: Int,
    private val payload: Any?,
) : (Context) -> View {

    /**
     * The casts put binders of different item types into one list typed for any item.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(context: Context): View = when (kind) {
        29 -> {
            // Receiver and payload are typed Any, so a wrong pairing fails here with
            // ClassCastException before any view is built.
            val component = receiver as BouncerComponent
            val state = payload as RoundaboutState
            val activity = component.bouncerActivity
            val wishSource = component.wishSource
            // One instance serves both the account rows and the phone-only rows.
            val deleteDialogs = AccountDeleteDialogProvider(activity, wishSource)
            // Only the create-profile binder also takes the component's reporter; the other four
            // take just the activity and wish source, plus the shared delete dialogs for two of
            // them.
            val adapter = RoundaboutChunkAdapter(
                listOf(
                    ChunkDefinition({ it is DefaultAccount }) { AccountItemBinder(activity, wishSource, deleteDialogs) as p8.b_2<Any?> },
                    ChunkDefinition({ it is MasterMember }) { MasterMemberItem(activity, wishSource) as p8.b_2<Any?> },
                    ChunkDefinition({ it is Phonish }) { PhonishItem(activity, wishSource, deleteDialogs) as p8.b_2<Any?> },
                    ChunkDefinition({ it is AddNewItem }) { AddAccountViewHolderItem(activity, wishSource) as p8.b_2<Any?> },
                    ChunkDefinition({ it is CreateProfileState }) {
                        CreateProfileItem(activity, wishSource, component.createProfileReporter) as p8.b_2<Any?>
                    },
                )
            )
            // The controller and the presenter are both given this same layout, and the presenter
            // also gets this same adapter.
            val layout = RoundaboutLayout(activity, adapter)
            val controller = RoundaboutChunkController(
                layout, wishSource, RoundaboutFallback(activity), RoundaboutLogo(activity, component.uiLanguageProvider),
                BadgeLayoutSetup(activity), component.passportProperties,
            )
            val root = layout.root
            // The state goes to the controller synchronously, together with a value built from the
            // activity's lifecycle-scope coroutine context.
            controller.o(state, p8.a_2(activity.lifecycleScope.coroutineContext))
            // The presenter also gets an AccountsUpdater built on the flag repository and the
            // component's coroutine dispatchers.
            val presenter = AuthOptions(
                activity, wishSource, AccountsUpdater(component.flagRepository), component.coroutineDispatchers, adapter, layout,
            )
            // Loading is launched, not awaited, so rows come after the view is returned; the
            // coroutine is cancelled when the activity's lifecycle scope is.
            activity.lifecycleScope.launch { presenter.load(state) }
            root
        }
        else -> throw IllegalArgumentException("No view factory of kind $kind")
    }
}
