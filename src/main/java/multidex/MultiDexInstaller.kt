package multidex

import android.content.Context
import androidx.multidex.MultiDex
import java.io.File

/** Installs secondary dex files through the MultiDex library when the VM can't load them itself. */
object MultiDexInstaller {
    /** A VM of version 2.1 or later (ART) loads secondary dex files natively. */
    val isVmCapable: Boolean = System.getProperty("java.vm.version")
        ?.let { Regex("(\\d+)\\.(\\d+)").find(it) }
        ?.let { val (major, minor) = it.destructured; major.toInt() > 2 || (major.toInt() == 2 && minor.toInt() >= 1) }
        ?: false

    fun install(context: Context, sourceApk: File, dataDir: File) {
        MultiDex.install(context)
    }
}
