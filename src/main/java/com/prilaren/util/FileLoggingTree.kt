/*
 * A Timber tree that sends log calls to a logback root appender writing HTML files instead of to
 * logcat. Construction picks the log directory, stores it in the companion logDir and rebuilds
 * logback's configuration. log() then maps Timber priorities onto the class logger, whose messages
 * reach the root logger's file appender.
 */
package com.prilaren.util

import android.content.Context
import android.os.Environment
import android.util.Log

import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.html.HTMLLayout
import ch.qos.logback.classic.spi.ILoggingEvent
import ch.qos.logback.core.rolling.RollingFileAppender
import ch.qos.logback.core.encoder.LayoutWrappingEncoder
import ch.qos.logback.core.rolling.SizeAndTimeBasedFNATP
import ch.qos.logback.core.rolling.TimeBasedRollingPolicy
import ch.qos.logback.core.util.FileSize
import ch.qos.logback.core.util.StatusPrinter

import java.io.File

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import timber.log.Timber

class FileLoggingTree(context: Context) : Timber.DebugTree() {

    init {
        // Environment name of this build
        logDir = when ("prod") {
            "staging" -> File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS), "/debugLogs")
            else -> File(context.filesDir, "/logs")
        }.absolutePath
        configureLogger(logDir)
    }

    private fun configureLogger(logDirectory: String) {
        val context = LoggerFactory.getILoggerFactory() as LoggerContext
        // Reset drops any earlier logback configuration, so each new tree replaces the previous
        // setup rather than adding to it.
        context.reset()

        val appender = RollingFileAppender<ILoggingEvent>()
        appender.context = context
        appender.isAppend = true
        // The active file is <logDir>/my-log-latest.html; rolled files follow the pattern below.
        appender.file = "$logDirectory/$LOG_PREFIX$LOG_SUFFIX"

        // Rolls over when the day changes or when the active file reaches 2MB. %i numbers the
        // files rolled within one day, for example my-log.<day>.0.html and then .1.html.
        val fnatp = SizeAndTimeBasedFNATP<ILoggingEvent>()
        fnatp.context = context
        fnatp.setMaxFileSize(FileSize.valueOf("2MB"))

        val policy = TimeBasedRollingPolicy<ILoggingEvent>()
        policy.context = context
        policy.fileNamePattern = "$logDirectory/$LOG_PREFIX.%d{yyyy-MM-dd}.%i.html"
        // Keeps 5 rolling periods of history.
        policy.maxHistory = 5
        policy.setTimeBasedFileNamingAndTriggeringPolicy(fnatp)
        // The policy needs its parent appender set before it starts. The policy, layout and
        // encoder are all started before the appender starts.
        policy.setParent(appender)
        policy.start()

        val layout = HTMLLayout()
        layout.context = context
        layout.pattern = "%d{MM-dd-yyyy HH:mm:ss.SSS}%level%thread%msg"
        layout.start()

        val encoder = LayoutWrappingEncoder<ILoggingEvent>()
        encoder.context = context
        encoder.layout = layout
        encoder.start()

        appender.rollingPolicy = policy
        appender.encoder = encoder
        appender.start()

        val logger = LoggerFactory.getLogger(Logger.ROOT_LOGGER_NAME) as ch.qos.logback.classic.Logger
        // The condition is always true, so the root level is INFO and debug messages are dropped.
        if("prod" == "prod") logger.level = ch.qos.logback.classic.Level.INFO
        else logger.level = ch.qos.logback.classic.Level.DEBUG
        logger.addAppender(appender)

        StatusPrinter.print(context)
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Verbose messages are skipped here, and ASSERT matches no branch, so both are dropped.
        // Nothing goes to logcat because super.log is not called.
        if(priority == Log.VERBOSE) return

        // Example: tag "Net" and message "ok" give "Net: ok", and a null tag gives "null: ok". The
        // throwable t is not written.
        val logMessage = "$tag: $message"
        when(priority) {
            Log.DEBUG -> mLogger.debug(logMessage)
            Log.INFO -> mLogger.info(logMessage)
            Log.WARN -> mLogger.warn(logMessage)
            Log.ERROR -> mLogger.error(logMessage)
        }
    }

    companion object {
        const val LOG_PREFIX = "my-log"
        const val LOG_SUFFIX = "-latest.html"

        private val mLogger = LoggerFactory.getLogger(FileLoggingTree::class.java)
        /**
         * Holds the directory chosen by the most recently constructed tree; it stays empty until a
         * tree is created.
         */
        var logDir = ""
    }
}
