/*
 * Binds a LogoutBottomSheetData onto a LogoutBottomSheetView: it reports the sheet as shown, sets
 * the titles and hints, and wires the delete, logout and cancel buttons to handlers built from the
 * data. The number of master members picks the layout. With fewer than two, a description block is
 * shown. With two or more, one vertical column per member is built, holding a Coil-loaded avatar
 * and a single-line name, and appended to optionsLayout. The showLogoutOnDevice flag decides the
 * primary button's visibility, the description's height and which handler the secondary button
 * runs. n() hands the same view to the base class that o() fills in.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import p8.a_2 as ItemContext
import p8.b_2 as LayoutBinder
import com.yandex.passport.R
import coil.Coil
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.yandex.passport.internal.entities.MemberAccount
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.AvatarTransformation as PlusBadgeTransformation
import u8.a_2 as LayoutProvider
import widget.CallbackView as LinearLayoutBuilder
import display.AppDisplay as ScreenMetrics
import r8.a_2 as ConstraintHost
import utils.ContextUtils
import views.launchOnClick
import views.ViewUtils
import views.setTextColorRes
import views.setTextRes

class LogoutSheetBinder(
    val ui: LogoutBottomSheetView,
) : LayoutBinder<Any>() {
    override fun n(): LayoutProvider = ui

    /**
     * The data must be a LogoutBottomSheetData, or the cast throws. The method always returns
     * Unit.
     */
    override fun o(data: Any, context: ItemContext): Any {
        data as LogoutBottomSheetData
        val rootView = ui.rootView
        // onShow runs right away only when the root view is already in a window.
        if (rootView.isAttachedToWindow) {
            data.onShow()
        } else {
            // Notify once the sheet gets attached
            rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // The listener removes itself before calling onShow, so a later detach and
                    // re-attach does not call onShow a second time.
                    rootView.removeOnAttachStateChangeListener(this)
                    data.onShow()
                }

                override fun onViewDetachedFromWindow(view: View) = Unit
            })
        }
        // The cast is unchecked: elements are not verified here, so a non-MemberAccount element
        // only fails once it is used as one.
        @Suppress("UNCHECKED_CAST")
        val masterMembers = data.masterMembers as List<MemberAccount>
        // An empty or one-member list gets the plain title; two or more members get the profiles
        // title.
        ui.titleView.setTextRes(
            if (masterMembers.size < 2) R.string.passport_logout_sheet_title
            else R.string.passport_logout_sheet_title_profiles
        )
        val deleteView: View = ui.linkRow
        // With showDelete off, the row is GONE, so it takes no space and no click handler is
        // attached.
        if (data.showDelete) {
            ui.linkView.setTextRes(R.string.passport_logout_delete_account)
            launchOnClick(DeleteActionLambda(data, null), deleteView)
            deleteView.visibility = View.VISIBLE
        } else {
            deleteView.visibility = View.GONE
        }
        val profilesView: View = ui.scrollView
        val descriptionView: View = ui.descriptionView
        val showLogoutOnDevice = data.showLogoutOnDevice
        when {
            masterMembers.size < 2 -> {
                profilesView.visibility = View.GONE
                descriptionView.visibility = View.VISIBLE
                // The height changes only if the view already has params; with null params the
                // description keeps its own size. For example, at density 3 the height is 96 px
                // with the device option and 132 px without it.
                descriptionView.layoutParams?.also {
                    // dp to px
                    it.height = ((if (showLogoutOnDevice) 32f else 44f)
                            * ScreenMetrics.displayMetrics.density).toInt()
                    descriptionView.layoutParams = it
                }
            }
            else -> {
                profilesView.visibility = View.VISIBLE
                val ctx: Context = (ui.rootView as LinearLayout).context
                // The scroll view gets one description listing every name, so members A and B give
                // "A, B" inside the string resource.
                profilesView.contentDescription = ctx.getString(
                    R.string.passport_logout_profiles_item_description,
                    masterMembers.map { it.publicName }.joinToString(", ")
                )
                descriptionView.visibility = View.GONE
                // Three or more members get 72 dp avatars and exactly two get 96 dp; at density 2
                // that is 144 or 192 px.
                val wide = masterMembers.size > 2
                val avatarSizePx = ((if (wide) 72f else 96f)
                        * ScreenMetrics.displayMetrics.density).toInt()
                masterMembers.forEachIndexed { index, member ->
                    val isLast = index == masterMembers.lastIndex
                    // Only the last column has no end margin, so the 12 dp gap appears between
                    // columns and not after the final one.
                    val endMargin = if (isLast) 0 else
                        (12 * ScreenMetrics.displayMetrics.density).toInt()
                    val memberLayout = LinearLayoutBuilder(ContextUtils.themed(ui.context, 0), 0, 0)

                    val host: Any = ui
                    if (host is ConstraintHost)
                        host.addToLayout(memberLayout)
                    memberLayout.orientation = LinearLayout.VERTICAL

                    val avatarChild = MemberAvatarFactory(ContextUtils.themed(memberLayout.ctx, 0), 0, 0) as View
                    memberLayout.addChild(avatarChild)
                    val avatarView = avatarChild as ImageView
                    // The avatar is square at avatarSizePx on both sides, with an 8 dp gap below
                    // it before the name.
                    avatarView.layoutParams = memberLayout.createLayoutParams(avatarSizePx, avatarSizePx).also {
                        (it as LinearLayout.LayoutParams).bottomMargin =
                            (8 * ScreenMetrics.displayMetrics.density).toInt()
                    }
                    // A member with a null avatarUrl gets no request at all, so the placeholder is
                    // not applied either.
                    member.avatarUrl?.let { avatarUrl ->
                        val imageLoader = Coil.imageLoader(avatarView.context)
                        val request = ImageRequest.Builder(avatarView.context)
                        request.data(avatarUrl)
                        request.target(ImageViewTarget(avatarView))
                        // The same prefixed key is used for the disk and memory caches, so one URL
                        // under two different prefixes is cached as two entries.
                        val cacheKey = ContextUtils.imageCachePrefix(avatarView.context) + avatarUrl
                        request.diskCacheKey(cacheKey)
                        request.memoryCacheKey(cacheKey)
                        request.placeholder(R.drawable.passport_icon_user_unknown)
                        // The transformation receives whether the badges contain "has_plus" and
                        // the avatar's pixel size.
                        request.transformations(
                            PlusBadgeTransformation(member.badges.contains("has_plus"), avatarSizePx)
                        )

                        // enqueue loads asynchronously; the image reaches the ImageView through
                        // the target later, after this loop has moved on.
                        imageLoader.enqueue(request.build())
                    }

                    val nameChild = MemberNameFactory(ContextUtils.themed(memberLayout.ctx, 0), 0, 0) as View
                    memberLayout.addChild(nameChild)
                    val nameView = nameChild as TextView
                    // The name is full width (-1) and wrap height (-2), so centre gravity and end
                    // ellipsis work across the whole column.
                    nameView.layoutParams = memberLayout.createLayoutParams(-1, -2)
                    nameView.textSize = 12f
                    nameView.setTextColorRes(R.color.passport_roundabout_text_primary)
                    ViewUtils.setTextAppearance(nameView, R.style.PassportLogoutTextRegular)
                    nameView.ellipsize = TextUtils.TruncateAt.END
                    nameView.setSingleLine(true)
                    nameView.isFocusable = false
                    nameView.isFocusableInTouchMode = false
                    nameView.gravity = Gravity.CENTER_HORIZONTAL
                    nameView.text = member.publicName

                    // The column's own params are built directly rather than through a builder,
                    // and carry only the end margin computed above.
                    val lp: ViewGroup.MarginLayoutParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    lp.marginEnd = endMargin
                    memberLayout.layoutParams = lp
                    memberLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    // Columns are appended in list order and optionsLayout is not cleared first,
                    // so each call adds a new set.
                    ui.optionsLayout.addView(memberLayout)
                }
            }
        }
        ui.logoutThisTitleView.setTextRes(R.string.passport_logout_current_app_option)
        ui.logoutThisSubtitleView.setTextRes(R.string.passport_logout_current_app_hint)
        ui.logoutAllTitleView.setTextRes(R.string.passport_logout_all_apps_option)
        ui.logoutAllSubtitleView.setTextRes(
            if (data.showYandex) R.string.passport_logout_all_apps_hint
            else R.string.passport_logout_all_apps_hint_whitelabel
        )
        ui.primaryButton.visibility = if (showLogoutOnDevice) View.VISIBLE else View.GONE
        ui.secondaryButton.let {
            it.setTextRes(R.string.passport_logout_exit)
            // With the device option on, the secondary button runs ChildSelectionDispatcher's run;
            // otherwise it runs AllAppsActionLambda directly.
            if (showLogoutOnDevice)
                launchOnClick(ChildSelectionDispatcher(ui, data)::run, it)
            else
                launchOnClick(AllAppsActionLambda(data, null), it)
        }
        ui.cancelButton.let {
            it.setTextRes(R.string.passport_reg_cancel)
            launchOnClick(CancelActionLambda(data, null), it)
        }
        return Unit
    }
}
