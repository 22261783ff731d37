package feature

import android.view.View

/** A screen's content view, whose part above the bottom sheet is its focus rect (`app.reactive.MultiCaseFunction` kind 14 reads it). */
class ContentSection(val content: View)
