/*
 * Binds an ErrorState to the error screen each time o is called, and n hands the screen itself
 * back as the layout. The back button cancels the wish source. The details slab is filled with the
 * app id (the package name unless hideAppId is set), the device id, the error tag and description,
 * and the current time. Tapping the details container copies those four texts to the clipboard and
 * shows a toast.
 */
package com.yandex.passport.internal.ui.bouncer.error

import android.content.ClipData
import android.widget.Toast
import v5.a_2.h0 as onClick
import com.yandex.passport.R
import com.yandex.passport.common.analytics.AnalyticsHelper as AnalyticsTracker
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.clipboard.ClipboardController
import com.yandex.passport.internal.properties.PassportProperties
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.ErrorState
import p8.a_2 as ItemContext
import p8.b_2 as ItemDelegate
import u8.a_2 as LayoutProvider
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class ErrorPresenter(
    val ui: ErrorScreenView,
    @JvmField val wishSource: BouncerWishSource,
    val applicationDetailsProvider: ApplicationDetailsProvider,
    val analyticalIdentifiersProvider: AnalyticsTracker,
    val clipboardController: ClipboardController,
    val properties: PassportProperties
) : ItemDelegate<Any?>() {
    override fun n(): LayoutProvider = ui

    /**
     * s must be an ErrorState: the cast throws ClassCastException for null or any other type. The
     * result is always Unit.
     */
    override fun o(s: Any?, c: ItemContext): Any {
        val state = s as ErrorState
        val messageLayout = ui.messageLayout
        onClick({
            wishSource.cancel()
        }, messageLayout.backButton)

        val detailsLayout = ui.detailsLayout
        // With hideAppId set the field stays blank, so the copied text still keeps an empty line
        // in that slot.
        val appId = when (properties.hideAppId) {
            true -> ""
            else -> applicationDetailsProvider.packageName
        }
        detailsLayout.appIdText.text = appId
        // A null device id becomes an empty string rather than the text "null".
        val deviceId = analyticalIdentifiersProvider.getDeviceId() ?: ""
        detailsLayout.deviceIdText.text = deviceId
        val details = "Error(${state.tag}, ${state.description})"
        detailsLayout.detailsText.text = details
        // The time is taken once when the state is bound, not when the user copies, so the copied
        // time is the bind time.
        val dateTime = Calendar.getInstance().time
        // The pattern gives 24-hour time, the time-zone name in parentheses, then day.month.year,
        // in the default locale.
        val formattedTime = SimpleDateFormat("HH:mm (z) dd.MM.yyyy", Locale.getDefault()).format(dateTime).toString()
        detailsLayout.dateTimeText.text = formattedTime
        // Tapping the details copies them to the clipboard
        onClick({
            // The click reads the text views at tap time, so it copies whatever they hold then,
            // joined by newlines as date/time, app id, details, device id.
            val slab = ui.detailsLayout
            val text =
                "${slab.dateTimeText.text}\n${slab.appIdText.text}\n${slab.detailsText.text}\n${slab.deviceIdText.text}"
            ClipData.newPlainText("errorInfo", text).also {
                // If clipboardManager is null nothing is copied, but the toast below is still
                // shown.
                clipboardController.clipboardManager?.setPrimaryClip(it)
            }
            Toast.makeText(ui.context, ui.context.getString(R.string.passport_error_slab_toast_text), Toast.LENGTH_SHORT).show()
        }, ui.detailsContainer)
        return Unit
    }
}
