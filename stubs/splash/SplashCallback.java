// Stand-in for the suggest SDK's SplashCallback (the maker's outside code; not served): the network settings' callback; nothing is called on it here
package splash;

public interface SplashCallback {
}
