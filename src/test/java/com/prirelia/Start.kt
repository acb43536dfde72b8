package com.prirelia

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The app's start: launches MainActivity under Robolectric, prints the screen and writes it as a PNG,
 * then does each action given and prints the screen after it. Actions, separated by ';':
 * `click:TEXT` (a node by its text or description), `type:TEXT` (into the first field) or
 * `type:LABEL=TEXT`, and `back`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-mdpi")
class Start {
    @Test
    fun run() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val png = System.getProperty("start.png") ?: "screen.png"
        val actions = System.getProperty("start.actions").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        idle()
        show(activity.window.decorView, png, 0, "start")
        actions.forEachIndexed { index, action ->
            val root = semanticsRoot(activity.window.decorView)
            when {
                action == "back" -> activity.onBackPressedDispatcher.onBackPressed()
                action.startsWith("click:") -> click(root, action.removePrefix("click:"))
                action.startsWith("type:") -> type(root, action.removePrefix("type:"))
                else -> error("unknown action '$action'")
            }
            idle()
            show(activity.window.decorView, png, index + 1, action)
        }
        stopKoin()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun semanticsRoot(view: View): SemanticsNode {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(view)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun label(node: SemanticsNode) = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).joinToString(" ")

    private fun click(root: SemanticsNode, target: String) {
        var node: SemanticsNode? = all(root).firstOrNull { label(it) == target } ?: all(root).firstOrNull { target in label(it) }
            ?: error("no node '$target'")
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: error("'$target' is not clickable")
    }

    private fun type(root: SemanticsNode, spec: String) {
        val fields = all(root).filter { SemanticsActions.SetText in it.config }
        val (field, text) = if ('=' in spec) {
            val (name, text) = spec.split('=', limit = 2)
            fields.first { name in label(it) || name in it.config.getOrNull(SemanticsProperties.EditableText).toString() } to text
        } else fields.first() to spec
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
    }

    private fun show(decor: View, png: String, step: Int, title: String) {
        println("== screen after $step: $title")
        fun print(node: SemanticsNode, depth: Int) {
            val marks = listOfNotNull(
                "clickable".takeIf { SemanticsActions.OnClick in node.config },
                "editable: '${node.config.getOrNull(SemanticsProperties.EditableText)}'".takeIf { SemanticsActions.SetText in node.config },
            )
            val text = label(node)
            if (text.isNotEmpty() || marks.isNotEmpty()) println("  ".repeat(depth) + "- " + text + marks.joinToString("") { " [$it]" })
            node.children.forEach { print(it, depth + 1) }
        }
        print(semanticsRoot(decor), 0)
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val file = File(if (step == 0) png else png.replace(".png", "-$step.png"))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (picture: $file)")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("start.actions", args.joinToString(";"))
            val result = JUnitCore().run(Request.method(Start::class.java, "run"))
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
