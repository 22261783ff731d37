package state

/**
 * A list picker's selection, read as the index of the picked item in the list it was picked from, -1
 * while nothing is picked (inferred from that kind's body and its comment). R8's name;
 * `app.constraints.NetworkCallbackAction` 2 alone reads it. No served library's jar holds a type with
 * such a member (a guess).
 */
interface ItemSelection {
    fun selectedIndex(): Int
}
