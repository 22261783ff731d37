/*
 * Binds a ServiceInfoItem into a row with icon, full name and short name badge. The badge tint and
 * the icon both come from the item's optional style. When the style or its parts are missing, null
 * is passed on to the badge and the image loader.
 */
package app.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.registry.ImageLoader
import app.metro.scheme2.SchemeImage
import ru.yandex.metro.scheme.presentation.common.widget.ServiceShortNameTextView
import ui.delegate.DelegateViewHolder

class ServiceViewHolder(view: View) : DelegateViewHolder(view) {

    private val serviceIcon: ImageView by android.support.v4.media.session.a_2.G(this, R.id.serviceIcon)
    private val serviceName: TextView by android.support.v4.media.session.a_2.G(this, R.id.serviceName)
    private val serviceShortName: ServiceShortNameTextView by android.support.v4.media.session.a_2.G(this, R.id.serviceShortName)

    override fun bind(any: Any) {
        val item = any as ServiceInfoItem
        serviceName.text = item.name
        serviceShortName.text = item.shortName
        val style = item.style
        // Null when the style or its serviceItem is missing, and that null is passed to
        // setBackgroundTint unchanged.
        val color = style?.serviceItem?.argb

        serviceShortName.setBackgroundTint(color)

        // A null descriptor value passes as null, but a non-null value that is not a SchemeImage
        // throws ClassCastException.
        ImageLoader.setImage(serviceIcon, style?.descriptor?.value as SchemeImage?)
    }

}
