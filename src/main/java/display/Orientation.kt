package display

import android.content.res.Resources
import app.android.util.AndroidUtils

/** Whether the screen is in landscape (the landscape flag that AndroidUtils reads). */
fun Resources.isLandscape(): Boolean = AndroidUtils.getBooleanFromResources(this)
