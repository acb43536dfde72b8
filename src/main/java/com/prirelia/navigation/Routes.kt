/*
 * Declares the app's navigation routes as @Serializable objects and classes, so the navigation
 * library builds each destination's route and arguments from its serial name and fields. Objects
 * carry no arguments. Data classes carry theirs as fields, with defaults wherever a caller may
 * leave one out. DayNoteRoutes turns a route's serial name into a string prefix, for comparing
 * against the current destination's route.
 */
package com.prirelia.navigation

import kotlinx.serialization.Serializable

// The type-safe Navigation Compose routes of DayNoteNavGraph. A property's name is the key its
// value is stored under in the entry's arguments and SavedStateHandle.

// Onboarding

@Serializable
object Welcome

/**
 * An object route has no arguments, so its route is only its serial name.
 */
@Serializable
object SetPassCodeOnBoarding

/** lockType is the name its reader uses; a missing one means PIN, the reader's own fallback. */
@Serializable
data class Passcode(val passcodeMode: String, val pop: Boolean, val lockType: String = "PIN")

@Serializable
object ClassicalOnBoarding

/**
 * QuizOb is the nested graph whose back stack entry owns the QuizViewModel that the quiz steps
 * share.
 */
@Serializable
object QuizOb

/**
 * Name, Age, Gender and Motivation are the QuizOb steps, in that order.
 */
@Serializable
object Name

@Serializable
object Age

@Serializable
object Gender

@Serializable
object Motivation

/**
 * EmotionalQuizOb is the nested graph for ObEmotion, ObIntent and ObWritingNeed.
 */
@Serializable
object EmotionalQuizOb

@Serializable
object ObEmotion

@Serializable
object ObIntent

@Serializable
object ObWritingNeed

/**
 * BuildUpDiary is where the Motivation step's handler navigates on QuizEvent.Completed.
 */
@Serializable
object BuildUpDiary

@Serializable
object ObCongrats

@Serializable
object ATTPermissionScreen

// Premium

/** Named as read: "fromOb"/"fromHome" by the paywall's view model, themeId (an AppTheme.id) by the paywall. */
@Serializable
data class PremiumNavigation(val fromOb: Boolean, val fromHome: Boolean = false, val themeId: Int? = null) {
    /**
     * A getter with no backing field, so kotlinx.serialization does not write it as a route
     * argument; it always equals fromOb.
     */
    val isOnboardingFlow get() = fromOb
}

/** The start of PremiumNavigation: named like the graph's flag, so that flag reaches it. */
@Serializable
data class Premium(val fromOb: Boolean = false)

/**
 * fromOb has no default here, so every StartFreeTrial must state it.
 */
@Serializable
data class StartFreeTrial(val fromOb: Boolean)

// Home

@Serializable
object HomeNavigation

/**
 * Home's badgeId is nullable with a default of null, while Achievement's is a non-null Int with a
 * default of -1.
 */
@Serializable
data class Home(val badgeId: Int? = null)

/** Built as Achievement() from the recap hub and the profile; Home's badge passes the badge to select. */
@Serializable
data class Achievement(val badgeId: Int = -1)

/**
 * The year is a required Int; it is passed on from handleIndexSelection unchanged.
 */
@Serializable
data class YearRecap(val year: Int)

/** In the order of RecapHubScreen's onMonthRecapClick(month, year). */
@Serializable
data class MonthRecap(val month: Int, val year: Int)

/**
 * GuidedWriting takes no arguments, while a session carries its type as a free string.
 */
@Serializable
object GuidedWriting

@Serializable
data class GuidedWritingSession(val type: String)

/**
 * id is an Int, so onEntrySelected narrows the picker's Long id with toInt before building this
 * route.
 */
@Serializable
data class EntryRead(val id: Int)

@Serializable
object Intruders

@Serializable
object Theme

@Serializable
object PrivacyPrefs

@Serializable
object BackUpRestore

@Serializable
object SetRecoveryQuestion

/**
 * The editor and the preview both take a Long templateId, read back with toRoute in their
 * destinations.
 */
@Serializable
data class UserTemplateEditor(val templateId: Long)

@Serializable
data class UserTemplatePreview(val templateId: Long)

// Settings and help

@Serializable
object Settings

@Serializable
object HelpCenter

/**
 * The help report type is a plain String; nothing here limits its values.
 */
@Serializable
data class HelpReport(val type: String)

@Serializable
object EditorDefaults

@Serializable
object DefaultFonts

@Serializable
object DefaultBackgrounds

@Serializable
object DefaultMoodSet

@Serializable
object Reminder

@Serializable
object TagManagement

@Serializable
object Quotes

// Media

@Serializable
data class ImageScreen(val imageUrl: String)

/**
 * Image and video routes carry their location as a single String argument.
 */
@Serializable
data class VideoScreen(val videoUrl: String)

// Editor

/** Its arguments also reach its start, EntryWriting. promptIndex -1: no prompt chosen. */
@Serializable
data class EditorNav(
    val entryId: Int? = null,
    val dateMillis: Long = 0L,
    val promptIndex: Int = -1,
    val action: String? = null,
)

/** A class, as it is built as EntryWriting(); it reads EditorNav's arguments. */
@Serializable
class EntryWriting

/**
 * EntryPreview takes no arguments of its own.
 */
@Serializable
object EntryPreview

/** The entry id, the editor's scroll position and its height, as EntryWritingScreen hands them on. */
@Serializable
data class Drawing(val entryId: Int, val scrollState: Float, val viewPortHeight: Float)

/**
 * AudioRecord carries only the entry id.
 */
@Serializable
data class AudioRecord(val entryId: Int)

/** Destination-route prefixes, for matching NavDestination.route. */
enum class DayNoteRoutes(val route: String) {
    /**
     * The serial name is only the start of Drawing's destination route, which goes on with its
     * three arguments, so it matches only as a prefix, not by equality.
     */
    DRAWING(Drawing.serializer().descriptor.serialName),
}
