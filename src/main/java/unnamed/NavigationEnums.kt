/*
 * Enums whose string values go into navigation routes. Each keeps its string in a constructor
 * field, and its accessors return that field unchanged, so a route value always equals the
 * declared string.
 */
package unnamed

// The app's small enums whose values the navigation routes carry.

/** Whether the passcode screen sets a passcode or checks one; the route carries the code. */
enum class PasscodeMode(val code: String) {
    SET_PASS("set_pass"),
    VERIFY("verify");

    fun routeValue() = code
    /**
     * Returns the same code as routeValue.
     */
    fun h() = code
}

/** The kind of lock; the route carries its name. */
enum class PasscodeType { PIN, PATTERN }

/** What the editor is opened to do; the route carries it under "action". */
enum class EntryAction(val action: String) {
    NONE("none"),
    TTS("tts"),
    AUDIO_RECORD("audio_record"),
    IMAGE("image"),
    BG("bg"),
    Media("media"),
    FORMAT("format"),
    STICKER("sticker"),
    DRAW("draw"),
    TAG("tag");

    /**
     * The same string as action; for example, AUDIO_RECORD gives audio_record.
     */
    val value get() = action
}

/** The editor's name for the action it was opened with. */
typealias ToolMode = EntryAction

/** The kind of guided writing session; the route carries its key. */
enum class GuidedWritingType(val key: String) {
    DEFAULT("default");

    fun r() = key
}

