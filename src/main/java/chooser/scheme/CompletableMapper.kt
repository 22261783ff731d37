package chooser.scheme

import android.os.Parcelable

/**
 * One row of the scheme chooser's list: a country header, a scheme or the gap after a country.
 * The rows are kept in the picker's saved state, so each is Parcelable.
 */
interface CompletableMapper : Parcelable

/** The same row type under the name the list's diff reads it by. */
typealias ListItem = CompletableMapper
