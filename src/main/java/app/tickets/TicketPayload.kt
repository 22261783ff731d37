/*
 * Wraps raw ticket bytes; as a plain class, its equality compares references, not array contents.
 */
package app.tickets

class TicketPayload(
    val data: ByteArray
)
