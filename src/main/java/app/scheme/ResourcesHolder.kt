package app.scheme

import android.content.Context
import android.content.res.Resources

/**
 * The screens' source of the current resources (the configuration manager): read on each use,
 * so that a configuration change is seen.
 */
class ResourcesHolder(private val context: Context) {
    val resources: Resources
        get() = context.resources
}
