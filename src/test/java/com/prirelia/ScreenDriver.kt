/*
 * Operates MainActivity's screen through Compose semantics instead of views. root() picks the
 * topmost Compose root among the activity's window and the dialog windows on its token, nodes()
 * flattens that tree, and click and type match nodes by their text and content description. Every
 * action ends with idle(), so the next read sees the screen after the app has settled, including
 * work that ran on other threads. start() and home() build the activity with the store catalog
 * installed, and home() also leaves the welcome screen.
 */
package com.prirelia

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Drives an activity's Compose screen as a user would: reads its texts, clicks, types and goes back. */
class ScreenDriver(val activity: Activity) {
    /** Idles the main looper; work the app hands to other threads finishes in real time, so it waits for that too. */
    fun idle() = repeat(3) {
        // idleFor moves the looper clock one second ahead, running delayed tasks; the sleep lets
        // background threads post their results, and idle() runs those. Three rounds cover
        // background work that posts more work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(120)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The screen's semantics, or the top dialog's while one is open over it. */
    fun root(): SemanticsNode {
        // Depth-first search of the view tree for the first view that is a Compose test root.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Reversed so the topmost window is searched first; firstNotNullOf throws when no window
        // holds a Compose root.
        return windows().reversed().firstNotNullOf(::find).semanticsOwner.unmergedRootSemanticsNode
    }

    /** The activity's window and the dialogs over it (windows of its token), bottom first. */
    fun windows(): List<View> {
        val global = WindowManagerGlobal.getInstance()
        // WindowManagerGlobal lists every root view in the process; matching the activity window's
        // token keeps this activity's own windows, and the decor view is dropped here so it
        // appears only once.
        val dialogs = global.viewRootNames.map { global.getRootView(it) }.filter {
            it !== activity.window.decorView && (it.layoutParams as? WindowManager.LayoutParams)?.token === activity.window.attributes.token
        }
        return listOf(activity.window.decorView) + dialogs
    }

    /**
     * Pre-order, so a parent comes before its children and first-match searches find outer nodes
     * first.
     */
    fun nodes(node: SemanticsNode = root()): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Text and then description, joined by spaces: text "Save" with description "Save entry" gives
     * "Save Save entry", and a node with neither gives "".
     */
    fun label(node: SemanticsNode) = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).joinToString(" ")

    fun texts() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }

    fun fields() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }

    /** Clicks the node with this text or description (or else one that contains it), or its clickable parent. */
    fun click(target: String) {
        fun clickable(node: SemanticsNode): SemanticsNode? =
            if (SemanticsActions.OnClick in node.config) node else node.parent?.let(::clickable)
        val all = nodes()
        // An exact label wins, and a substring is tried only when nothing matches exactly: "Skip"
        // with no exact node matches "Skip to home".
        val matches = all.filter { label(it) == target }.ifEmpty { all.filter { target in label(it) } }
        val node = matches.firstNotNullOfOrNull(::clickable) ?: error("no clickable node '$target'")
        node.config[SemanticsActions.OnClick].action?.invoke()
        idle()
    }

    /** Types into the first field, or with "LABEL=TEXT" into the field with that label. */
    fun type(spec: String) {
        val fields = nodes().filter { SemanticsActions.SetText in it.config }
        val (field, text) = if ('=' in spec) {
            // With limit 2, an '=' inside the text is kept: "Title=a=b" gives the label "Title"
            // and the text "a=b".
            val (name, text) = spec.split('=', limit = 2)
            // A field matches when it or any node under it has the label; first throws when no
            // field matches.
            fields.first { node -> nodes(node).any { name in label(it) } } to text
        } else fields.first() to spec
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
        idle()
    }

    fun back() {
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
    }

    companion object {
        /** The app launched from MainActivity, as a user starts it, against the store catalog. */
        fun start(): ScreenDriver {
            StoreCatalog.install()
            return ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get()).also { it.idle() }
        }

        /** The app started and past the welcome, on Home. */
        fun home() = start().also { it.click("Skip to home") }
    }
}
