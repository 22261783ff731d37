// Stand-in for the suggest SDK's IconRequestChain (the maker's outside code; not served): a chain of icon requests over a source and a loader
package iconchain;


import holders.DataHolder;
import iconsource.IconSource;

public class IconRequestChain {
    public final IconSource source;
    public final int kind;
    public final DataHolder loader;

    public IconRequestChain(IconSource source, int kind, DataHolder loader) {
        this.source = source;
        this.kind = kind;
        this.loader = loader;
    }
}
