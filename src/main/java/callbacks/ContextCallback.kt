package callbacks

import android.content.Context

/**
 * R8-merged callback on a [Context], chosen by [kind]; the SSL error resolver takes kind 1
 * (`internal/ui/sloth/SlothSslErrorHandler`). No caller reads its members.
 */
class ContextCallback(val context: Context, val kind: Int)
