/*
 * Parcelable card state that the presenter can be rebuilt from; textDescription is an int that
 * render passes to setText.
 */
package app.specialinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.yandex.metro.special.ui.info.CardPosition

@Parcelize
public data class SpecialInfoCardViewState(
    val cardPosition: CardPosition,
    val isTalkBackEnabled: Boolean,
    val textDescription: Int
) : Parcelable
