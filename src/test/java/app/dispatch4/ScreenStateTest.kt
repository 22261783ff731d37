/*
 * Four checks. A counter presenter starting at 1 adds each click's value to its state; the test
 * binds a view, unbinds by clearing the disposables and the view by hand, updates the state while
 * unbound, and binds a second view that must first render the kept state. A GeoRect and a null are
 * written to one parcel and read back in order. A SavedState wrapping a ParcelableSize comes back
 * with its super state chain. A CachedStateSource keeps its first value until its tracker is fed.
 */
package app.dispatch4

import android.os.Parcel
import androidx.customview.view.AbsSavedState
import app.binding.BindScope
import app.reactive.CachedStateSource
import app.parcel.state.ParcelableSize
import app.state.SavedState
import com.yandex.metrokit.GeoPoint
import com.yandex.metrokit.GeoRect
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tracking.CardPositionTracker

/** The rules that every screen's state rests on: presenter binding, and native state in a parcel. */
@RunWith(RobolectricTestRunner::class)
class ScreenStateTest {
    private class CounterView : Binder2<Int> {
        val rendered = ArrayList<Int>()
        val clicks: PublishSubject<Int> = PublishSubject.create()
        override fun render(state: Int) {
            rendered += state
        }
    }

    /**
     * The initial state is 1, and bind adds each click's step to it.
     */
    private class CounterPresenter : BasePresenter<Int>(1) {
        override fun bind(scope: BindScope) {
            scope.add(intent { view: CounterView -> view.clicks }.subscribe { step -> updateState { it + step } })
        }
    }

    @Test
    fun presenterRendersItsStateAndTheViewIntentsOnlyWhileBound() {
        val presenter = CounterPresenter()
        // Subscribed before attaching, so both the attach and the detach events are recorded.
        val events = presenter.intents.test()
        val view = CounterView()
        presenter.attachView(view)
        view.clicks.onNext(2)
        // 1 is rendered on attach, then the click of 2 gives 1 + 2 = 3.
        assertEquals(listOf(1, 3), view.rendered)

        // Unbinding as PresenterFragment.onUnbindPresenter does: intents and renders stop.
        presenter.viewDisposables.clear()
        presenter.stateDisposables.clear()
        presenter.view = null
        assertFalse(view.clicks.hasObservers())
        // None of the three unbinding steps is a detach call, yet VIEW_DETACHED must be recorded.
        events.assertValues(ViewEvent.VIEW_ATTACHED, ViewEvent.VIEW_DETACHED)
        // 3 + 10 = 13 is kept but not rendered, since no view is set.
        presenter.updateState { it + 10 }
        assertEquals(listOf(1, 3), view.rendered)

        // A new view gets the state kept while no view was bound.
        val again = CounterView()
        presenter.attachView(again)
        again.clicks.onNext(1)
        // The new view first renders the kept 13, then its click of 1 gives 14.
        assertEquals(listOf(13, 14), again.rendered)
    }

    @Test
    fun nativeStructsSurviveAParcel() {
        val parcel = Parcel.obtain()
        // A GeoRect followed by a null entry, written by two different writers, must read back in
        // the same order through util.ParcelUtils.
        nativeparcel.ParcelUtils.write(parcel, GeoRect(GeoPoint(55.75, 37.61), GeoPoint(0.5, 0.25)))
        nativeparcel.NativeParcels.write(parcel, null)
        // Rewinds to the start; without this, reading would begin after the written data.
        parcel.setDataPosition(0)

        val rect = util.ParcelUtils.readFromParcel(parcel, GeoRect::class.java)
        assertEquals(55.75, rect.center.lat, 0.0)
        assertEquals(37.61, rect.center.lon, 0.0)
        assertEquals(0.25, rect.delta.lon, 0.0)
        // The null written second reads back as null.
        assertNull(util.ParcelUtils.readFromParcel(parcel, GeoRect::class.java))
        parcel.recycle()
    }

    @Test
    fun viewSavedStatesComeBackWithTheirSuperState() {
        val parcel = Parcel.obtain()
        // By the reads below, the arguments set columnCount 2, ratio 0.5, startIndex 1, endIndex 7
        // and enabled false; the 3 by 4 ParcelableSize with enabled true is the super state.
        parcel.writeParcelable(SavedState(ParcelableSize(null, 3, 4, true), 2, 0.5f, 1, 7, false), 0)
        parcel.setDataPosition(0)

        val state = parcel.readParcelable<SavedState>(SavedState::class.java.classLoader)!!
        assertEquals(listOf(2, 1, 7), listOf(state.columnCount, state.startIndex, state.endIndex))
        assertEquals(0.5f, state.ratio, 0f)
        assertFalse(state.enabled)
        val size = state.superState as ParcelableSize
        assertEquals(listOf(3, 4), listOf(size.width, size.height))
        assertEquals(true, size.enabled)
        // The size's null super state comes back as AbsSavedState.EMPTY_STATE, not as null.
        assertSame(AbsSavedState.EMPTY_STATE, size.superState)
        parcel.recycle()
    }

    @Test
    fun cachedStateKeepsItsSnapshotUntilTheTrackerFires() {
        val source = BehaviorSubject.createDefault(1)
        val tracker = CardPositionTracker()
        val cached = CachedStateSource(tracker, source)
        cached.test().assertValue(1)
        source.onNext(2)
        // The source has moved to 2, but the cache still gives 1.
        cached.test().assertValue(1)

        // Feeding the tracker refreshes the snapshot, so a new subscriber now gets 2.
        tracker.accept(Unit)
        cached.test().assertValue(2)
    }
}
