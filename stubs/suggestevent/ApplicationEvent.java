package suggestevent;

/** Stand-in for the suggest SDK's application suggest event: the package it opens. */
public class ApplicationEvent extends Event {
    public final String packageName;

    public ApplicationEvent(String sourceName, String packageName) {
        super(sourceName);
        this.packageName = packageName;
    }

    @Override
    public int getType() {
        return 6;
    }
}
