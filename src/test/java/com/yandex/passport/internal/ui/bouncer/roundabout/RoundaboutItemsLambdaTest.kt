/*
 * Checks the roundabout's row list and an account row's layout under Robolectric. The first test
 * puts two accounts into a RoundaboutState and invokes RoundaboutItemsLambda with an empty
 * coroutine context. It then reads the rows back as DefaultAccount items followed by an
 * AddNewItem. The second test lays out AccountItemViews in a fixed 800 by 400 box and compares the
 * title's bottom edge with the subtitle's top edge.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import com.yandex.passport.api.SocialProvider
import com.yandex.passport.api.impl.Environment as ApiEnvironment
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.data.models.UserInfo as AccountInfo
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.UserInfo
import com.yandex.passport.internal.entities.AccountFilter
import com.yandex.passport.internal.entities.Partitions
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.properties.PropertiesBuilder
import com.yandex.passport.internal.stash.StashMap
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.DefaultAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.items.NoneItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.SocialItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountItemViews
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The roundabout's rows, by each account's kind: a child's row is marked as a child's, a social
// account's names its network; the add-account row ends the list. An account row draws its title
// above its subtitle.
@RunWith(RobolectricTestRunner::class)
class RoundaboutItemsLambdaTest {

    /**
     * Builds a CommonAccount named "user" plus the uid, with a production uid and the given
     * account info; uid 2 gives the public name "user 2" checked below.
     */
    private fun account(uid: Long, info: AccountInfo) = CommonAccount(
        PassportAccount(
            "user $uid", Uid(Environment.PRODUCTION, uid), null,
            UserInfo(uid, "user $uid", null, true, false, false, null, null, 0), null, StashMap(emptyMap()), info,
        ),
        emptyList<Any>(),
    )

    @Test
    fun eachAccountsRowFollowsItsKind() {
        val properties = PropertiesBuilder().apply { setFilter(AccountFilter(ApiEnvironment.PRODUCTION, null, Partitions(emptyList()))) }.build()
        // Account 1 is flagged as a child; account 2 has alias type 6 and social provider code
        // "fb".
        val state = RoundaboutState(
            properties,
            listOf(account(1, AccountInfo(uid = 1, isChild = true)), account(2, AccountInfo(uid = 2, primaryAliasType = 6, socialProviderCode = "fb"))),
        )

        // Invoked with a scope that has no job or dispatcher and a null second argument; the
        // result is read as a plain list.
        val items = RoundaboutItemsLambda(AccountsUpdater(FlagRepository()), state, null).invoke(CoroutineScope(EmptyCoroutineContext), null) as List<*>

        // Three rows: one per account, in the state's order, then the add-account row.
        assertEquals(3, items.size)
        // Row 0 comes from account 1, the child, and its variant is NoneItem.
        assertEquals(NoneItem.INSTANCE, (items[0] as DefaultAccount).variant)
        // Row 1 comes from account 2, whose code "fb" ends up as the FACEBOOK provider in a
        // SocialItem.
        assertEquals(SocialProvider.FACEBOOK, ((items[1] as DefaultAccount).variant as SocialItem).provider)
        assertEquals("user 2", (items[1] as DefaultAccount).publicName)
        // The list ends with an AddNewItem built with false.
        assertEquals(AddNewItem(false), items[2])
    }

    @Test
    fun anAccountRowsTitleIsAboveItsSubtitle() {
        // Wrapping the application in Theme_AppCompat gives the views a theme to resolve their
        // attributes against.
        val views = AccountItemViews(ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat))
        views.titleView.text = "Name"
        views.subtitleView.text = "login"
        val row = views.rootView()
        // EXACTLY specs force the row to 800 by 400 px, so the layout below places the children
        // within fixed bounds.
        row.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        row.layout(0, 0, 800, 400)

        // Equal edges pass, so the title may touch the subtitle but not overlap it.
        assertTrue(views.titleView.bottom <= views.subtitleView.top)
    }
}
