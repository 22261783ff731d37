package app.layout

import android.view.View

/**
 * Stand-in for the slab library's stateless slab (served by no registry; written from its users,
 * the roundabout's logo slabs): it shows the layout that [createLayout] gives, made once;
 * [refresh] lets a subclass set its views again (the base does nothing), [currentView] is the
 * layout's root.
 */
abstract class FallbackBase {

    abstract fun createLayout(): u8.a_2

    private val layout by lazy { createLayout() }

    open fun refresh() = Unit

    fun currentView(): View = layout.root
}
