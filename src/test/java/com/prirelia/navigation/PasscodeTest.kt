/*
 * Drives the passcode lock end to end under Robolectric, clicking and typing through ScreenDriver
 * and reading the screen's texts after each step. Most tests seed the lock with locked(), which
 * finishes the welcome and stores PIN 1234, then start the activity and expect the passcode screen
 * first. The restart cases call ScreenDriver.start() again within one test and check what the next
 * launch shows from the stored state. tearDown locks premium again, drains the main looper and
 * stops Koin, in that order, so the next test can start its own container.
 */
package com.prirelia.navigation

import android.content.Intent
import android.os.Looper
import com.prirelia.MainActivity
import com.prirelia.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.PasscodeStore
import unnamed.PasscodeType
import unnamed.PremiumState
import unnamed.llg

@RunWith(RobolectricTestRunner::class)
class PasscodeTest {
    @After
    fun tearDown() {
        // Premium is reset before the idle below, so the screens still open see it switch off now
        // instead of carrying it into the next test.
        PremiumState.setUnlocked(false)
        // The screens still open take the change now, so no frame of theirs is left pending for the next test.
        shadowOf(Looper.getMainLooper()).idle()
        // Stops the global Koin context that each app start creates, so the next test can start a
        // fresh one.
        stopKoin()
    }

    /** Past the welcome, with the PIN 1234 stored as the lock (and, if given, a recovery question). */
    private fun locked(question: String? = null) {
        val context = RuntimeEnvironment.getApplication()
        // Marks the welcome as done, so that once unlocked a start reaches home, as the tests
        // expect.
        llg(context).completeWelcome()
        PasscodeStore(context).run {
            setPasscode(PasscodeType.PIN, "1234")
            // A question is stored only when one is given, and its answer is always Rex, which
            // theRightRecoveryAnswerSetsANewPasscode later matches with other case and a leading
            // space.
            question?.let { setRecovery(it, "Rex") }
        }
    }

    /**
     * Types the code and presses Unlock; the caller then reads the screen to see whether the lock
     * screen is still first.
     */
    private fun unlock(screen: ScreenDriver, code: String) {
        screen.type(code)
        screen.click("Unlock")
    }

    @Test
    fun aPasscodeAndRecoveryQuestionSetFromPrivacyAreAskedAtTheNextStart() {
        // Starts from the welcome, so here the lock is set through the screens rather than through
        // locked().
        val screen = ScreenDriver.start()
        screen.click("Skip to home")
        screen.click("Privacy")
        screen.click("Set passcode")
        // A recovery question can be saved before any passcode exists; saving it must lead back to
        // the Set passcode screen, as asserted below.
        screen.click("Set recovery question")
        screen.type("Question=First pet?")
        screen.type("Answer=Rex")
        screen.click("Set recovery question")
        assertEquals("Set passcode", screen.texts().first())
        screen.type("1234")
        screen.click("Set passcode")
        assertTrue("The passcode lock is on (Pin)" in screen.texts())

        // The second start reads the stored lock, so it asks for the passcode, and Forgot passcode
        // shows the question saved above.
        val restarted = ScreenDriver.start()
        assertEquals("Enter passcode", restarted.texts().first())
        restarted.click("Forgot passcode")
        assertTrue("First pet?" in restarted.texts())
    }

    @Test
    fun aWrongCodeIsRefusedAndCountedAndTheRightOneOpensHome() {
        locked()
        val screen = ScreenDriver.start()
        // 1111 is wrong, so the lock stays first, shows the error and counts one failed attempt,
        // later seen as Intruders (1).
        unlock(screen, "1111")
        assertEquals("Enter passcode", screen.texts().first())
        assertTrue("Wrong passcode" in screen.texts())
        unlock(screen, "1234")
        assertEquals("DayNote", screen.texts().first())
        screen.click("Privacy")
        screen.click("Intruders (1)")
        assertEquals("Failed attempts to unlock: 1", screen.texts()[1])
        screen.back()
        screen.back()
        screen.click("Profile")
        // Going through onboarding again keeps the lock: the next start still asks for the code
        // and, once unlocked, shows the welcome instead of home.
        screen.click("Go through the onboarding again")
        val restarted = ScreenDriver.start()
        assertEquals("Enter passcode", restarted.texts().first())
        unlock(restarted, "1234")
        assertEquals("Welcome to DayNote", restarted.texts().first())
    }

    @Test
    fun aShortcutOpensItsToolOnlyPastTheLock() {
        locked()
        // The new_entry extra asks the activity to open a tool at launch, so the activity is built
        // here with that intent rather than through ScreenDriver.start().
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("new_entry", "tag")
        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()).also { it.idle() }
        assertEquals("Enter passcode", screen.texts().first())
        // The tool must wait behind the lock and appear only after the right code.
        assertFalse("New tag" in screen.texts())
        unlock(screen, "1234")
        assertTrue("New tag" in screen.texts())
    }

    @Test
    fun aPinTooLongToStoreIsRefusedWithItsReason() {
        val screen = ScreenDriver.home()
        screen.click("Privacy")
        screen.click("Set passcode")
        // Eleven digits is over the nine-digit limit the error names, so nothing may be stored.
        screen.type("12345678901")
        screen.click("Set passcode")
        assertEquals("Set passcode", screen.texts().first())
        assertTrue("A PIN is made of up to 9 digits" in screen.texts())
        assertFalse(PasscodeStore(RuntimeEnvironment.getApplication()).hasPasscode())
    }

    @Test
    fun theRightRecoveryAnswerSetsANewPasscode() {
        locked("First pet?")
        val screen = ScreenDriver.start()
        screen.click("Forgot passcode")
        screen.type("Max")
        screen.click("Check answer")
        // Max is refused, while the next answer is accepted although it differs from the stored
        // Rex in case and by a leading space.
        assertTrue("Wrong answer" in screen.texts())
        screen.type(" rex")
        screen.click("Check answer")
        screen.type("5678")
        screen.click("Set new passcode")
        // The old code must now fail, so the recovery replaced it rather than adding a second one.
        unlock(screen, "1234")
        assertTrue("Wrong passcode" in screen.texts())
        unlock(screen, "5678")
        assertEquals("DayNote", screen.texts().first())
    }

    @Test
    fun turningTheLockOffOpensHomeAtTheNextStart() {
        locked()
        val screen = ScreenDriver.start()
        unlock(screen, "1234")
        screen.click("Privacy")
        screen.click("Turn the lock off")
        // A fresh start after turning the lock off goes straight to home.
        assertEquals("DayNote", ScreenDriver.start().texts().first())
    }

    @Test
    fun withoutARecoveryQuestionAForgottenPasscodeStaysLocked() {
        locked()
        val screen = ScreenDriver.start()
        screen.click("Forgot passcode")
        // With no question stored, the screen holds only its title and this notice, and going back
        // returns to the lock.
        assertEquals(listOf("Forgot passcode", "No recovery question was set"), screen.texts())
        screen.back()
        assertEquals("Enter passcode", screen.texts().first())
    }
}
