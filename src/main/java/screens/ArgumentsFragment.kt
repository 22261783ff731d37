package screens

import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize

/** A fragment opened with its [screenArgs] (under "screenArgs" in its arguments: a guess); `FeedValueSupplier` 15 reads their payload. */
abstract class ArgumentsFragment : Fragment() {
    val screenArgs: ScreenArgs get() = requireArguments().getParcelable<ScreenArgs>("screenArgs")!!

    /** A screen's arguments: what it shows. */
    @Parcelize
    class ScreenArgs(val payload: Parcelable?) : Parcelable
}
