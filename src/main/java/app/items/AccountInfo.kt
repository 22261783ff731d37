package app.items

/** A message row's model: its title and the text under it, as `MessageViewHolder` shows them. */
data class AccountInfo(val title: CharSequence, val message: CharSequence)
