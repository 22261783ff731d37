// Stand-in for the suggest SDK's a_2 (the maker's outside code; not served): the fact suggests' configuration (R8 a6.a)
package a6;


import facts.FactConfig;

public class a_2 extends FactConfig {
    public a_2(boolean enabled, boolean options) {
        super(enabled, options);
    }
}
