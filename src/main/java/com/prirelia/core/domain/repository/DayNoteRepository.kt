package com.prirelia.core.domain.repository

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import unnamed.observe

/**
 * The diary's progress flags and its entry count, kept in the SharedPreferences file "daynote":
 * "started_before" (Boolean, the app was started before), "entry_count" (Int, the number of entries the
 * user has written, saved by whoever saves or counts them) and "post_first_entry_step" (Boolean, the
 * step after the first entry is due). Each getter is a flow; the graph reads its first value.
 */
class DayNoteRepository(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Read when the repository is made (once a process), which records this start for the next one. */
    private val startedBefore = prefs.getBoolean(STARTED_BEFORE, false).also { startedBefore ->
        if (!startedBefore) prefs.edit().putBoolean(STARTED_BEFORE, true).apply()
    }

    /** Whether the app was started before this process began. */
    fun getStartupFlag(): Flow<Boolean> = flowOf(startedBefore)

    fun getEntryCount(): Flow<Int> = observeEntryCount()

    /** The stored entry count and every change of it. */
    fun observeEntryCount(): Flow<Int> = prefs.observe(ENTRY_COUNT) { getInt(ENTRY_COUNT, 0) }

    suspend fun saveEntryCount(count: Int) {
        withContext(Dispatchers.IO) { prefs.edit().putInt(ENTRY_COUNT, count).commit() }
    }

    fun getPostFirstEntryStepFlag(): Flow<Boolean> =
        prefs.observe(POST_FIRST_ENTRY_STEP) { getBoolean(POST_FIRST_ENTRY_STEP, false) }

    fun setPostFirstEntryStepFlag(value: Boolean) =
        prefs.edit().putBoolean(POST_FIRST_ENTRY_STEP, value).apply()

    private companion object {
        const val PREFS = "daynote"
        const val STARTED_BEFORE = "started_before"
        const val ENTRY_COUNT = "entry_count"
        const val POST_FIRST_ENTRY_STEP = "post_first_entry_step"
    }
}
