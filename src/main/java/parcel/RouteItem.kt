package parcel

import android.net.Uri

/**
 * A route item whose image Glide loads through the loaders that `AppGlideModule` registers for it
 * (`com.yandex.passport.common.core.a_2` 23 gives the image's address, `ApiResultAdapter` 24 its
 * bytes). No field of it is read elsewhere: it keeps that address.
 */
class RouteItem(@JvmField val imageUri: Uri)
