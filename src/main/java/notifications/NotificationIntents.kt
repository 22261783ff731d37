package notifications

import android.content.ComponentName
import android.content.Context

/**
 * What a notification opens, the activity [component] of the app's [context]; kind 3 makes the
 * notification's pending intent to it (FeedValueSupplier kind 3 reads it).
 */
class NotificationIntents(val context: Context, val component: ComponentName)
