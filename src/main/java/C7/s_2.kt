package C7

/**
 * One running process of this app's uid: its pid, importance, name and whether it is this process
 * (R8's name; `m4.PassportUtils.findSameUidProcesses` makes it).
 */
class s_2(val pid: Int, val importance: Int, val processName: String?, val isCurrent: Boolean)
