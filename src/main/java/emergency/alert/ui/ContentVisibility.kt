package emergency.alert.ui

/** How much of a shown emergency alert is open: its title and description, or its summary line. */
enum class ContentVisibility {
    EXPANDED,
    COLLAPSED,
}
