package app.dimens

import android.content.res.Resources

/** Screen pixels in the scheme's units (dp), by the display's density. */
fun Int.pxToDp(): Float = this / Resources.getSystem().displayMetrics.density

/** The scheme's units (dp) in screen pixels, by the display's density. */
fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

/** Screen pixels (a touch's position) in the scheme's units (dp), by the display's density. */
fun Float.pxToDp(): Float = this / Resources.getSystem().displayMetrics.density
