package app.util3

import android.content.Context
import android.view.View

/** A view group that the layout DSL builds into: it takes the views built in it and gives their context. */
interface ConstraintHost {
    fun View.attachView()

    fun getCtx(): Context
}
