package Cg

import org.joda.time.Duration

// Written (in no file; ui.FunctionAdapter makes them): the taxi suggestion for a route search,
// none, or the taxi's ride time and price.

object NoTaxiSuggestion

class TaxiSuggestion(val duration: Duration, val price: String)
