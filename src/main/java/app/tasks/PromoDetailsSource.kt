/*
 * Parcelable wrapper around a promo id, so it can travel through Android bundles.
 */
package app.tasks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import promo.PromoId2

@Parcelize
data class PromoDetailsSource(val promoId: PromoId2) : Parcelable
