package identity

import android.content.Context

/** Where the analytics service's user identifiers (uuid, device id) are read from. */
class UserIdentifierProvider(val context: Context)
