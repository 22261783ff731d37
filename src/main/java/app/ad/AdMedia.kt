package app.ad

import android.os.Parcelable

/** An ad's picture: an image from the ad library by id, or one by URL. */
abstract class AdMedia : Parcelable
