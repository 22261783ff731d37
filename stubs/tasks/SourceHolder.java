// Stand-in for the suggest SDK's SourceHolder (the maker's outside code; not served): a holder of the manager's data source
package tasks;


public class SourceHolder {
    public final Object source;

    public SourceHolder(Object source) {
        this.source = source;
    }
}
