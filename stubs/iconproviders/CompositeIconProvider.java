// Stand-in for the suggest SDK's CompositeIconProvider (the maker's outside code; not served): the first icon of several providers
package iconproviders;


import java.util.List;

import icon.IconProvider;

public class CompositeIconProvider implements IconProvider {
    public final int kind;
    public final List<IconProvider> providers;

    public CompositeIconProvider(int kind, List<IconProvider> providers) {
        this.kind = kind;
        this.providers = providers;
    }
}
