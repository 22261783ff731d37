package app.items

import android.os.Parcelable

/** A row of the route details list; rows are parcelled with the screen's state. */
interface ListItem : Parcelable
