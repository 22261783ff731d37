package i6;

import u6.b_2;

/** Stand-in for the suggest SDK's icon skip strategy (R8 name i6.i): whether a provider's icon is left out for a row. */
public interface i_2 {
    boolean a(f_2 provider, b_2 suggest);
}
