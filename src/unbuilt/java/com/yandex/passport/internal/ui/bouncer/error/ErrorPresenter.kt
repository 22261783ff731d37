package com.yandex.passport.internal.ui.bouncer.error

import android.content.ClipData
import android.widget.Toast
import clicks.onClick
import com.yandex.passport.R
import com.yandex.passport.common.analytics.AnalyticsTracker
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.clipboard.ClipboardController
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.ErrorState
import item.ItemContext
import item.ItemDelegate
import views.LayoutProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ErrorPresenter(
    val ui: ErrorScreenView,
    val wishSource: BouncerWishSource,
    val applicationDetailsProvider: ApplicationDetailsProvider,
    val analyticalIdentifiersProvider: AnalyticsTracker,
    val clipboardController: ClipboardController,
    val properties: PassportProperties
) : ItemDelegate() {
    override fun getUi(): LayoutProvider = ui

    override fun render(s: Any?, c: ItemContext?): Any {
        // Any state other than ErrorState, including null, makes this cast throw.
        val state = s as ErrorState
        val messageLayout = ui.messageLayout
        onClick({
            wishSource.cancel()
        }, messageLayout.button)

        val detailsLayout = ui.detailsLayout
        // With hideAppId set, the app id line stays empty, and the copied text then holds a blank
        // line in its place.
        val appId = when (properties.hideAppId) {
            true -> ""
            else -> applicationDetailsProvider.packageName
        }
        detailsLayout.appIdText.text = appId
        // A missing device id becomes an empty string, so neither the screen nor the copied text
        // shows "null".
        val deviceId = analyticalIdentifiersProvider.getIdentifiers().deviceId ?: ""
        detailsLayout.deviceIdText.text = deviceId
        val details = "Error(${state.tag}, ${state.description})"
        detailsLayout.detailsText.text = details
        val dateTime = Calendar.getInstance().time
        // The time is taken once per render, in the default locale and zone, and is not refreshed
        // on tap.
        val formattedTime = SimpleDateFormat("HH:mm (z) dd.MM.yyyy", Locale.getDefault()).format(dateTime).toString()
        detailsLayout.dateTimeText.text = formattedTime
        // Tapping the details copies them to the clipboard
        onClick({
            val slab = ui.detailsLayout
            // The text is read back from the views when tapped, so it matches what is shown, one
            // value per line.
            val text =
                "${slab.dateTimeText.text}\n${slab.appIdText.text}\n${slab.detailsText.text}\n${slab.deviceIdText.text}"
            ClipData.newPlainText("errorInfo", text).also {
                // Without a clipboard manager nothing is copied, yet the toast below still shows.
                clipboardController.clipboardManager?.setPrimaryClip(it)
            }
            Toast.makeText(ui.context, ui.context.getString(R.string.passport_error_slab_toast_text), Toast.LENGTH_SHORT).show()
        }, ui.detailsContainer)
        return Unit
    }
}
