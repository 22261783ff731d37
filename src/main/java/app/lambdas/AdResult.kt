package app.lambdas

import advert.MapKitAd
import android.graphics.Bitmap
import com.yandex.mobile.ads.common.AdRequest

/** The ad found for the over-top route banner: a map ad with its picture, or an ad SDK block. */
sealed class AdResult

data class MapKitAdResult(val ad: MapKitAd, val picture: Bitmap) : AdResult()

data class BannerAdResult(val advertPageId: String, val adRequest: AdRequest?) : AdResult()
