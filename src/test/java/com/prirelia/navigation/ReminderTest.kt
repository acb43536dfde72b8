/*
 * Checks the daily reminder from the settings screen through WorkManager's test setup to the
 * posted notification and back to cancelling it. setUp installs the test WorkManager before any
 * screen starts, and work() reads the jobs under the unique name ReminderScheduler.WORK. The test
 * then marks the initial delay as met, which runs the worker, and reads the notification through
 * Robolectric's shadow.
 */
package com.prirelia.navigation

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.prirelia.MainActivity
import com.prirelia.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ReminderScheduler
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() = WorkManagerTestInitHelper.initializeTestWorkManager(context)

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun work(): List<WorkInfo> =
        WorkManager.getInstance(context).getWorkInfosForUniqueWork(ReminderScheduler.WORK).get()

    @Test
    fun theReminderIsScheduledForTheChosenTimeAndPostsANotification() {
        val screen = ScreenDriver.home()
        screen.click("More")
        screen.click("Reminder")
        screen.type("Hour=7")
        screen.type("Minute=30")
        screen.click("Turn on at this time")
        // Index 1 is the status line, with the hour and minute shown zero-padded as 07:30.
        assertEquals("On at 07:30", screen.texts()[1])

        val info = work().single()
        assertEquals(WorkInfo.State.ENQUEUED, info.state)
        // Periodic work that repeats every 24 hours.
        assertEquals(TimeUnit.HOURS.toMillis(24), info.periodicityInfo!!.repeatIntervalMillis)
        val expected = ReminderScheduler(context).delayUntil(7, 30)
        // The delay is computed again here, so a minute of slack covers the clock moving between
        // scheduling and this check.
        assertTrue(Math.abs(info.initialDelayMillis - expected) < 60_000)

        // Marks the initial delay as met, which lets the test driver run the worker at once.
        WorkManagerTestInitHelper.getTestDriver(context)!!.setInitialDelayMet(info.id)
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals("Time to write in your diary", posted.single().extras.getString("android.text"))
        val opens = shadowOf(posted.single().contentIntent).savedIntent
        // Tapping the notification must open MainActivity with the extra notification set to
        // reminder.
        assertEquals(MainActivity::class.java.name to "reminder", opens.component?.className to opens.getStringExtra("notification"))

        val restarted = ScreenDriver.start().also { it.click("More"); it.click("Reminder") }
        assertEquals("On at 07:30", restarted.texts()[1])
        restarted.click("Turn off")
        // Turning the reminder off cancels the same unique work, which then still shows, as
        // CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, work().single().state)
    }
}
