/*
 * Declares a single action, NEW_ENTRY, which intents identify by its key string.
 */
package com.prirelia.core.domain.enums

/** Actions an app shortcut starts MainActivity with, each under its own string extra. */
enum class DayNoteAction(val key: String) {
    NEW_ENTRY("new_entry"),
}
