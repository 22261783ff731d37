package promo

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The promo details screen gets its card through a parcel (the merged typed creator): absent
 * fields between present ones must not shift what is read after them.
 */
@RunWith(RobolectricTestRunner::class)
class PromoCardInfoParcelTest {

    @Test
    fun cardWithGapsReadsBackEqual() {
        val card = PromoCardInfo(
            "Coffee at Theatre", null, null, "A second cup for free", null,
            null, FieldCodeValue2("RIVER2", "Promo code", "Copy"),
            FieldLink2("Website", "https://example.org/coffee", null), null,
            FieldTerms2("One code a visitor", "Terms"), FieldSharing2("Free second cup", "Share"),
        )
        val parcel = Parcel.obtain()
        card.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = PromoCardInfo.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(card, read)
    }
}
