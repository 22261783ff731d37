package feature

import android.view.View

/** Written (no file holds it; `app.reactive.MultiCaseFunction` kind 14 reads it): a screen's content view, whose part above the bottom sheet is its focus rect. */
class ContentSection(val content: View)
