// Stand-in for the suggest SDK's FactsParams (the maker's outside code; not served): the fact suggests asked for
package facts;


public class FactsParams {
    public Boolean fact;
    public Boolean wizardIcon;
    public Boolean mtWizard;
    public int stocksDetailLevel;
}
