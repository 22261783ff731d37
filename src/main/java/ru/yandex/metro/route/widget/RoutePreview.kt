/*
 * Shows a route's segments as child views in a wrapping FlexboxLayout and builds the matching
 * accessibility description. setSections rebuilds the children from scratch whenever it gets a
 * different list. It hides the trailing arrow on the last child and sets contentDescription from a
 * per-segment text rendering.
 */
package ru.yandex.metro.route.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import ru.yandex.metro.R
import route.segment.RideSegment
import route.segment.RouteSegment
import route.segment.SectionRenderer

class RoutePreview : FlexboxLayout {
    internal val inflater: LayoutInflater = LayoutInflater.from(context)
    private var sections: List<RouteSegment>? = null

    constructor(context: Context) : super(context) {
        flexWrap = FlexWrap.WRAP
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        flexWrap = FlexWrap.WRAP
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        flexWrap = FlexWrap.WRAP
    }

    fun setSections(sections: List<RouteSegment>) {
        // A list equal to the current one by == leaves the children and description untouched.
        if (sections == this.sections) {
            return
        }
        this.sections = sections

        removeAllViews()
        // windowed with size 3 and step 1 calls the transform for each run of three consecutive
        // segments. For five segments that gives three calls, and for fewer than three segments it
        // gives none.
        sections.windowed(3, transform = SectionRenderer(this@RoutePreview, 0))
        // getChildAt returns null when the index is out of range, so an empty layout skips the
        // arrow step.
        val lastChild = getChildAt(childCount - 1)
        if (lastChild != null) {
            // The !! throws if the last child has no view with id arrow_right.
            val arrow: View = lastChild.findViewById<View>(R.id.arrow_right)!!
            arrow.visibility = View.GONE
        }

        val sectionsDescription = sections.asSequence().map(SectionRenderer(this@RoutePreview, 1)).joinToString()

        contentDescription =
            if (sections.any { it is RideSegment }) {
                resources.getString(R.string.route_summary_content_description, sectionsDescription)
            } else {
                resources.getString(R.string.rasp_route_no_chance)
            }
    }
}
