// Stand-in for the suggest SDK's OmniUrlProvider (the maker's outside code; not served): a provider of the omnibox address
package omniurl;

public interface OmniUrlProvider {
}
