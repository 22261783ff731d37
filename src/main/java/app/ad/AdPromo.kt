package app.ad

import android.content.res.Resources
import android.os.Parcelable
import ru.yandex.metro.app.MetroApplication

/** An ad or promo that the ad card shows: its texts, picture and the actions' phone and link. */
sealed class AdPromo : Parcelable {
    /** The application's resources, for the texts an ad builds from its fields. */
    protected val resources: Resources
        get() = MetroApplication.resources

    abstract fun getTitle(): String?

    abstract fun getPicture(): AdMedia?

    abstract fun getDescription(): String

    abstract fun getButtonText(): String?

    abstract fun getSummaryText(): String

    abstract fun getDisclaimer(): String?

    abstract fun getPhone(): String?

    abstract fun getLink(): String?

    abstract fun getHeadline(): String?
}
