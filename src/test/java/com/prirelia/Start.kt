/*
 * Works as a command-line screen explorer built on a Robolectric test. main puts its arguments
 * into the start.actions system property and runs only run() through JUnitCore, so settings reach
 * the test through system properties. run() serves a custom AppConfig through Koin when
 * start.config asks for one, then drives MainActivity with ScreenDriver. After the start and after
 * each action, show() prints the semantics tree with clickable and editable marks and saves a PNG.
 * The qualifiers fix a 360x720 dp screen at mdpi, so each picture is 360x720 pixels.
 */
package com.prirelia

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.AppConfig
import unnamed.AppConfigRepository
import unnamed.FirstEntryMode
import unnamed.OnboardingType
import unnamed.PasscodePrompt
import unnamed.PaywallPlacement
import unnamed.PaywallPosition
import unnamed.PromptTiming
import java.io.File
import kotlin.system.exitProcess

/**
 * The app's start: launches MainActivity under Robolectric, prints the screen and writes it as a PNG,
 * then does each action given and prints the screen after it. Actions, separated by ';':
 * `click:TEXT` (a node by its text or description), `type:TEXT` (into the first field) or
 * `type:LABEL=TEXT`, `back`, and `restart` (MainActivity started again in the same install) or
 * `restart:KEY=VALUE` (with that intent extra, as a shortcut starts it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
class Start {
    @Test
    fun run() {
        StoreCatalog.install()
        // Served before MainActivity is built; an empty property leaves Koin untouched.
        serveConfig(System.getProperty("start.config").orEmpty())
        var screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // Later pictures take their names from this one.
        val png = System.getProperty("start.png") ?: "screen.png"
        // "click:Skip to home; back" gives ["click:Skip to home", "back"]; blank entries from
        // doubled or trailing separators are dropped.
        val actions = System.getProperty("start.actions").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        screen.idle()
        show(screen, png, 0, "start")
        actions.forEachIndexed { index, action ->
            when {
                action == "back" -> screen.back()
                action.startsWith("restart") -> {
                    val intent = Intent(screen.activity, MainActivity::class.java)
                    // For plain "restart", substringAfter returns "", which splits into one
                    // element, so no extra is added; "restart:KEY=VALUE" adds a string extra, and
                    // a spec without '=' is ignored.
                    action.substringAfter("restart:", "").split('=', limit = 2).takeIf { it.size == 2 }?.let { intent.putExtra(it[0], it[1]) }
                    screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()).also { it.idle() }
                }
                // Prefixes are tested after "back" and "restart"; any other action fails the run
                // with its text in the message.
                action.startsWith("click:") -> screen.click(action.removePrefix("click:"))
                action.startsWith("type:") -> screen.type(action.removePrefix("type:"))
                else -> error("unknown action '$action'")
            }
            // Numbered from 1, because step 0 is the start screen.
            show(screen, png, index + 1, action)
        }
        stopKoin()
    }

    /**
     * The configuration server's part: the values given (`obType=EMOTIONAL,firstEntryMode=BLANK,
     * paywall=AFTER_FIRST_ENTRY,trial=true,timingSettings=AFTER_ONBOARDING`) are the config the app's
     * AppConfigRepository serves; the values not given are the built-in ones.
     */
    private fun serveConfig(spec: String) {
        // " obType=EMOTIONAL,trial=true" gives {obType=EMOTIONAL, trial=true}; pieces without '='
        // are dropped, whitespace is trimmed, and a repeated key keeps its last value.
        val values = spec.split(',').filter { '=' in it }.associate { it.substringBefore('=').trim() to it.substringAfter('=').trim() }
        if (values.isEmpty()) return
        val builtIn = AppConfig()
        // valueOf throws for an unknown enum name, which fails the run; toBoolean reads anything
        // but "true" (in any case) as false.
        val config = AppConfig(
            obType = values["obType"]?.let(OnboardingType::valueOf) ?: builtIn.obType,
            paywall = PaywallPlacement(
                values["paywall"]?.let(PaywallPosition::valueOf) ?: builtIn.paywall.position,
                values["trial"]?.toBoolean() ?: builtIn.paywall.useFreeTrial,
            ),
            timingSettings = values["timingSettings"]?.let { PasscodePrompt(PromptTiming.valueOf(it)) } ?: builtIn.timingSettings,
            firstEntryMode = values["firstEntryMode"]?.let(FirstEntryMode::valueOf) ?: builtIn.firstEntryMode,
        )
        // Loaded into the running Koin context before MainActivity is built, so the activity
        // resolves this repository.
        loadKoinModules(module { single { AppConfigRepository(config) } })
    }

    private fun show(screen: ScreenDriver, png: String, step: Int, title: String) {
        println("== screen after $step: $title")
        // The picture shows the latest dialog while it is showing, and otherwise the activity; the
        // printed tree comes from screen.root(), which finds the top Compose window on its own.
        val shown = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: screen.activity.window.decorView
        fun print(node: SemanticsNode, depth: Int) {
            // A field labelled "Title" holding "abc" prints "- Title [editable: 'abc']". Nodes
            // with no label and no mark are not printed, but their children still are, one level
            // deeper.
            val marks = listOfNotNull(
                "clickable".takeIf { SemanticsActions.OnClick in node.config },
                "editable: '${node.config.getOrNull(SemanticsProperties.EditableText)}'".takeIf { SemanticsActions.SetText in node.config },
            )
            val text = screen.label(node)
            if (text.isNotEmpty() || marks.isNotEmpty()) println("  ".repeat(depth) + "- " + text + marks.joinToString("") { " [$it]" })
            node.children.forEach { print(it, depth + 1) }
        }
        print(screen.root(), 0)
        val bitmap = Bitmap.createBitmap(shown.width, shown.height, Bitmap.Config.ARGB_8888)
        shown.draw(Canvas(bitmap))
        // Step 0 writes png as given; step 2 with "screen.png" writes "screen-2.png".
        val file = File(if (step == 0) png else png.replace(".png", "-$step.png"))
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (picture: $file)")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("start.actions", args.joinToString(";"))
            // Without a listener JUnitCore prints nothing, so failure traces are printed here and
            // the exit code gives the result.
            val result = JUnitCore().run(Request.method(Start::class.java, "run"))
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
