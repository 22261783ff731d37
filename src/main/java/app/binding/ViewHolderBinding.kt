package app.binding

import android.view.View

/** A view holder's inflated views, read through their root (LambdaDispatcher 17 takes its context). */
open class ViewHolderBinding(val root: View)
