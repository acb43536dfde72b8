// The editor's names for the diary's data: an entry (EntryDM, the diary's DiaryEntry), a background and a mood.
package com.prirelia.core.domain.models.dto

import com.prirelia.core.domain.repository.DiaryEntry

/** An entry as the editor reads and writes it: the diary's own entry (id 0 = not stored). */
typealias EntryDM = DiaryEntry

/** Whether the entry holds anything: a title, text or media. */
val EntryDM.hasContent: Boolean
    get() = title.isNotBlank() || text.isNotBlank() || media.isNotEmpty()

/** An entry's background: its id (the entry's `background`), its colour (ARGB) and whether it is dark. */
data class BackgroundDM(val id: Int, val color: Long, val isDark: Boolean)

/** A mood by its name (the entry's `mood`); the empty name is no mood. */
data class MoodDM(val name: String)
