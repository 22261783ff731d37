package unnamed;

/** A scheme download that the older server answered with an error. */
public class UpdateException extends Exception {
    public UpdateException(String message) {
        super(message);
    }
}
