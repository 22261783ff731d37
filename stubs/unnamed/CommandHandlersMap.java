package unnamed;

import com.yandex.promolib.impl.CommandHandler;
import java.util.HashMap;

/**
 * Stand-in for the maker's old promo library (not in the tree): its commands service's handlers by
 * an intent's cause. The library's commands are not here, so none is registered and a command
 * that reaches the service is dropped.
 */
public final class CommandHandlersMap extends HashMap<String, CommandHandler> {
}
