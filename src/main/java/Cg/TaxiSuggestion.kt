package Cg

import org.joda.time.Duration

// The taxi suggestion for a route search, none, or the taxi's ride time and price
// (ui.FunctionAdapter makes them).

object NoTaxiSuggestion

class TaxiSuggestion(val duration: Duration, val price: String)
