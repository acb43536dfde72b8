/*
 * Declares the dependency graph that DayNoteApp hands to Koin at startup. Each single is built the
 * first time its type is requested and is then shared for the whole process. Each viewModel entry
 * builds a fresh view model for the screen that asks for one. Every get() is resolved by the type
 * its constructor parameter expects, so every type a constructor takes must also be declared here.
 * Classes that touch files, preferences or resources receive androidContext(), the application
 * context that startKoin registers.
 */
package com.prirelia

import com.prirelia.core.domain.repository.DayNoteRepository
import java.io.File
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import unnamed.AnalyticsEvents
import unnamed.AnalyticsLogger
import unnamed.AnalyticsTracker
import unnamed.CampaignInfoSource
import unnamed.CampaignPreferences
import unnamed.EngagementTracker
import unnamed.OffersProvider
import unnamed.RemoteAppConfig
import unnamed.SessionRefresher
import unnamed.SubscriptionRepository
import unnamed.SubscriptionViewModel
import unnamed.AchievementViewModel
import unnamed.AppConfigRepository
import unnamed.AppConfiguration
import unnamed.BackupViewModel
import unnamed.BillingManager
import unnamed.BillingService
import unnamed.CalendarViewModel
import unnamed.EditorDefaultsViewModel
import unnamed.EditorRepository
import unnamed.EditorTipsRepository
import unnamed.EmotionalQuizViewModel
import unnamed.EntryReadViewModel
import unnamed.EntryWritingViewModel
import unnamed.MainViewModel
import unnamed.MoreMenuViewModel
import unnamed.OnboardingActions
import unnamed.PasscodeStore
import unnamed.PremiumChecker
import unnamed.QuizObViewModel
import unnamed.ReminderScheduler
import unnamed.ReminderViewModel
import unnamed.RecapViewModel
import unnamed.ScrollableDetailViewModel
import unnamed.SettingsRepository
import unnamed.Subscriptions
import unnamed.TagsViewModel
import unnamed.ThemeViewModel
import unnamed.h7d
import unnamed.PrivacyPreferences
import unnamed.UserTemplateRepository

/** Creates every class the app uses. */
val appModule = module {
    single { SettingsRepository(androidContext()) }
    // The billing key is read from string resources when AppConfiguration is first requested, and
    // BillingManager then takes it from this instance instead of reading the resource itself.
    single { AppConfiguration(billingApiKey = androidContext().getString(R.string.billing_api_key)) }
    // Registered under BillingManager and, through bind, under BillingService as well, so a
    // request for either type gets the same single instance.
    single {
        BillingManager(
            apiKey = get<AppConfiguration>().billingApiKey,
            lifetimeProductIds = androidContext().resources.getStringArray(R.array.lifetime_product_ids).toList(),
            analytics = get<AnalyticsLogger>(),
        )
    } bind BillingService::class
    // Registered only under AnalyticsEvents, so a request for AnalyticsTracker by its own type
    // finds nothing.
    single<AnalyticsEvents> { AnalyticsTracker() }
    single { AnalyticsLogger(get()) }
    single { SubscriptionRepository(androidContext(), get()) }
    single { CampaignPreferences() }
    single { OffersProvider(get()) }
    single { SessionRefresher(get()) }
    single { CampaignInfoSource(androidContext()) }
    single { EngagementTracker(androidContext()) }
    single { RemoteAppConfig() }
    single { Subscriptions(get()) }
    single { AppConfigRepository() }
    // The repository opens its database and loads every entry as it is built. Because it is a
    // single, this happens once per process, on the thread that first requests it.
    single { DayNoteRepository(androidContext()) }
    single { EditorRepository() }
    single { EditorTipsRepository(androidContext()) }
    single { PremiumChecker(get()) }
    single { PasscodeStore(androidContext()) }
    single { OnboardingActions(androidContext()) }
    single { ReminderScheduler(androidContext()) }
    single { UserTemplateRepository(androidContext()) }
    single { PrivacyPreferences(androidContext()) }
    // A view model's SavedStateHandle (get()) is the one of the back stack entry that keeps it.
    viewModel { SubscriptionViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { EntryWritingViewModel(get(), get(), get(), get(), get(), androidContext()) }
    viewModel { MainViewModel(get()) }
    viewModel { EntryReadViewModel(get(), get()) }
    viewModel { CalendarViewModel(get()) }
    viewModel { h7d(get(), get()) }
    viewModel { QuizObViewModel() }
    viewModel { EmotionalQuizViewModel() }
    viewModel { MoreMenuViewModel(get()) }
    viewModel { ScrollableDetailViewModel(get()) }
    viewModel { RecapViewModel(get(), get()) }
    viewModel { AchievementViewModel(get(), get()) }
    viewModel { ThemeViewModel(get(), get()) }
    viewModel { ReminderViewModel(get()) }
    viewModel { EditorDefaultsViewModel(get(), get()) }
    viewModel { TagsViewModel(get()) }
    // The backup file is built here, in the app's private files directory under a fixed name,
    // rather than resolved from the graph.
    viewModel { BackupViewModel(get(), File(androidContext().filesDir, "daynote-backup.json")) }
}
