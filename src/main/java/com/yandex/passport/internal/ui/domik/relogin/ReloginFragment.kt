/*
 * Shows the relogin screen and starts authorization for the current track once. The layout comes
 * from the design provider, and its progress bar is tinted. On the first view creation the
 * fragment asks the view model to run authorization. The started flag lives on the view model, so
 * it outlasts recreated views. Errors reported to the fragment go to the view model, which stops
 * the progress and restarts the router.
 */
package com.yandex.passport.internal.ui.domik.relogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.viewModelScope
import com.yandex.passport.R
import com.yandex.passport.internal.analytics.AnalyticsScreen
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.base.DomikBaseFragment
import com.yandex.passport.legacy.LegacyViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ReloginFragment : DomikBaseFragment<ReloginViewModel, AuthTrack>() {
    /**
     * Returns true for every name, so no track name is refused here.
     */
    override fun isAuthTrackAllowed(name: String) = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(domikComponent.domikDesignProvider.layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val progressBar = view.findViewById<ProgressBar>(R.id.progress)
        // Tinting happens on every view creation, since each recreated view has a fresh progress
        // bar.
        LegacyViewUtils.setProgressTint(requireContext(), progressBar, R.color.passport_progress_bar)
        // Runs in the view model's scope on IO, so the request survives view recreation and stays
        // off the main thread. It is started only once per view model.
        if (!viewModel.reloginStarted) {
            viewModel.reloginStarted = true
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.observeRelogin(authTrack) }
        }
    }

    override fun createViewModel(component: PassportProcessGlobalComponent): ReloginViewModel =
        domikComponent.newReloginViewModel()

    override fun handleError(code: ErrorWithCause) {
        // Every error takes this one path, whatever its code.
        viewModel.reportError(authTrack, code)
    }

    override val analyticsFrom: AnalyticsScreen
        get() = AnalyticsScreen.RELOGIN

    companion object {
        const val CLASS_ID = 0
    }
}
