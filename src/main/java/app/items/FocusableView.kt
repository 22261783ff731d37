package app.items

/** A row that ends the route line at the departure before it (a transfer's walk). */
interface FocusableView
