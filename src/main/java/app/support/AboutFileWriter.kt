/*
 * Writes support text to a file in the app's private files directory and returns a FileProvider
 * content URI for sharing it. The static method uses none of the class's fields.
 */
package app.support

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import localization.LocalizationResolver
import app.scheme2.SchemeLanguageHolder as SchemeLanguageUseCase
import java.io.File
import java.io.PrintWriter

class AboutFileWriter(
    val context: Context,
    val deviceInfoProvider: DeviceInfoProvider,
    localizationResolver: LocalizationResolver,
    schemeLanguageUseCase: SchemeLanguageUseCase
) {

    companion object {

        /**
         * Writes [info] into the about file inside the app's files directory and returns a
         * content URI for it, or null if the directory can't be created.
         */
        @JvmStatic
        fun prepareAboutFile(context: Context, info: String): Uri? {
            val fileDirectory = File(context.filesDir, "about")
            if (!fileDirectory.exists()) {
                if (!fileDirectory.mkdir()) {
                    fileDirectory.absolutePath
                    return null
                }
            }

            val resultFile = File(fileDirectory, context.getString(2131951833))

            if (!resultFile.exists()) {
                if (resultFile.createNewFile()) {
                    resultFile.absolutePath
                }
            }

            // PrintWriter truncates an existing file or creates a missing one, so each call
            // replaces the previous text.
            val fileWriter = PrintWriter(resultFile)

            fileWriter.write(info)

            fileWriter.flush()
            fileWriter.close()

            // The authority must match a FileProvider declared for this package, and the file must
            // lie in one of its configured paths; otherwise getUriForFile throws
            // IllegalArgumentException.
            return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", resultFile)
        }
    }
}
