// The daily reminder: its time and on/off kept in SharedPreferences, scheduled as unique periodic work
// (WorkManager, every 24 h, first run at the next chosen time) whose worker posts a notification that opens
// the app.
package unnamed

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.prirelia.MainActivity
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The hour is on a 24-hour clock. Nothing here checks the ranges; ReminderScreen only lets hours
 * 0..23 and minutes 0..59 through.
 */
data class ReminderSetting(val on: Boolean, val hour: Int, val minute: Int)

/** The reminder's setting, persisted, and its work scheduled or cancelled to match. */
class ReminderScheduler(private val context: Context, private val now: () -> Long = System::currentTimeMillis) {
    private val prefs = context.getSharedPreferences("reminder", Context.MODE_PRIVATE)
    /**
     * Starts from what is stored. When nothing has been saved yet, it starts off at 20:00.
     */
    private val _setting = MutableStateFlow(
        ReminderSetting(prefs.getBoolean("on", false), prefs.getInt("hour", 20), prefs.getInt("minute", 0))
    )
    /**
     * A read-only view. Only save changes the value, so it always matches what was last written to
     * the preferences.
     */
    val setting: StateFlow<ReminderSetting> = _setting

    fun turnOn(hour: Int, minute: Int) {
        // The setting is stored and published first; the work is scheduled after.
        save(ReminderSetting(true, hour, minute))
        // Repeats every 24 hours. The first run is delayed until the chosen time, so later runs
        // fall at about that time each day.
        val request = PeriodicWorkRequestBuilder<ReminderWorker>(24, TimeUnit.HOURS)
            .setInitialDelay(delayUntil(hour, minute), TimeUnit.MILLISECONDS)
            .build()
        // UPDATE keeps a single work under WORK. Turning the reminder on again, even at a new
        // time, updates the existing work instead of adding a second daily reminder.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(WORK, ExistingPeriodicWorkPolicy.UPDATE, request)
    }

    fun turnOff() {
        // Keeps the last hour and minute, so the stored time survives being turned off.
        save(_setting.value.copy(on = false))
        // Cancels by the same unique name that turnOn used.
        WorkManager.getInstance(context).cancelUniqueWork(WORK)
    }

    /** Milliseconds from now to the next hour:minute (today if still ahead, else tomorrow). */
    fun delayUntil(hour: Int, minute: Int): Long {
        val at = Calendar.getInstance().apply {
            // Every reading of the time comes from the constructor's clock, so the result depends
            // only on that function.
            timeInMillis = now()
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // A time equal to now also moves to tomorrow, so the delay comes out at about a day, never
        // zero. For example, at 21:30 with a 20:00 reminder, today's 20:00 has passed, so the
        // target becomes tomorrow's 20:00.
        if (at.timeInMillis <= now()) at.add(Calendar.DAY_OF_YEAR, 1)
        // Continuing the example, 22.5 h × 3,600,000 ms gives 81,000,000 ms.
        return at.timeInMillis - now()
    }

    private fun save(setting: ReminderSetting) {
        // apply writes to disk in the background. The flow is updated right after, without waiting
        // for that write.
        prefs.edit().putBoolean("on", setting.on).putInt("hour", setting.hour).putInt("minute", setting.minute).apply()
        _setting.value = setting
    }

    companion object {
        /**
         * The unique work name shared by turnOn and turnOff.
         */
        const val WORK = "daily_reminder"
    }
}

/** Posts the reminder's notification on its channel. */
class ReminderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    /**
     * WorkManager runs this on its own background thread once per period. It always reports
     * success, so WorkManager never retries a run.
     */
    override fun doWork(): Result {
        val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating one again with an existing id
        // keeps that channel, including its importance.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Reminders", NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Tapped, it opens the app with the notification's launch action.
        val open = Intent(applicationContext, MainActivity::class.java).putExtra(LaunchAction.NOTIFICATION.key, "reminder")
        // Auto-cancel removes the notification when it is tapped. The PendingIntent uses request
        // code 0 and is immutable.
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL)
            .setSmallIcon(android.R.drawable.ic_popup_reminder)
            .setContentTitle("DayNote")
            .setContentText("Time to write in your diary")
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(applicationContext, 0, open, PendingIntent.FLAG_IMMUTABLE))
            .build()
        // The fixed id means a new day's notification replaces one that is still showing, rather
        // than stacking.
        manager.notify(NOTIFICATION_ID, notification)
        return Result.success()
    }

    companion object {
        const val CHANNEL = "reminders"
        const val NOTIFICATION_ID = 1
    }
}

/**
 * Holds no state of its own; it only passes calls and the flow through to the scheduler.
 */
class ReminderViewModel(private val scheduler: ReminderScheduler) : ViewModel() {
    val setting: StateFlow<ReminderSetting> = scheduler.setting

    fun turnOn(hour: Int, minute: Int) = scheduler.turnOn(hour, minute)

    fun turnOff() = scheduler.turnOff()
}

/** The reminder: its hour and minute, turned on at that time or off. */
@Composable
fun ReminderScreen(viewModel: ReminderViewModel) {
    // Recomposes on every change to the setting.
    val setting by viewModel.setting.collectAsState()
    val context = LocalContext.current
    // The text fields take their first value from the setting only when first composed, and they
    // survive configuration changes. A later change to the setting does not overwrite what was
    // typed.
    var hour by rememberSaveable { mutableStateOf(setting.hour.toString()) }
    // The minute is padded: 5 becomes "05". The hour is not padded.
    var minute by rememberSaveable { mutableStateOf("%02d".format(setting.minute)) }
    // The result callback does nothing. Scheduling never waits for the user's answer.
    val askPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {}
    ScreenColumn("Reminder") {
        Text(if (setting.on) "On at %02d:%02d".format(setting.hour, setting.minute) else "Off")
        OutlinedTextField(value = hour, onValueChange = { hour = it }, label = { Text("Hour") }, singleLine = true)
        OutlinedTextField(value = minute, onValueChange = { minute = it }, label = { Text("Minute") }, singleLine = true)
        // Input is trimmed and parsed. Text that is not a number, or that falls out of range,
        // gives null; for example "24" or "7a".
        val h = hour.trim().toIntOrNull()?.takeIf { it in 0..23 }
        val m = minute.trim().toIntOrNull()?.takeIf { it in 0..59 }
        // The turn-on button appears only while both values are valid.
        if (h != null && m != null) ActionButton("Turn on at this time") {
            // The POST_NOTIFICATIONS runtime permission exists only from API 33. Here it is asked
            // for, but turnOn runs straight away either way.
            if (Build.VERSION.SDK_INT >= 33 &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) askPermission.launch(Manifest.permission.POST_NOTIFICATIONS)
            viewModel.turnOn(h, m)
        }
        // Shown only while the reminder is on.
        if (setting.on) ActionButton("Turn off", viewModel::turnOff)
    }
}
