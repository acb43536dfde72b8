/*
 * Stores the diary's entries in SQLite and mirrors them in entriesState. That list is reloaded in
 * full after every insert, update, delete or restore, so collectors of entries see the table's
 * current rows. Tags are kept twice, in preferences and in tagsState, and renaming or deleting a
 * tag also rewrites, through saveEntry, each entry that carries it. Every reload writes the entry
 * count back to preferences, where observeEntryCount reads it. Building the repository opens the
 * database and reads every row on the calling thread.
 */
package com.prirelia.core.domain.repository

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import unnamed.observe

/**
 * A diary entry: its title and text, the day it is written for (epoch milliseconds), the mood, the tags
 * and the paths of its images and videos. id 0 is an entry not stored yet.
 */
data class DiaryEntry(
    val id: Int = 0,
    val title: String = "",
    val text: String = "",
    val dateMillis: Long = System.currentTimeMillis(),
    val mood: String? = null,
    val tags: List<String> = emptyList(),
    val media: List<String> = emptyList(),
    val font: String? = null,
    val background: Int = 0,
    val moodSet: String? = null,
)

/**
 * The diary: its entries, in the SQLite database "daynote.db" (table "entries"; the tags and media paths
 * each one a line), and its progress flags and entry count, in the SharedPreferences file "daynote":
 * "started_before" (Boolean, the app was started before), "tags" (the user's tags, one a line), "entry_count" (Int, the number of entries,
 * saved with every entry saved or deleted) and "post_first_entry_step" (Boolean, the step after the first
 * entry is due). Each getter is a flow; the graph reads its first value. An entry is one small row, written
 * at once on the caller's thread.
 */
class DayNoteRepository(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val database = EntryDatabase(context)
    /**
     * This must come after database, because property initializers run in declaration order and
     * loadEntries would otherwise find database still null.
     */
    private val entriesState = MutableStateFlow(loadEntries())
    /**
     * The default empty string splits into one empty line, which the filter drops, so no stored
     * tags gives an empty list.
     */
    private val tagsState = MutableStateFlow(prefs.getString(TAGS, "")!!.lines().filter { it.isNotEmpty() })

    /** Read when the repository is made (once a process), which records this start for the next one. */
    private val startedBefore = prefs.getBoolean(STARTED_BEFORE, false).also { startedBefore ->
        if (!startedBefore) prefs.edit().putBoolean(STARTED_BEFORE, true).apply()
    }

    /** The stored entries, newest first. */
    val entries: StateFlow<List<DiaryEntry>> = entriesState

    /**
     * Searches the in-memory list, not the database, so it returns null for id 0 and for any id
     * not loaded.
     */
    fun entry(id: Int): DiaryEntry? = entriesState.value.firstOrNull { it.id == id }

    /** Stores the entry (a new one when its id is 0) and returns its id. */
    fun saveEntry(entry: DiaryEntry): Int {
        val values = entry.values()
        val id = if (entry.id == 0) {
            // insertOrThrow throws on failure instead of returning -1; the new row id comes back
            // as a Long and is narrowed to Int.
            database.writableDatabase.insertOrThrow(TABLE, null, values).toInt()
        } else {
            database.writableDatabase.update(TABLE, values, "id = ?", arrayOf(entry.id.toString()))
            entry.id
        }
        entriesChanged()
        return id
    }

    /**
     * Leaves out id: inserts get a fresh one from SQLite, updates match it in the where clause,
     * and replaceEntries adds it itself.
     */
    private fun DiaryEntry.values() = ContentValues().apply {
        put("title", title)
        put("text", text)
        put("date", dateMillis)
        put("mood", mood)
        put("tags", tags.joinToString("\n"))
        put("media", media.joinToString("\n"))
        put("font", font)
        put("background", background)
        put("mood_set", moodSet)
    }

    /** Replaces every stored entry with these ones, which keep their ids (a restored backup). */
    fun replaceEntries(entries: List<DiaryEntry>) {
        val db = database.writableDatabase
        // The delete and all inserts share one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back, which leaves the old
        // entries in place and skips the reload.
        db.beginTransaction()
        try {
            db.delete(TABLE, null, null)
            // Two entries with the same id break the primary key, so insertOrThrow throws and the
            // whole restore is undone.
            entries.forEach { entry -> db.insertOrThrow(TABLE, null, entry.values().apply { put("id", entry.id) }) }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        entriesChanged()
    }

    fun deleteEntry(id: Int) {
        database.writableDatabase.delete(TABLE, "id = ?", arrayOf(id.toString()))
        entriesChanged()
    }

    /** The user's tags, in the order they were added. */
    val tags: StateFlow<List<String>> = tagsState

    fun addTag(tag: String) {
        // Blank tags and tags already present are ignored, and a new tag goes last: [work] plus
        // home becomes [work, home].
        if (tag.isNotBlank() && tag !in tagsState.value) saveTags(tagsState.value + tag)
    }

    /** Renames the tag, on the entries that carry it too. */
    fun renameTag(tag: String, newName: String) {
        // A blank new name, or one already present, stops the rename, so two tags never merge into
        // one.
        if (newName.isBlank() || newName in tagsState.value) return
        saveTags(tagsState.value.map { if (it == tag) newName else it })
        retag { tags -> tags.map { if (it == tag) newName else it } }
    }

    /** Deletes the tag, from the entries that carry it too. */
    fun deleteTag(tag: String) {
        // Subtracting an element from a list removes only its first occurrence; addTag keeps the
        // list free of duplicates.
        saveTags(tagsState.value - tag)
        retag { tags -> tags - tag }
    }

    private fun saveTags(tags: List<String>) {
        prefs.edit().putString(TAGS, tags.joinToString("\n")).apply()
        tagsState.value = tags
    }

    /**
     * forEach walks the list read at the start, even though each saveEntry replaces
     * entriesState.value. Entries whose tag list comes out unchanged are skipped, and each changed
     * entry is saved and reloaded on its own.
     */
    private fun retag(change: (List<String>) -> List<String>) = entriesState.value.forEach { entry ->
        change(entry.tags).takeIf { it != entry.tags }?.let { saveEntry(entry.copy(tags = it)) }
    }

    /** Whether the app was started before this process began. */
    fun getStartupFlag(): Flow<Boolean> = flowOf(startedBefore)

    fun getEntryCount(): Flow<Int> = observeEntryCount()

    /** The stored entry count and every change of it. */
    fun observeEntryCount(): Flow<Int> = prefs.observe(ENTRY_COUNT) { getInt(ENTRY_COUNT, 0) }

    /**
     * commit on the IO dispatcher means the caller resumes only once the count is on disk; the
     * next entriesChanged overwrites it with the real list size.
     */
    suspend fun saveEntryCount(count: Int) {
        withContext(Dispatchers.IO) { prefs.edit().putInt(ENTRY_COUNT, count).commit() }
    }

    fun getPostFirstEntryStepFlag(): Flow<Boolean> =
        prefs.observe(POST_FIRST_ENTRY_STEP) { getBoolean(POST_FIRST_ENTRY_STEP, false) }

    fun setPostFirstEntryStepFlag(value: Boolean) =
        prefs.edit().putBoolean(POST_FIRST_ENTRY_STEP, value).apply()

    private fun entriesChanged() {
        entriesState.value = loadEntries()
        // The count always matches the list just loaded: three rows give entry_count 3.
        prefs.edit().putInt(ENTRY_COUNT, entriesState.value.size).apply()
    }

    /**
     * Newest date first; entries with equal dateMillis are ordered by the higher id first.
     */
    private fun loadEntries(): List<DiaryEntry> =
        database.readableDatabase.query(TABLE, null, null, null, null, null, "date DESC, id DESC").use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.toEntry() else null }.toList()
        }

    /**
     * Columns are found by name, so their order in the table does not matter; getString gives null
     * for the nullable mood, font and mood_set columns.
     */
    private fun Cursor.toEntry() = DiaryEntry(
        id = getInt(getColumnIndexOrThrow("id")),
        title = getString(getColumnIndexOrThrow("title")),
        text = getString(getColumnIndexOrThrow("text")),
        dateMillis = getLong(getColumnIndexOrThrow("date")),
        mood = getString(getColumnIndexOrThrow("mood")),
        tags = getString(getColumnIndexOrThrow("tags")).lines().filter { it.isNotEmpty() },
        media = getString(getColumnIndexOrThrow("media")).lines().filter { it.isNotEmpty() },
        font = getString(getColumnIndexOrThrow("font")),
        background = getInt(getColumnIndexOrThrow("background")),
        moodSet = getString(getColumnIndexOrThrow("mood_set")),
    )

    /** Version 2 adds the editor defaults an entry starts with: its font, background and mood set. */
    private class EntryDatabase(context: Context) : SQLiteOpenHelper(context, "daynote.db", null, 2) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE $TABLE (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, text TEXT NOT NULL, " +
                    "date INTEGER NOT NULL, mood TEXT, tags TEXT NOT NULL, media TEXT NOT NULL)",
            )
            // A new database runs the same version 1 to 2 step that an upgrade runs, so fresh and
            // upgraded installs end with identical columns.
            onUpgrade(db, 1, 2)
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            if (oldVersion < 2) {
                db.execSQL("ALTER TABLE $TABLE ADD COLUMN font TEXT")
                // Existing rows take background 0 from the column default, while font and mood_set
                // start as null.
                db.execSQL("ALTER TABLE $TABLE ADD COLUMN background INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE $TABLE ADD COLUMN mood_set TEXT")
            }
        }
    }

    private companion object {
        const val PREFS = "daynote"
        const val STARTED_BEFORE = "started_before"
        const val TAGS = "tags"
        const val ENTRY_COUNT = "entry_count"
        const val POST_FIRST_ENTRY_STEP = "post_first_entry_step"
        const val TABLE = "entries"
    }
}
