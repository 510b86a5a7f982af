/*
 * Install this handler once with init, early in the process. After that, every uncaught exception
 * passes through uncaughtException, which writes the log and then calls the earlier default
 * handler.
 */
package com.melleria.basics.utils

import android.content.Context
import android.util.Log
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Catches crashes: writes each uncaught exception with its stack trace to a log file under the
 * app's files dir (crash/), then hands it on to the handler that was there before.
 */
class ExceptionHandler private constructor() : Thread.UncaughtExceptionHandler {

    companion object {
        private const val TAG = "ExceptionHandler"
        private val handler by lazy { ExceptionHandler() }

        @JvmStatic
        fun getInstance(): ExceptionHandler = handler
    }

    private var context: Context? = null
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    fun init(context: Context) {
        this.context = context.applicationContext
        // Without this check, a second init would save this handler as its own predecessor, and
        // uncaughtException would call itself forever.
        if (Thread.getDefaultUncaughtExceptionHandler() !== this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // A failure while writing the log is only logged, so the exception is still handed on.
        try {
            saveCrashLog(thread, throwable)
        } catch (e: Exception) {
            Log.e(TAG, "crash log not written", e)
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }

    private fun saveCrashLog(thread: Thread, throwable: Throwable) {
        // Before init there is no context, so no log is written.
        val dir = File(context?.filesDir ?: return, "crash")
        if (!dir.exists()) dir.mkdirs()
        // File names are precise to the second, so a second crash within the same second
        // overwrites the file.
        val time = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA).format(Date())
        val writer = StringWriter()
        // Closing the PrintWriter flushes the trace into writer before writer is read below.
        PrintWriter(writer).use { throwable.printStackTrace(it) }
        File(dir, "crash-$time.log").writeText("thread: ${thread.name}\n$writer")
    }
}
