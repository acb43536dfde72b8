package com.prirelia

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.AppConfiguration
import unnamed.BillingManager
import unnamed.BillingService
import unnamed.SettingsRepository
import unnamed.Subscriptions

/** Creates every class the app uses. */
val appModule = module {
    single { SettingsRepository(androidContext()) }
    single { AppConfiguration(billingApiKey = androidContext().getString(R.string.billing_api_key)) }
    single<BillingService> { BillingManager(apiKey = get<AppConfiguration>().billingApiKey) }
    single { Subscriptions(get()) }
}
