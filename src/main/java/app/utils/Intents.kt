package app.utils

import android.content.Context
import android.content.Intent

/** Whether an installed activity takes [intent], so that starting it won't throw. */
fun Context.canHandle(intent: Intent): Boolean = intent.resolveActivity(packageManager) != null
