package ru.yandex.metro.event.ui.emergency

import android.view.View
import com.yandex.passport.sloth.command.o_2
import app.routing.overlay.EmergencyAlertProxy
import emergency.alert.ui.AlertCallbacks
import emergency.alert.ui.EmergencyAlertView
import emergency.alert.ui.EmergencyAlertPresenter
import emergency.alert.ui.EmergencyAlertState
import emergency.alert.ui.EmergencyAlertViewHolder
import localization.LocalizationResolver
import ru.yandex.metro.R
import app.dispatch4.StatefulScreen

internal class EmergencyFragment : StatefulScreen<EmergencyAlertState, EmergencyAlertView, EmergencyAlertPresenter>() {

    override val layoutResId: Int? = R.layout.emergency_alert_view

    override fun extractState(view: View): EmergencyAlertView = EmergencyAlertViewHolder(view)

    override fun createPresenter(state: EmergencyAlertState?): EmergencyAlertPresenter {
        val component = dependencyInjector
        val appComponent = component.appComponent
        val selfComponent = component.self
        val localizationResolver: LocalizationResolver = appComponent.localizationResolverProvider.get()
        // Holds the localization resolver together with the saved state.
        val textProvider = o_2()
        textProvider.b = localizationResolver
        textProvider.c = state
        // The scheme's touches, the preferred scheme, the overlay's emergency alert proxy (the
        // graph's networkStatus) and the navigator all come from the activity's component, so the
        // presenter can only be built while that component exists.
        return EmergencyAlertPresenter(
                appComponent.schemeFocusProvider.get(),
                appComponent.preferredSchemeComponentProviderProvider.get(),
                selfComponent.networkStatus.get() as EmergencyAlertProxy,
                selfComponent.flowProvider.get() as AlertCallbacks,
                textProvider
        )
    }
}
