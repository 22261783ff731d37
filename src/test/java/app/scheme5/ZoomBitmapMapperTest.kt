package app.scheme5

import android.graphics.Bitmap
import app.ads.scheme.AdPlacemarkItem
import app.lambdas.AdBitmaps
import app.lambdas.AdPlacemarkModel
import com.yandex.metrokit.ads.features.SchemeAdPlacemarkItem
import com.yandex.metrokit.scheme_window.surface.ZoomLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZoomBitmapMapperTest {

    // Which ad placemark icons the scheme shows at a zoom level: none below 2, the small ones from
    // 2 (an ad without one is left out), the large ones from 4.
    @Test
    fun iconsByZoomLevel() {
        val large = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        val small = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val withSmall = AdPlacemarkItem(SchemeAdPlacemarkItem())
        val largeOnly = AdPlacemarkItem(SchemeAdPlacemarkItem())
        val mapper = ZoomBitmapMapper(mapOf(withSmall to AdBitmaps(large, small), largeOnly to AdBitmaps(large, null)))

        assertEquals(emptyList<AdPlacemarkModel>(), mapper(ZoomLevel(1.9f)))
        assertEquals(listOf(AdPlacemarkModel(small, withSmall, false)), mapper(ZoomLevel(3.9f)))
        assertEquals(listOf(AdPlacemarkModel(large, withSmall, true), AdPlacemarkModel(large, largeOnly, true)), mapper(ZoomLevel(4f)))
    }
}
