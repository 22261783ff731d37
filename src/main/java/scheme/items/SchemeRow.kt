package scheme.items

import android.os.Parcelable

/** A row of the scheme chooser's list: a country header, a scheme or a spacer. */
interface SchemeRow : Parcelable
