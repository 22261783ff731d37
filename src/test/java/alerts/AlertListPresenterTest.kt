/*
 * Checks AlertListPresenter with the alerts that a loaded scheme component yields through
 * AlertsFactory mode 1. Its initial state holds one row formatted in English, with the card
 * opened. A close from the attached view calls goBack once. The callbacks count goBack calls, and
 * openUrl does nothing. SchemeState.reset runs after each test so scheme state does not leak into
 * the next.
 */
package alerts

import app.alerts.AlertsFactory
import app.dispatch4.Binder2
import app.dispatch6.TaggedHolder
import app.items.AlertItem
import app.localization.SimpleLocalizationResolver
import app.parcel.LanguageCode
import app.route.RouteAlertFormatter
import app.scheme2.loadedAlertsComponent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.yandex.metro.event.ui.alertlist.CardPosition
import stub.metrokit.SchemeState

/** The alert list card opened with the scheme's alerts: a row each, and closing goes back. */
@RunWith(RobolectricTestRunner::class)
class AlertListPresenterTest {
    @After
    fun resetSchemes() = SchemeState.reset()

    @Test
    fun showsTheGivenAlertsAndClosingGoesBack() {
        val component = loadedAlertsComponent()
        // first() fails unless the list has already been emitted by the time test() returns; only
        // that first list is used.
        val alerts = component.alertSource.flatMapObservable { AlertsFactory(component, 1)(it) as Observable<*> }
            .test().values().first() as List<*>
        var back = 0
        // The language code "en" is why the row's title and description below are the English
        // texts.
        val formatter = RouteAlertFormatter(TaggedHolder(SimpleLocalizationResolver(), LanguageCode("en")))
        val presenter = AlertListPresenter(alerts, formatter, false, object : AlertsCallbacks {
            override fun goBack() {
                back++
            }
            override fun openUrl(url: String) {}
        })

        val row = presenter.currentState.alerts.single() as AlertItem
        assertEquals("Holiday timetable", row.title)
        assertEquals("Trains run every 5 minutes all night", row.description)
        assertEquals(CardPosition.OPENED, presenter.currentState.cardPosition)

        // A PublishSubject delivers only to subscribers present when it emits. The close below
        // reaches the presenter only because attachView subscribes first.
        val closes = PublishSubject.create<Unit>()
        presenter.attachView(object : Binder2<AlertListViewState>, AlertListView {
            override fun render(state: AlertListViewState) {}
            override fun close(): Observable<Unit> = closes
        })
        closes.onNext(Unit)
        // A single close leads to exactly one goBack.
        assertEquals(1, back)
    }
}
