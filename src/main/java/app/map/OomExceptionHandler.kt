/*
 * Wraps the previously installed uncaught-exception handler so that an OutOfMemoryError is first
 * reported under a kind picked from its message. Every exception, reported or not, is then passed
 * on to that handler.
 */
package app.map

class OomExceptionHandler(val defaultHandler: Thread.UncaughtExceptionHandler?): Thread.UncaughtExceptionHandler
{

    override fun uncaughtException(thread: Thread, exception: Throwable)
    {
        try
        {
            if (exception is OutOfMemoryError)
            {

                // The checks run in order and are case-sensitive, so a message with both
                // substrings counts as heap, and a null message falls through to OTHER.
                BadgeLayoutSetup.report(

                    if (exception.message?.contains("Failed to allocate", false) == true)
                    {
                        ActivityEvent.OOM_JAVA_HEAP
                    }

                    else if (exception.message?.contains("pthread_create", false) == true)
                    {
                        ActivityEvent.OOM_JAVA_THREAD
                    }

                    else
                    {
                        ActivityEvent.OOM_JAVA_OTHER
                    }
                )
            }
        }

        catch (ignored: Throwable)
        {
            // A failure while recording the OOM kind must not keep the previous handler from running.
            defaultHandler?.uncaughtException(thread, exception)
            return
        }

        // A null previous handler means the exception is not passed on from here.
        defaultHandler?.uncaughtException(thread, exception)
    }
}
