package app.info

import android.content.Context

/** The app graph's hold of the application context for its app-info binding; nothing reads it yet. */
class AppInfoProvider(val context: Context)
