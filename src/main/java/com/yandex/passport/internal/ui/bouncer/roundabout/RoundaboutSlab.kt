package com.yandex.passport.internal.ui.bouncer.roundabout

import android.app.Activity
import androidx.appcompat.view.ContextThemeWrapper
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.yandex.passport.R
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.CommonAccount
import com.yandex.passport.internal.ui.bouncer.model.RoundaboutState
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Badger
import com.yandex.passport.internal.ui.bouncer.model.SelectAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.items.AccountItemViews
import com.yandex.passport.internal.ui.bouncer.roundabout.items.DefaultAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.items.Model
import com.yandex.passport.internal.ui.bouncer.roundabout.items.ShowMoreItem
import com.yandex.passport.internal.ui.bouncer.roundabout.items.bindAvatar
import com.yandex.passport.internal.ui.bouncer.roundabout.items.bindBackground
import com.yandex.passport.internal.ui.bouncer.roundabout.items.bindBadges
import com.yandex.passport.internal.ui.bouncer.roundabout.items.bindSubtitle
import com.yandex.passport.internal.ui.bouncer.roundabout.items.bindTopMargin

/**
 * Written (the first commit's roundabout screen, `RoundaboutKt` with its layout and chunks, is out of
 * the build): the accounts list the bouncer shows for a [RoundaboutState], one first-commit account
 * row ([AccountItemViews], bound by `RoundaboutBinder`: title, subtitle, badges, background, avatar, margin) per account, in order. A tap on a row sends
 * [SelectAccount], as the rows' binder (`SendCreateProfileLambda`) does. Each row is a plain
 * account's ([ShowMoreItem]: its login, then its phone or e-mail), standing alone ([Model.CLOSED]).
 */
internal class RoundaboutSlab(
    private val activity: Activity,
    private val wishSource: BouncerWishSource,
) : p8.b_2<RoundaboutState>() {

    private val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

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
                publicName = null,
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
            val views = AccountItemViews(ContextThemeWrapper(activity, activity.theme))
            views.titleView.text = row.title
            views.bindSubtitle(row)
            views.bindBadges(row)
            views.bindBackground(row)
            views.bindAvatar(row)
            views.rootView().setOnClickListener { wishSource.send(SelectAccount(account, credentials.badges)) }
            list.addView(views.rootView())
            views.bindTopMargin(row)
        }
        return Unit
    }
}
