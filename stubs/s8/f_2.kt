package s8

/** Stand-in for the layout DSL's linear builder (R8 name s8.f_2, served by no registry). */
typealias f_2 = widget.CallbackView
