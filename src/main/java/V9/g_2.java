package V9;

import dagger.internal.Provider;

/**
 * The sign-in library's communication component, as CommunicationModule.createBuilder fills it:
 * b, the message channel holder; c, the handler over it; d, the listener over the same holder.
 */
public final class g_2 {
    public Provider b;
    public Provider c;
    public Provider d;
}
