package app.parcel.states

/** Which end of the route a picked station goes to: LEFT is From, RIGHT is To. */
public enum class LabelKind {
    LEFT,
    RIGHT,
}
