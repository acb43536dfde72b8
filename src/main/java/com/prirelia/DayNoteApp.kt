/*
 * Starts Koin with appModule when the process starts, gives WorkManager a default configuration,
 * and owns one coroutine scope for the whole application.
 */
package com.prirelia

import android.app.Application
import androidx.work.Configuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import unnamed.ServiceInitializer

class DayNoteApp : Application(), Configuration.Provider {
    /**
     * SupervisorJob keeps one failed child from cancelling the rest, and this private scope is
     * never cancelled in this class.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@DayNoteApp)
            modules(appModule)
        }
    }

    // WorkManager starts on demand from this configuration (the library's startup provider is not merged here).
    override val workManagerConfiguration: Configuration get() = Configuration.Builder().build()

    /**
     * Each call builds a new ServiceInitializer, and all of them share appScope.
     */
    fun serviceInitializer(): ServiceInitializer? = ServiceInitializer(appScope)
}
