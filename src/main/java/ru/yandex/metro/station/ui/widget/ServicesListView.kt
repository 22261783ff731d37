/*
 * Rebuilds its children from a list of services on each setServices call. It clears the old views,
 * inflates one list item per service into this layout, and fills the item's short-name badge, its
 * tint and the full name.
 */
package ru.yandex.metro.station.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import java.util.ArrayList
import ru.yandex.metro.R
import ru.yandex.metro.scheme.presentation.common.widget.ServiceShortNameTextView
import app.station.card.ServiceInfo2

class ServicesListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    fun setServices(servicesNames: ArrayList<ServiceInfo2>) {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        var index = 0
        for (service in servicesNames) {
            // With attachToRoot true, inflate returns this layout rather than the item, so the new
            // item is taken as child index. This works only because removeAllViews left no
            // children and each inflate is expected to append one child.
            inflater.inflate(R.layout.service_names_list_item, this, true)
                    .let { it as ViewGroup }
                    .getChildAt(index++)
                    .let {
                        it.requireViewById<ServiceShortNameTextView>(R.id.service_number)
                            .apply {
                                text = service.shortName
                                setBackgroundTint(service.color?.argb)
                            }
                        it.requireViewById<TextView>(R.id.service_name)
                                .text = service.name
                    }
        }
    }
}
