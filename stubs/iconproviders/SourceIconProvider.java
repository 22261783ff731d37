// Stand-in for the suggest SDK's SourceIconProvider (the maker's outside code; not served): icons from an icon source (0 fallback, 1 first choice)
package iconproviders;


import icon.IconProvider;
import iconsource.IconSource;

public class SourceIconProvider implements IconProvider {
    public final IconSource source;
    public final int kind;

    public SourceIconProvider(IconSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
