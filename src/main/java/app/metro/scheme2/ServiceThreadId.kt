/*
 * Holds a service thread's string id; equality and hashing follow the id string.
 */
package app.metro.scheme2

data class ServiceThreadId(val id : String)
