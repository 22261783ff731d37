package state

/**
 * Written (R8's name, in no file; `app.constraints.NetworkCallbackAction` 2 alone reads it): a list
 * picker's selection, read as the index of the picked item in the list it was picked from, -1 while
 * nothing is picked (inferred from that kind's body and its comment). No served library's jar holds a
 * type with such a member (a guess).
 */
interface ItemSelection {
    fun selectedIndex(): Int
}
