// Stand-in for the suggest SDK's IconProvider (the maker's outside code; not served): a source of suggest icons
package icon;

public interface IconProvider {
}
