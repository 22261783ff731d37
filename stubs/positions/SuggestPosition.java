// Stand-in for the suggest SDK's suggest position (the maker's outside code; R8 left it as
// positions.SuggestPosition): the index in the whole list, the group and the index in the group.
package positions;

public class SuggestPosition {
    public final int startIndex;
    public final int groupId;
    public final int indexInGroup;

    public SuggestPosition(int startIndex, int groupId, int indexInGroup) {
        this.startIndex = startIndex;
        this.groupId = groupId;
        this.indexInGroup = indexInGroup;
    }
}
