package app.parcel.states

/** How the camera goes to an accented station: centre on it, or move only if it is off the focus area. */
public enum class FocusType {
    NEAREST,
    ON_CURRENT,
}
