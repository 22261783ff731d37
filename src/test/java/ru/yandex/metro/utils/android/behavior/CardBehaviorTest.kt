/*
 * A card in a 1000 by 2000 CoordinatorLayout gets CardBehavior through its layout params, then is
 * measured and laid out by hand so that the behavior places it. After each setState the main
 * looper is idled for two seconds, so the settle finishes before state and top are read. The
 * second test renders view states on the special info card and reads the state its behavior was
 * asked for.
 */
package ru.yandex.metro.utils.android.behavior

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.specialinfo.SpecialInfoCardViewHolder
import app.specialinfo.SpecialInfoCardViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.yandex.metro.R
import ru.yandex.metro.special.ui.info.CardPosition
import java.time.Duration

/** The bottom card: where it rests per state, and how a state request settles it. */
@RunWith(RobolectricTestRunner::class)
class CardBehaviorTest {
    @Test
    fun cardRestsHalfOpenThenSettlesToEachRequestedState() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        val parent = CoordinatorLayout(context)
        context.setContentView(parent, ViewGroup.LayoutParams(1000, 2000))
        val card = FrameLayout(context)
        val behavior = CardBehavior(context, Robolectric.buildAttributeSet().build())
        parent.addView(card, CoordinatorLayout.LayoutParams(1000, 1500).apply { this.behavior = behavior })
        // from finds the behavior through the card's layout params, the same instance that was set
        // there.
        assertSame(behavior, CardBehavior.from(card))

        parent.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        parent.layout(0, 0, 1000, 2000)
        // Half-expanded by default: half the parent; the auto peek leaves a 16:9 band of the width above the card.
        assertEquals(listOf(6, 1000), listOf(behavior.state, card.top))
        // Integer division gives 1000 * 9 / 16 = 562, the top the card settles at under state 4
        // below.
        assertEquals(1000 * 9 / 16, behavior.collapsedOffset)

        behavior.setState(3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // State 3 puts the card's top at 2000 − 1500 = 500, with the card's whole height on
        // screen.
        assertEquals(listOf(3, 500), listOf(behavior.state, card.top))

        behavior.setState(4)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(4, 562), listOf(behavior.state, card.top))
    }

    @Test
    fun specialInfoCardRequestsTheStateOfItsPosition() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The card is inflated with no parent and never laid out, so only the requested state is
        // checked, not where the card sits.
        val holder = SpecialInfoCardViewHolder(LayoutInflater.from(context).inflate(R.layout.screen_special_info_card, null))
        holder.render(SpecialInfoCardViewState(CardPosition.COLLAPSED, false, R.string.special_info_share))
        assertEquals(4, holder.cardBehavior.state)
        holder.render(SpecialInfoCardViewState(CardPosition.EXPANDED, false, R.string.special_info_share))
        assertEquals(3, holder.cardBehavior.state)
    }
}
