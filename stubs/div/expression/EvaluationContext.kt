// Stand-in for the maker's layout SDK (not in the tree): what a div's expressions are evaluated against.
package div.expression

interface EvaluationContext
