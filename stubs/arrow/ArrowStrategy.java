// Stand-in for the suggest SDK's ArrowStrategy (the maker's outside code; not served): whether a row shows the arrow that puts its text into the query
package arrow;


public interface ArrowStrategy {
    boolean showArrow(int position, String sourceType);
}
