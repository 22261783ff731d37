package ru.yandex.metro.event.ui.emergency

import android.os.Parcelable
import android.view.View
import com.yandex.passport.sloth.command.o_2
import emergency.EmergencyAlertModel
import emergency.alert.ui.EmergencyAlertPresenter
import emergency.alert.ui.EmergencyAlertState
import emergency.alert.ui.EmergencyAlertViewHolder
import localization.LocalizationResolver
import ru.yandex.metro.R
import app.dispatch4.StatefulScreen

class EmergencyFragment : StatefulScreen<EmergencyAlertModel, EmergencyAlertState, EmergencyAlertPresenter>() {

    override val layoutRes: Int? = R.layout.emergency_alert_view

    override fun createViewHolder(view: View): EmergencyAlertViewHolder = EmergencyAlertViewHolder(view)

    override fun createPresenter(parcelable: Parcelable): EmergencyAlertPresenter {
        // The arguments must be an EmergencyAlertModel; any other Parcelable fails this cast with
        // a ClassCastException before any dependency is fetched.
        val model = parcelable as EmergencyAlertModel
        val component = activityComponent()
        val appComponent = component.appComponent
        val eventsRepository = appComponent.eventsRepositoryProvider.get()
        val schemeRepository = appComponent.schemeRepositoryProvider.get()
        val selfComponent = component.self
        val screenTracker = selfComponent.screenTrackerProvider.get()
        val navigator = selfComponent.masterNavigatorProvider.get()
        val localizationResolver: LocalizationResolver = appComponent.localizationResolverProvider.get()
        // Holds the localization resolver together with the screen arguments.
        val textProvider = o_2()
        textProvider.b = localizationResolver
        textProvider.c = model
        // The repositories, resolver, tracker and navigator all come from the activity's
        // component, so the presenter can only be built while that component exists.
        return EmergencyAlertPresenter(
                eventsRepository,
                schemeRepository,
                screenTracker,
                navigator,
                textProvider
        )
    }
}
