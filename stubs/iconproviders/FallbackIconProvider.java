// Stand-in for the suggest SDK's FallbackIconProvider (the maker's outside code; not served): the icon when no other gives one; none here
package iconproviders;

import icon.IconProvider;

public class FallbackIconProvider implements IconProvider {
}
