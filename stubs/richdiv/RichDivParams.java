// Stand-in for the suggest SDK's RichDivParams (the maker's outside code; not served): whether div cards are asked for
package richdiv;


public class RichDivParams {
    public Boolean enabled;
}
