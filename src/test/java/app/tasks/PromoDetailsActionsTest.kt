/*
 * Renders the promo details screen's action rows for a card that holds a code and a phone, then
 * redraws the same views from derived states: code hidden, code revealed and copied, and copied
 * mark cleared. Each state is a ChooserMarker that PromoStateMapper and PromoStateUpdater turn
 * into the next one, so render alone decides what the views show.
 */
package app.tasks

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import promo.FieldCodeValue2
import promo.FieldPhone2
import promo.PromoCardInfo
import ru.yandex.metro.R

@RunWith(RobolectricTestRunner::class)
class PromoDetailsActionsTest {
    /**
     * The card's code is "METRO10" and its phone "+100" labelled "Call the cafe"; every other
     * positional field is null.
     */
    private val promo = PromoCardInfo(
        "Coffee", null, null, "A free coffee", null, null,
        FieldCodeValue2("METRO10", null, null), null, FieldPhone2("+100", "Call the cafe"), null, null,
    )

    @Test
    fun theCodeShowsOnlyOnceRevealedAndCopyingMarksItCopied() {
        // The theme wrapper gives the inflated layout an AppCompat theme to resolve its attributes
        // from.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat)
        val actions = PromoDetailsActions(LayoutInflater.from(context).inflate(R.layout.fragment_promo_details, null))
        // canCall is false, so the call row stays hidden even though the card has a phone.
        val hidden = ChooserMarker(promo, isPromoCodeRevealed = false, isCodeCopied = false, canCall = false, isAccessibilityEnabled = false)

        actions.render(hidden)
        assertEquals(View.GONE, actions.findCode().visibility)
        assertEquals(View.VISIBLE, actions.showPromoCodeButton.visibility)
        assertEquals(View.GONE, actions.copyCodeItem.root.visibility)
        // A phone that no app can dial gives no call row.
        assertEquals(View.GONE, actions.callRow.root.visibility)

        // The show button's handler reveals the code, the copy row's marks it copied.
        val copied = PromoStateMapper(0)(PromoStateMapper(1)(hidden)) as ChooserMarker
        actions.render(copied)
        assertEquals("METRO10", actions.findCode().text.toString())
        assertEquals(View.GONE, actions.showPromoCodeButton.visibility)
        assertEquals("Copied", actions.copyCodeItem.textView.text.toString())
        // The copied mark clears again (PromoStateUpdater 0).
        actions.render(PromoStateUpdater(0, null)(copied)!!)
        assertEquals("Copy the code", actions.copyCodeItem.textView.text.toString())
    }

    /**
     * Looks the code field up inside cardView and fails at once if the layout lacks it.
     */
    private fun PromoDetailsActions.findCode() = cardView.findViewById<android.widget.TextView>(R.id.promo_details_code)!!
}
