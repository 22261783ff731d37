package alerts

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.BundleCompat
import app.dispatch4.PresenterFragment
import app.dispatch6.TaggedHolder
import app.localization.SimpleLocalizationResolver
import app.parcel.LanguageCode
import app.route.RouteAlertFormatter
import arguments.argumentsOf
import java.util.Locale

/** The alert list card over the scheme: shows the [alerts] it was opened with. */
class AlertListFragment : PresenterFragment<AlertListViewHolder, AlertListPresenter>() {

    /** The alerts shown, kept in the fragment's arguments so that a recreated card shows them again. */
    var alerts: List<*>
        get() = BundleCompat.getParcelableArrayList(argumentsOf(this), ALERTS, Parcelable::class.java)!!
        set(value) = argumentsOf(this).putParcelableArrayList(ALERTS, ArrayList(value.map { it as Parcelable }))

    override val layoutResId: Int? = R.layout.fragment_alert_list

    override fun createPresenter(savedInstanceState: Bundle?): AlertListPresenter {
        val component = dependencyInjector
        // The alerts' texts in the device's language, else their default texts.
        val localizer = TaggedHolder(SimpleLocalizationResolver(), LanguageCode(Locale.getDefault().language))
        return AlertListPresenter(
            alerts,
            RouteAlertFormatter(localizer),
            component.appComponent.accessibilityManagerProvider.get().isTalkBackEnabled,
            component.self.flowProvider.get(),
        )
    }

    override fun extractState(view: View) = AlertListViewHolder(view)

    private companion object {
        const val ALERTS = "alerts"
    }
}
