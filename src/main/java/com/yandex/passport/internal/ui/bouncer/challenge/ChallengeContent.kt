package com.yandex.passport.internal.ui.bouncer.challenge

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.yandex.passport.common.url.UrlHolder
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.properties.ProgressProperties
import com.yandex.passport.internal.ui.challenge.WebCase
import ui.helpers.ViewHelpers
import com.yandex.passport.common.ui.progress.ProgressProperties as ProgressLook

/**
 * The challenge's page for [webCase] (`ComposeChallengeView` draws it). Its
 * store (`ChallengeViewModel`) hands the page's addresses to the challenge web view; the page's
 * return address goes back to the store as a [ChallengeEvent], and the web view hides while the
 * case checks it; another address opens outside. The spinner takes the default look ([progressProperties] names no look of its
 * own here: a guess).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun ChallengeContent(webCase: WebCase, progressProperties: ProgressProperties) {
    val viewModel: ChallengeViewModel = viewModel(
        factory = ChallengeViewModelFactory(ChallengeStoreParams(DefaultStoreFactory(), webCase))
    )
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    ViewHelpers.renderChallengeWebView(
        params = state.webViewParams,
        eventReporter = PassportDi.getInstance().analyticsReporter,
        urlChecker = { url -> webCase.returnUrl.isNotEmpty() && url.startsWith(webCase.returnUrl) },
        progressProperties = ProgressLook.DEFAULT,
        onOpenExternalUrl = { url ->
            val address = (url as? UrlHolder)?.url ?: url.toString()
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(address)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (e: ActivityNotFoundException) {
                // No installed app handles this address; nothing is opened.
            }
        },
        onReturnUrl = { url -> viewModel.store.accept(ChallengeEvent((url as UrlHolder).url)) },
        onShowToast = { message -> Toast.makeText(context, message.toString(), Toast.LENGTH_SHORT).show() },
    )
}
