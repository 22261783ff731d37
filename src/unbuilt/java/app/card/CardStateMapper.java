package app.card;

import kotlin.jvm.functions.Function1;
import app.holder.TaggedHolder;
import app.tasks.PromoStateUpdater;
import subjects.ObservableSource;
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
                TaggedHolder holder = owner.stateHolder;
                // Compare-and-set loop: retry until the holder still holds the value the update was built from
                while(true) {
                    Object o = holder.currentValue();
                    Object o1 = o;
                    if(o instanceof RoutesListResult) {
                        // Only a RoutesListResult is rewritten. Any other value is re-emitted as
                        // it was read.
                        o = RoutesListResult.copy(((RoutesListResult)o), null, 0, null, false, 0x77);
                    }
                    // This check is done without the lock. A stale read loops back and reads
                    // again.
                    if(holder.currentValue() != o1) {
                        continue;
                    }

                    synchronized(holder) {
                        // The value is checked again under the lock, because it may have changed
                        // since the check above. continue releases the monitor before retrying.
                        if(holder.currentValue() != o1) {
                            continue;
                        }

                        ((ObservableSource)holder.payload).onNext(o);
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0 hands the argument to the holder's own atomic update.
                PromoStateUpdater updater = new PromoStateUpdater(7, object);
                owner.stateHolder.updateAtomically(updater);
                return Unit.INSTANCE;
            }
        }
    }
}
