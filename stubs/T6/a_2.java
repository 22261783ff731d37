// Stand-in for the suggest SDK's a_2 (the maker's outside code; not served): a named source builder's entry (R8 T6.a): the builder
package T6;


import S5.i_2;

public class a_2 {
    public final i_2 builder;

    public a_2(i_2 builder) {
        this.builder = builder;
    }
}
