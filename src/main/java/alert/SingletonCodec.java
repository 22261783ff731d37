/*
 * Exposes one shared SingletonCodec, built once when the class initializes.
 */
package alert;

public final class SingletonCodec implements CompletableMapper {

    public static final SingletonCodec INSTANCE;

    static {
        INSTANCE = new SingletonCodec();
    }
}
