// Stand-in for the suggest SDK's DefaultIconProvider (the maker's outside code; not served): the built-in icons by suggest type; none here
package defaulticons;

import icon.IconProvider;

public class DefaultIconProvider implements IconProvider {
}
