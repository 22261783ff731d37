// Stand-in for the suggest SDK's SourceTask (the maker's outside code; not served): a task over a source holder (kind 25: the omnibox address)
package tasks;


public class SourceTask {
    public final int kind;
    public final SourceHolder holder;

    public SourceTask(int kind, SourceHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }
}
