/*
 * Turns route segments into views and text for a RoutePreview, choosing the job by kind. Kind 0
 * takes a list whose first three entries are the previous, current and next segments, and appends
 * at most one view to the preview. Kind 1 builds a text for one segment, and any other kind
 * formats one ServiceInfo2. Kind 1 maps services through a new renderer of kind 2, so the modes
 * call each other through invoke.
 */
package route.segment

import android.graphics.PorterDuff
import android.support.v4.media.session.a_2
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.metro.scheme2.SchemeImage
import app.registry.ImageLoader
import com.yandex.passport.sloth.url.SchemeMapperFunction as b_2
import ru.yandex.metro.R
import ru.yandex.metro.route.widget.RoutePreview
import ru.yandex.metro.scheme.presentation.common.widget.ServiceShortNameTextView

/**
 * Kind 0 adds the views for a window of three route segments to [preview],
 * kind 1 describes a single segment and any other kind describes a service.
 */
class SectionRenderer(
    private val preview: RoutePreview,
    private val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            // Needs at least three entries, and only indices 0 to 2 are read; a shorter list
            // throws IndexOutOfBoundsException.
            val segments = input as List<RouteSegment>
            val previous = segments[0]
            val current = segments[1]
            val next = segments[2]

            // A transfer gets its own view only if it is a long walk, overground, right after an
            // entry or right before an exit; other transfers, and wait, entry and exit segments,
            // add nothing.
            if (current is TransferSegment && (current.longWalk || current.overground || previous is EnterSegment || next is ExitSegment)) {
                // A ride right before the transfer gets extra room for its bubble
                if (previous is RideSegment) {
                    // Takes the previous ride's view to be the preview's last child, so windows
                    // must be rendered in route order; an empty preview skips the margin change.
                    val lastChild = preview.getChildAt(preview.childCount - 1)
                    if (lastChild != null) {
                        val bubble = lastChild.findViewById<View>(R.id.routeRide_left_transferBubble)!!
                        (bubble.layoutParams as ConstraintLayout.LayoutParams).rightMargin =
                            preview.resources.getDimensionPixelSize(R.dimen.dif_2)
                    }
                }
                // attachToRoot is false, so preview supplies the layout params but addView below
                // does the attaching.
                val view = preview.inflater.inflate(
                    R.layout.widget_route_transfer,
                    preview,
                    false
                )
                view.findViewById<TextView>(R.id.route_timeBubble)!!
                    .text = a_2.q0(preview.resources, current.duration)
                preview.addView(view)
            } else if (current is RideSegment) {
                // The layout depends on how many alternatives there are: 0 gives the plain layout,
                // 1 the partial and 2 or more the full one. Only the first alternative is filled
                // in below.
                val layout = when (current.alternativeServices.size) {
                    0 -> R.layout.widget_route_transport
                    1 -> R.layout.widget_route_transport_partial
                    else -> R.layout.widget_route_transport_full
                }
                val view = preview.inflater.inflate(layout, preview, false)
                val serviceDot =
                    view.findViewById<ImageView>(R.id.servicePreviewDot)!!
                val mainServiceView =
                    view.findViewById<ServiceShortNameTextView>(R.id.mainService)!!
                // Stays null when the service has no style or no style item; the tint then gets
                // null, and the icon filter falls back to fallbackColor.
                val color = current.mainService.style
                    ?.serviceItem
                    ?.argb
                ImageLoader.setBackgroundImageWrapper(serviceDot, current.mainService.style?.descriptor?.value as SchemeImage?)
                mainServiceView.setBackgroundTint(color)
                mainServiceView.text = current.mainService.shortName

                val boardingIcon = view.findViewById<ImageView>(R.id.mainIcon)
                // mutate() gives this view its own drawable state, so the color filter does not
                // spread to other views that share the drawable.
                boardingIcon?.drawable?.mutate()
                    ?.setColorFilter(
                        color ?: mainServiceView.fallbackColor,
                        PorterDuff.Mode.SRC_ATOP
                    )

                // Skipped when there are no alternatives, which is the plain layout's case.
                current.alternativeServices.firstOrNull()
                    ?.let { service ->
                        val serviceView =
                            view.findViewById<ServiceShortNameTextView>(R.id.alternateService)!!
                        val altColor = service.style?.serviceItem?.argb
                        serviceView.setBackgroundTint(altColor)
                        serviceView.text = service.shortName

                        val altLogo = view.findViewById<ImageView>(R.id.alternateLogo)!!
                        altLogo.drawable.mutate()
                            .setColorFilter(
                                altColor ?: serviceView.fallbackColor,
                                PorterDuff.Mode.SRC_ATOP
                            )

                        val altIcon = view.findViewById<ImageView>(R.id.alternateIcon)
                        altIcon?.drawable?.mutate()
                            ?.setColorFilter(
                                altColor ?: serviceView.fallbackColor,
                                PorterDuff.Mode.SRC_ATOP
                            )
                    }
                if (current.showAlertIcon) {
                    view.findViewById<View>(R.id.alertIcon)!!
                        .setVisibility(View.VISIBLE)
                }

                // Exits add no view of their own in kind 0, so an exit's alert is shown on the
                // ride just before it.
                if (next is ExitSegment && next.showAlertIcon) {
                    view.findViewById<View>(R.id.alertIcon)!!
                        .setVisibility(View.VISIBLE)
                }

                preview.addView(view)
            }
            // Kind 0 is used only for what it adds to preview.
            Unit
        }

        1 -> {
            val current = input as RouteSegment
            if (current is RideSegment) {
                // Joins the service labels with this resource string. union keeps the main service
                // first and drops alternatives equal to it under data-class equality.
                val separator = preview.resources.getString(R.string.defaultTransportColor)
                (listOf(current.mainService) union current.alternativeServices)
                    .asSequence()
                    .map(SectionRenderer(preview, 2))
                    .filterNot(b_2(6) as (Any?) -> Boolean)
                    .joinToString(separator)
            } else if (current is TransferSegment) {
                // Gives the short transfer string, a space and the formatted duration; segment
                // types other than ride and transfer give null.
                preview.context.getString(R.string.transferIn_short) + " " + a_2.q0(
                    preview.resources,
                    current.duration
                )
            } else {
                null
            }
        }

        else -> (input as ServiceInfo2).let {
            // For example, shortName "A" and name "Line" give "A Line".
            it.shortName + " " + it.name
        }
    }
}
