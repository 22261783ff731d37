package app.focus

import dagger.internal.Provider

/**
 * Two of the app graph's providers that need nothing (`SchemeFocusRects.defaultFocusRect` is kind
 * 4, `fallbackFocusRect` kind 5). Nothing reads either field of the graph and no file says what
 * they make, so none is made: their DoubleCheck never asks.
 */
class FocusRectSource(val kind: Int) : Provider<Any> {
    override fun get(): Any = throw UnsupportedOperationException("focus rect provider $kind: its object is found nowhere")
}
