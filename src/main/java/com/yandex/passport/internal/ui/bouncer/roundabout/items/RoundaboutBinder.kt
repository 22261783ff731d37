/*
 * Fills an AccountItemViews row from a RoundaboutState. It loads the avatar through Coil and picks
 * the background and top margin from the state's model. It also builds the badge chips along with
 * the row's content description, and composes the subtitle from the current item's type.
 * bindBadges reads the current titleView and subtitleView text for the description. For that
 * reason, the title and bindSubtitle must run before it, or the description will show stale text.
 * Image loads are enqueued asynchronously and delivered to their targets later.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.text.BidiFormatter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.updateLayoutParams
import coil.Coil
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import com.google.android.material.chip.Chip
import com.yandex.passport.R
import com.yandex.passport.api.SocialProvider
import com.yandex.passport.internal.badges.LocalizedBadge
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutDimens
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.AccountAvatarSize
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.AccountAvatarTransformation
import com.yandex.passport.internal.utils.ChipTarget
import common.CommonUtils
import display.AppDisplay
import themes.ThemeUtils
import views.ViewUtils
import java.util.Locale

fun AccountItemViews.bindAvatar(data: RoundaboutState) {
    val context = rootView().context
    // With no login, no request is sent and the unknown-user icon is shown.
    val login = data.login
    if (login == null) {
        avatarView.setImageResource(R.drawable.passport_icon_user_unknown)
        return
    }
    // The login itself is the request data, so the loader's registered fetchers decide how a login
    // becomes an image.
    val loader = Coil.imageLoader(avatarView.context)
    // cache key depends on the night mode, the avatar is drawn differently in dark theme
    val cacheKey = "${ThemeUtils.nightModeFlags(context)}$login"
    // The memory cache and the disk cache use the same key. The unknown-user icon shows until the
    // load finishes. The two transformations run in order: sizing by the loading state first, then
    // the per-item avatar transformation.
    val request = ImageRequest.Builder(avatarView.context)
        .data(login)
        .target(ImageViewTarget(avatarView))
        .diskCacheKey(cacheKey)
        .memoryCacheKey(cacheKey)
        .placeholder(R.drawable.passport_icon_user_unknown)
        .transformations(
            AccountAvatarSize(data.isLoading, RoundaboutDimens.ICON_SIZE),
            AccountAvatarTransformation(context, data.getCurrentItem())
        )
    loader.enqueue(request.build())
}

fun AccountItemViews.bindBackground(data: RoundaboutState) {
    // Each model gets its own drawable. CLOSED uses the same drawable that setupLayout sets by
    // default.
    when (data.model) {
        Model.CLOSED -> rootView().background =
            rootView().context.getDrawable(R.drawable.passport_roundabout_account)
        Model.TOP -> rootView().background =
            rootView().context.getDrawable(R.drawable.passport_roundabout_master_upper)
        Model.CENTER -> rootView().background =
            rootView().context.getDrawable(R.drawable.passport_roundabout_master_middle)
        Model.BOTTOM -> rootView().background =
            rootView().context.getDrawable(R.drawable.passport_roundabout_master_lower)
    }
}

fun AccountItemViews.bindBadges(data: RoundaboutState) {
    val context = rootView().context
    val badges = data.items
    // With no badges, the third format argument becomes an empty string rather than null. The
    // account description then ends with nothing where the badge list would be.
    val badgesText = (if (badges.isEmpty()) {
        null
    } else {
        context.getString(
            R.string.passport_recyclerview_item_description_badges,
            badges.joinToString(", ") { badge -> LocalizedBadge.getCurrentTitle(badge) }
        )
    }) ?: ""
    rootView().contentDescription = context.getString(
        R.string.passport_recyclerview_item_description_account,
        titleView.text,
        subtitleView.text,
        badgesText
    )

    // Chips are rebuilt from scratch on every bind. removeAllViews runs first so that rebinding a
    // recycled row never stacks duplicate chips.
    val visibility = if (data.items.isEmpty()) View.GONE else View.VISIBLE
    badgesGroup.visibility = visibility
    if (badgesGroup.visibility == View.VISIBLE) {
        badgesGroup.removeAllViews()
        data.items.forEach { item ->
            val title = LocalizedBadge.getCurrentTitle(item)

            // Sizes are given in dp and converted with the display density. At density 2, the
            // maximum width is 400 px, the minimum height is 48 px and the icon is 28 px.
            val chip = Chip(themedContext).apply {
                val density = AppDisplay.metrics.density
                setMaxWidth((200 * density).toInt())
                setMinHeight((24 * density).toInt())
                setChipMinHeight(24 * density)
                setChipIconSize(14 * density)
                setChipStartPadding(6 * density)
                setChipEndPadding(6 * density)
                setIconStartPadding(2 * density)
                setIconEndPadding(2 * density)
                setTextStartPadding(3 * density)
                textSize = 14f
                ViewUtils.setTextColorRes(this, R.color.passport_roundabout_text_primary)
                ViewUtils.setTextAppearance(this, 2131296274)
                ellipsize = TextUtils.TruncateAt.END
                text = title
                // Disabling the minimum touch target, clicks, the ripple and the state animator
                // leaves the chips decorative, so taps reach the row itself.
                setEnsureMinTouchTargetSize(false)
                ensureAccessibleTouchTarget(0)
                isClickable = false
                shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                    .setAllCornerSizes(8 * density).build()
                rippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
                stateListAnimator = null
                setChipBackgroundColor(
                    ColorStateList.valueOf(
                        this.context.getColor(R.color.passport_roundabout_background)
                    )
                )
                // Removes vertical padding and keeps the horizontal padding, so the chip stays at
                // its 24 dp minimum height.
                setPadding(paddingLeft, 0, paddingRight, 0)
            }
            badgesGroup.addView(chip)

            // Night-mode flags equal to 32 select the dark icon URLs; any other value selects the
            // light ones. LocalizeBadge.localize then picks the URL for the default locale's
            // language.
            val isDarkMode = ThemeUtils.nightModeFlags(context) == 32
            val language = Locale.getDefault().language
            val imageUrl = LocalizedBadge.localize(
                language,
                when (isDarkMode) {
                    true -> item.darkIconUrls
                    false -> item.lightIconUrls
                }
            )

            val loader = Coil.imageLoader(chip.context)
            // The same placeholder shows while loading and after a failed load, so a chip is never
            // left without an icon.
            val request = ImageRequest.Builder(chip.context)
                .data(imageUrl)
                .target(ChipTarget(chip))
                .placeholder(R.drawable.passport_roundabout_account_badge_icon_placeholder)
                .error(R.drawable.passport_roundabout_account_badge_icon_placeholder)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
            loader.enqueue(request.build())
            // Chips are hidden from accessibility because their titles are already part of the
            // row's content description.
            chip.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }
}

fun AccountItemViews.bindSubtitle(data: RoundaboutState) {
    val context = rootView().context
    // The title is wrapped with BidiFormatter so that a name in the opposite text direction does
    // not reorder the text appended after it.
    val subtitleText = BidiFormatter.getInstance()
        .let { bidiFormatter ->
            val item = data.getCurrentItem()
            // ShowMoreItem pairs the title with the footer, and retry, empty and error items pair
            // it with the subtitle. A social item adds the provider name, NoneItem shows the child
            // label with the footer, and CloseItem shows only the subtitle. Any other item shows
            // the title alone.
            when (item) {
                is ShowMoreItem -> {
                    CommonUtils.concat(
                        bidiFormatter.unicodeWrap(data.title),
                        data.footer
                    )
                }
                is RetryItem,
                is EmptyItem,
                is ErrorItem -> {
                    CommonUtils.concat(
                        bidiFormatter.unicodeWrap(data.title),
                        data.subtitle
                    )
                }
                is SocialItem -> {
                    val wrappedTitle = bidiFormatter.unicodeWrap(data.title)
                    // Providers other than the seven listed map to null, so concat receives a null
                    // provider name.
                    val providerRes = when (item.provider) {
                        SocialProvider.VKONTAKTE -> R.string.passport_am_social_vk
                        SocialProvider.FACEBOOK -> R.string.passport_am_social_fb
                        SocialProvider.TWITTER -> R.string.passport_am_social_twitter
                        SocialProvider.ODNOKLASSNIKI -> R.string.passport_am_social_ok
                        SocialProvider.MAILRU -> R.string.passport_am_social_mailru
                        SocialProvider.GOOGLE -> R.string.passport_am_social_google
                        SocialProvider.ESIA -> R.string.passport_am_social_esia
                        else -> null
                    }
                    val providerName = providerRes?.let { res ->
                        if (res == -1) "" else CommonUtils.applicationContext().resources.getString(res)
                    }
                    CommonUtils.concat(wrappedTitle, providerName)
                }
                is NoneItem -> {
                    CommonUtils.concat(
                        context.getString(R.string.passport_child_label),
                        data.footer
                    )
                }
                is CloseItem -> {
                    CommonUtils.concat(
                        null,
                        data.subtitle
                    )
                }
                else -> {
                    CommonUtils.concat(
                        bidiFormatter.unicodeWrap(data.title),
                        null
                    )
                }
            }
        }

    subtitleView.text = subtitleText
    // A gone subtitle drops out of the packed chain, and the title is then centred alone against
    // the avatar.
    subtitleView.isGone = subtitleView.text.isNullOrBlank()
}

fun AccountItemViews.bindTopMargin(data: RoundaboutState) {
    // CLOSED and TOP rows get a 6 dp top margin, and every other model gets 2 dp; at density 3
    // these are 18 px and 6 px.
    when (data.model) {
        Model.CLOSED,
        Model.TOP -> {
            rootView().updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = (6 * AppDisplay.metrics.density).toInt()
            }
        }
        else -> {
            rootView().updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = (2 * AppDisplay.metrics.density).toInt()
            }
        }
    }
}
