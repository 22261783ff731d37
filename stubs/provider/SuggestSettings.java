// Stand-in for the suggest SDK's SuggestSettings (the maker's outside code; not served): the user's suggest settings; nothing is read from them here
package provider;

public class SuggestSettings {
}
