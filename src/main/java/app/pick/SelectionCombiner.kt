package app.pick

import android.os.Parcelable
import app.parcel.states.Selection2
import com.gojuno.koptional.Optional

/**
 * The two ends of a selection, each found again (optional), as one selection; an end not found is
 * unset (SchemeStepFunction kind 18 makes it).
 */
class SelectionCombiner : (Any, Any) -> Any {
    override fun invoke(first: Any, second: Any): Any =
        Selection2((first as Optional<*>).toNullable() as Parcelable?, (second as Optional<*>).toNullable() as Parcelable?)
}
