// Stand-in for the suggest SDK's RichDivProvider (the maker's outside code; not served): the rich div cards' provider; nothing is read from it here
package rendering;

public class RichDivProvider {
}
