package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

/*
 * The layout DSL's inlined view makers that the view-based logout sheet (LogoutBottomSheetView,
 * LogoutSheetBinder) calls, each `(context, defStyleAttr, defStyleRes)`, as `CreateViewFunction`
 * makes its radio button: a text view for each text and button, an image view for the delete icon
 * and an avatar, a plain view for the description's spacer.
 */

private fun text(context: Context, defStyleAttr: Int): TextView =
    if (defStyleAttr == 0) AppCompatTextView(context) else AppCompatTextView(context, null, defStyleAttr)

private fun image(context: Context, defStyleAttr: Int): ImageView =
    if (defStyleAttr == 0) AppCompatImageView(context) else AppCompatImageView(context, null, defStyleAttr)

object TitleViewFactory : (Context, Int, Int) -> View {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View = text(context, defStyleAttr)
}

object DescriptionViewFactory : (Context, Int, Int) -> View {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View = View(context, null, defStyleAttr, defStyleRes)
}

object LinkViewFactory : (Context, Int, Int) -> View {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View = text(context, defStyleAttr)
}

object IconViewFactory : (Context, Int, Int) -> View {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View = image(context, defStyleAttr)
}

object LogoutThisTitleFactory : (Context, Int, Int) -> View {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View = text(context, defStyleAttr)
}

object LogoutThisSubtitleFactory : (Context, Int, Int) -> View {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View = text(context, defStyleAttr)
}

object LogoutAllTitleFactory : (Context, Int, Int) -> View {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View = text(context, defStyleAttr)
}

object LogoutAllSubtitleFactory : (Context, Int, Int) -> View {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View = text(context, defStyleAttr)
}

object PrimaryButtonFactory : (Context, Int, Int) -> View {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View = text(context, defStyleAttr)
}

/** The secondary button's maker (R8 named it after an unrelated class of the bouncer's model). */
object CreateProfileData : (Context, Int, Int) -> View {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View = text(context, defStyleAttr)
}

object MemberAvatarFactory : (Context, Int, Int) -> View {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View = image(context, defStyleAttr)
}

object MemberNameFactory : (Context, Int, Int) -> View {
    override fun invoke(context: Context, defStyleAttr: Int, defStyleRes: Int): View = text(context, defStyleAttr)
}
