/*
 * Creates a Button through createView, passing context, id and flags straight through; the
 * companion keeps one shared instance for callers.
 */
package com.yandex.passport.internal.ui.bouncer.error

import android.content.Context
import android.view.View
import android.widget.Button
import util.createView

internal class ButtonViewFactory : (Context, Int, Int) -> View {

    override fun invoke(context: Context, id: Int, flags: Int): View =
        createView<Button>(context, id, flags)

    companion object {
        val createViewFunction = ButtonViewFactory()
    }
}
