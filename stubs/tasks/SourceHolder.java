// Stand-in for the suggest SDK's SourceHolder (the maker's outside code; not served): a holder of a source the manager reads (its data source, an omni URL provider)
package tasks;


public class SourceHolder {
    public final Object source;

    public SourceHolder(Object source) {
        this.source = source;
    }
}
