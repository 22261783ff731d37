package toolbar

import androidx.appcompat.widget.Toolbar

/** Shows the toolbar's up arrow (the back navigation) or hides it. */
fun Toolbar.setHomeAsUp(enabled: Boolean) {
    if (enabled) {
        setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
    } else {
        navigationIcon = null
    }
}
