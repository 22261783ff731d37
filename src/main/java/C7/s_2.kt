package C7

/**
 * Written (R8's name, in no file; `m4.PassportUtils.findSameUidProcesses` makes it): one running
 * process of this app's uid: its pid, importance, name and whether it is this process.
 */
class s_2(val pid: Int, val importance: Int, val processName: String?, val isCurrent: Boolean)
