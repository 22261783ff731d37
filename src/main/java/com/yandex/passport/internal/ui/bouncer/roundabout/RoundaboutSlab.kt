package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountItemBinder
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AddAccountViewHolderItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AddNewItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Badger
import com.yandex.passport.internal.ui.bouncer.model.SelectAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.items.DefaultAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Model
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ShowMoreItem

/**
 * Written (the first commit's roundabout screen, `RoundaboutKt` with its layout and chunks, is out of
 * the build): the accounts list the bouncer shows for a [RoundaboutState], one first-commit account
 * row per account, in order, each bound by its own first-commit binder ([AccountItemBinder]: its views,
 * margins, texts, badges, background and avatar; a tap sends [SelectAccount], a long press asks
 * whether to delete the account). Each row is a plain account's ([ShowMoreItem]: its login, then its
 * phone or e-mail), standing alone ([Model.CLOSED]). The list ends with the first commit's add-account
 * row ([AddAccountViewHolderItem]), whose tap starts the web sign-in.
 */
internal class RoundaboutSlab(
    private val activity: Activity,
    private val wishSource: BouncerWishSource,
) : p8.b_2<RoundaboutState>() {

    private val deleteDialogs = AccountDeleteDialogProvider(activity, wishSource)

    private val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

    private val addRow by lazy { AddAccountViewHolderItem(activity, wishSource) }

    private val layout = object : u8.a_2 {
        override val root: View = ScrollView(activity).apply {
            setBackgroundResource(R.color.passport_roundabout_background)
            addView(list)
        }
    }

    override fun n(): u8.a_2 = layout

    @Suppress("UNCHECKED_CAST")
    override fun o(state: RoundaboutState, itemContext: p8.a_2): Any {
        list.removeAllViews()
        // The route actor hands the list on as the accounts' credentials (`BouncerParameters.accounts`):
        // a row for each account's own credentials (a family's masters have rows of their own kind,
        // `MasterMember`, which this list does not make).
        (state.accounts as List<Any?>).filterIsInstance<CommonAccount>().forEach { credentials ->
            val account = credentials.modernAccount
            val row = DefaultAccount(
                modernAccount = account,
                publicName = credentials.getDisplayName(),
                displayLogin = account.login ?: account.name,
                phoneNumber = null,
                email = account.email,
                avatarCommonUrl = null,
                hasPlus = account.status.hasPlus,
                variant = ShowMoreItem.INSTANCE,
                deleteMessageOverride = null,
                badges = credentials.badges.filterIsInstance<Badger>(),
                displayState = Model.CLOSED,
            )
            val binder = AccountItemBinder(activity, wishSource, deleteDialogs)
            val root = binder.n().root
            root.layoutParams = binder.layoutParamsFor(root)
            binder.o(row, itemContext)
            list.addView(root)
        }
        val addRoot = addRow.n().root
        addRoot.layoutParams = addRow.layoutParamsFor(addRoot)
        addRow.o(AddNewItem(false), itemContext)
        list.addView(addRoot)
        return Unit
    }
}
