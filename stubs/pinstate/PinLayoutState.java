// Stand-in for the suggest SDK's floating layout (the maker's outside code, not here): the pinned item's place: its adapter position, its mode (0 following its row, 1 resting at its edge) and its shift
package pinstate;

public class PinLayoutState {
    public int mode;
    public int position;
    public int offset;
}
