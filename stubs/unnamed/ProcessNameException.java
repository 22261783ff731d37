// Stand-in for the maker's old promo library (an R8 name; not in the tree): a library component that does not run in the library's process.
package unnamed;

public class ProcessNameException extends IntegrationException {
    public ProcessNameException(String value) {
        super("Set android:process=\":yandexplib\" for " + value);
    }
}
