package views

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The last of the list's laid-out rows (the one furthest along), or null when none is laid out. */
fun RecyclerView.lastVisibleView(): View? = if (childCount == 0) null else getChildAt(childCount - 1)
