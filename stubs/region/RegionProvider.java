// Stand-in for the suggest SDK's RegionProvider (the maker's outside code; not served): the user's region for suggests; nothing is read from it here
package region;

public interface RegionProvider {
}
