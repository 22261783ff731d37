// Stand-in for the suggest SDK's IconSource (the maker's outside code; not served): where icons come from (kind 4 none, 2 loaded by a task)
package iconsource;


public class IconSource {
    public final int kind;
    public final Object task;

    public IconSource(int kind) {
        this(kind, null);
    }

    public IconSource(int kind, Object task) {
        this.kind = kind;
        this.task = task;
    }
}
