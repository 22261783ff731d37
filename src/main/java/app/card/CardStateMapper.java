/*
 * Function whose work depends on the kind fixed at construction. Kind 0 ignores its argument and
 * rewrites the owner's state relay. Any other kind wraps the argument in a PromoStateUpdater and
 * hands it to the owner's updateState. Every call returns Unit.
 */
package app.card;

import kotlin.jvm.functions.Function1;
import com.jakewharton.rxrelay2.BehaviorRelay;
import app.tasks.PromoStateUpdater;
import kotlin.Unit;

public final class CardStateMapper implements Function1{
    public final int kind;
    public final RoutesListViewModel owner;

    public CardStateMapper(RoutesListViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        switch(this.kind) {
            case 0: {
                BehaviorRelay holder = owner.getState();
                // Compare-and-set loop: retry until the holder still holds the value the update was built from
                while(true) {
                    Object o = holder.getValue();
                    Object o1 = o;
                    if(o instanceof RoutesListResult) {
                        // Only a RoutesListResult is replaced, by a copy built with the fixed
                        // arguments shown; any other value is written back unchanged.
                        o = RoutesListResult.copy(((RoutesListResult)o), null, 0, null, false, 0x77);
                    }
                    if(holder.getValue() != o1) {
                        continue;
                    }

                    // The value is checked again under the relay's lock, so the new value is
                    // published only if no other writer replaced it since it was read.
                    synchronized(holder) {
                        if(holder.getValue() != o1) {
                            continue;
                        }

                        holder.accept(o);
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                PromoStateUpdater updater = new PromoStateUpdater(7, object);
                owner.updateState(updater);
                return Unit.INSTANCE;
            }
        }
    }
}
