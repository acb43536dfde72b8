/*
 * Robolectric tests of the classical and emotional onboarding flows and of where the flow goes
 * after the build-up step and after the first-entry congratulations. Tests run in name order
 * because of NAME_ASCENDING. Config changes go through an AppConfigRepository loaded into Koin.
 * OnboardingFlowState keeps flags for the whole process, so tearDown clears both flags, and the
 * placement test also clears them between its own steps.
 */
package com.prirelia.navigation

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.prirelia.MainActivity
import com.prirelia.ScreenDriver
import kotlinx.coroutines.MainScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig
import unnamed.AppConfigRepository
import unnamed.ObCongratsNextStep
import unnamed.ObType
import unnamed.OnboardingFlowState
import unnamed.OnboardingType
import unnamed.PaywallPlacement
import unnamed.PaywallPosition
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class OnboardingTest {
    @After
    fun tearDown() {
        OnboardingFlowState.setFirstEntryCongratsArmed(false)
        OnboardingFlowState.setAwaitingFirstEntryCongrats(false)
        stopKoin()
    }

    /**
     * Checks the shown question before answering, so a skipped or reordered step fails here.
     */
    private fun answer(screen: ScreenDriver, question: String, text: String) {
        assertEquals(question, screen.texts().first())
        screen.type(text)
        screen.click("Next")
    }

    @Test
    fun classicalOnboardingToThePaywallAndARestartOpensHome() {
        // The controller is kept so the first activity can be closed before the restart.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = ScreenDriver(controller.get())
        screen.idle()
        screen.click("Get started")
        // "Get started" leads first to the passcode offer, which "Not now" skips.
        assertEquals("Protect your diary", screen.texts().first())
        screen.click("Not now")
        screen.click("Start the quiz")
        answer(screen, "What is your name?", "Ann")
        answer(screen, "How old are you?", "30")
        // The answers are kept in the quiz's shared view model: back shows the age given.
        screen.back()
        assertEquals(listOf("30"), screen.fields())
        screen.click("Next")
        answer(screen, "What is your gender?", "F")
        answer(screen, "What brings you to DayNote?", "Calm")
        assertEquals("Build up your diary", screen.texts().first())
        screen.click("Continue")
        // The classical flow ends on the paywall after the build-up screen.
        assertEquals("Premium", screen.texts().first())

        // The app is closed before it is started again, as a restart does.
        controller.pause().stop().destroy()
        val restarted = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        restarted.idle()
        // After the restart, welcome is done and no passcode is set, so the app opens on home.
        assertEquals("DayNote", restarted.texts().first())
    }

    @Test
    fun emotionalOnboardingGoesHomeThenToThePaywall() {
        loadKoinModules(module { single { AppConfigRepository(AppConfig(obType = OnboardingType.EMOTIONAL)) } })
        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.idle()
        screen.click("Get started")
        answer(screen, "How do you feel?", "Tired")
        answer(screen, "What brings you here?", "Rest")
        answer(screen, "What do you need from writing?", "Order")
        // The emotional flow asks three questions and then shows the paywall. Dismissing it goes
        // home.
        assertEquals("Premium", screen.texts().first())
        screen.click("Not now")
        assertEquals("DayNote", screen.texts().first())
        // The first entry's congratulations lead on to the passcode offer (timed after the first entry).
        screen.click("New entry")
        screen.type("Title=Morning")
        screen.click("Save")
        assertEquals(listOf("Congratulations", "Next, protect your diary with a passcode."), screen.texts().take(2))
        screen.click("Continue")
        assertEquals("Protect your diary", screen.texts().first())
    }

    @Test
    fun buildUpPlacesThePaywallByTheConfiguredPosition() {
        // This builds a host with the destinations onBuildUpCompleted may go to, runs it, and
        // returns the current route's simple name. For example,
        // "com.prirelia.navigation.Premium?x={x}" becomes "Premium".
        fun after(placement: PaywallPlacement): Any? {
            loadKoinModules(module { single { AppConfigRepository(AppConfig(paywall = placement)) } })
            lateinit var nav: NavHostController
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            activity.setContent {
                nav = rememberNavController()
                NavHost(nav, startDestination = BuildUpDiary) {
                    composable<BuildUpDiary> { }
                    composable<GuidedWriting> { }
                    composable<StartFreeTrial> { }
                    // Premium sits inside a nested PremiumNavigation graph. Navigating to the
                    // graph lands on its start destination, so the name read back is "Premium".
                    navigation<PremiumNavigation>(startDestination = Premium()) { composable<Premium> { } }
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // onBuildUpCompleted gets a MainScope for its work, and the idle after the call lets
            // that work reach the navigation.
            onBuildUpCompleted(nav, MainScope())
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return nav.currentDestination?.route?.substringAfterLast('.')?.substringBefore('?')?.substringBefore('/')
        }
        // After the first entry: a guided first entry now, congratulations armed for later.
        assertEquals("GuidedWriting", after(PaywallPlacement(PaywallPosition.AFTER_FIRST_ENTRY)))
        assertTrue(OnboardingFlowState.firstEntryCongratsArmed.value)
        // The armed flag stays set across calls, so it is cleared before the next placement is
        // checked.
        OnboardingFlowState.setFirstEntryCongratsArmed(false)
        // Before: the paywall, or the free-trial screen when the config says so.
        assertEquals("Premium", after(PaywallPlacement(PaywallPosition.BEFORE)))
        assertEquals("StartFreeTrial", after(PaywallPlacement(PaywallPosition.BEFORE, useFreeTrial = true)))
        OnboardingFlowState.setFirstEntryCongratsArmed(false)
        // None: straight to the first entry, nothing armed.
        assertEquals("GuidedWriting", after(PaywallPlacement(PaywallPosition.NONE)))
        assertFalse(OnboardingFlowState.firstEntryCongratsArmed.value)
    }

    @Test
    fun congratsLeadOnByTheOnboardingThatWasTaken() {
        // With true and EMOTIONAL the next step is the passcode offer, and with false it is home
        // only. With true and CLASSICAL it is home and then the paywall.
        assertEquals(ObCongratsNextStep.PasscodeOffer, ObCongratsNavigationKt.resolveNextStep(true, ObType.EMOTIONAL))
        assertEquals(ObCongratsNextStep.HomeOnly, ObCongratsNavigationKt.resolveNextStep(false, ObType.EMOTIONAL))
        assertEquals(ObCongratsNextStep.HomeAndPaywall, ObCongratsNavigationKt.resolveNextStep(true, ObType.CLASSICAL))
    }
}
