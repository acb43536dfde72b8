package com.prirelia

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import unnamed.ServiceInitializer

class DayNoteApp : Application() {
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@DayNoteApp)
            modules(appModule)
        }
    }

    fun serviceInitializer(): ServiceInitializer? = ServiceInitializer(appScope)
}
