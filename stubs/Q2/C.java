// Stand-in for the suggest SDK's C (the maker's outside code; not served): the trend source's clock (R8 Q2.C); nothing is called on it
package Q2;

public class C {
}
