package styling

/** Where a text span is made: the span factories of the sign-in screens take it. */
interface SpanScope
