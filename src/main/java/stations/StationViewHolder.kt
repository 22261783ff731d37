package stations

import android.support.v4.media.session.a_2
import android.view.View
import android.widget.ImageView
import ru.yandex.metro.R
import ui.delegate.DelegateViewHolder

/** A station row (layout `station_picker_item`): its info icon, whose clicks the delegate hands on. */
class StationViewHolder(view: View) : DelegateViewHolder(view) {
    val infoIcon: ImageView by a_2.G(this, R.id.info_icon)
}
