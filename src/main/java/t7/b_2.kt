package t7

/**
 * Written (R8's `t7.b_2`, in no file): an event handed to [a_2] sinks; no file reads what it
 * carries, so it declares nothing.
 */
interface b_2
