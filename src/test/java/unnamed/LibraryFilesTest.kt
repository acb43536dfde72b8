/*
 * Checks, on Robolectric's Android framework, that a schema migration, metadata and menu helpers,
 * a forwarding scope, back-gesture callbacks, shape sizing, a WebView bridge and a serialized
 * stroke behave as their callers need. Each test builds its object directly and drives it only
 * through its public calls. It then asserts on returned values, on calls it recorded itself or on
 * what the framework shadows recorded. The tests share nothing but the application context, and
 * Koin is stopped after each one so that a context started during a test does not leak into the
 * next.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import android.webkit.WebView
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity
import kotlinx.serialization.SerializationException
import androidx.appcompat.view.menu.ActionMenuItem
import androidx.appcompat.view.menu.MenuItemWrapperICS
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.media3.extractor.metadata.id3.Id3Frame
import androidx.navigationevent.DirectNavigationEventInput
import androidx.navigationevent.NavigationEvent
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventTransitionState
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import androidx.test.core.app.ApplicationProvider
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Robolectric supplies working Android classes on the JVM, so the SQLite driver, WebView, menu
 * items and Bitmap used below run without a device.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryFilesTest {
    /**
     * Read once per test instance; its cacheDir holds the database file of the migration test.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        // Clears any global Koin context, so a test that starts one does not hand its definitions
        // to the next.
        stopKoin()
    }

    @Test
    fun theMigrationAddsStopReasonWithItsDefaultToExistingWorkSpecs() {
        val connection = AndroidSQLiteDriver().open(File(context.cacheDir, "work.db").path)
        // The table starts with only its id column and one row, 'a', so the query below shows what
        // the migration does to rows that existed before it ran.
        connection.execSQL("CREATE TABLE `WorkSpec` (`id` TEXT NOT NULL PRIMARY KEY)")
        connection.execSQL("INSERT INTO `WorkSpec` VALUES ('a')")
        val migration = WorkSpecStopReasonMigration()
        // The migration declares the step from 18 to 19; comparing the pair in one assertion
        // reports both numbers when either is wrong.
        assertEquals(18 to 19, migration.startVersion to migration.endVersion)
        migration.migrate(connection)
        connection.prepare("SELECT `stop_reason` FROM `WorkSpec`").use {
            assertTrue(it.step())
            // Row 'a' now reads -256 in the new column, so the column was added with that default
            // instead of leaving old rows NULL.
            assertEquals(-256L, it.getLong(0))
        }
        // A second row that gives stop_reason an explicit NULL must fail, which holds because the
        // new column is NOT NULL.
        assertThrows(Exception::class.java) { connection.execSQL("INSERT INTO `WorkSpec` VALUES ('b', NULL)") }
        connection.close()
    }

    @Test
    fun domainDescriptionItemsCompareByTheirThreeStrings() {
        val item = DomainDescriptionItem("com.apple.iTunes", "iTunSMPB", "0 1")
        // Seen as a media3 Id3Frame, this item reports the fixed id "----".
        assertEquals("----", (item as Id3Frame).id)
        // Equality and hashCode go by value: a separately built item with the same domain,
        // description and value is equal and hashes the same.
        assertEquals(DomainDescriptionItem("com.apple.iTunes", "iTunSMPB", "0 1"), item)
        assertEquals(DomainDescriptionItem("com.apple.iTunes", "iTunSMPB", "0 1").hashCode(), item.hashCode())
        // Changing only the value, here to "0 2", or only the description, in the next assertion,
        // is enough to make the items unequal.
        assertNotEquals(DomainDescriptionItem("com.apple.iTunes", "iTunSMPB", "0 2"), item)
        assertNotEquals(DomainDescriptionItem("com.apple.iTunes", "iTunNORM", "0 1"), item)
        // All three strings may be null; such an item still hashes, to the fixed value this
        // assertion pins.
        assertEquals(506447, DomainDescriptionItem(null, null, null).hashCode())
        // toString names the id, domain and description but leaves out the value.
        assertEquals("----: domain=com.apple.iTunes, description=iTunSMPB", item.toString())
    }

    @Test
    fun menuItemsAreWrappedOnceAndRemovedByGroupAndById() {
        // An empty anonymous subclass is enough, since every call tested here comes from
        // MenuWrapperBase itself.
        val menu = object : MenuWrapperBase(context) {}
        // three of the first four in group 1, so two of them sit side by side in the map
        val items = listOf(1 to 10, 1 to 11, 1 to 13, 2 to 12, 2 to 12).map { (group, id) -> ActionMenuItem(context, group, id, 0, 0, "$id") }
        // The first wrap of an item creates a MenuItemWrapperICS that reports the item's id, 10.
        val wrapper = menu.wrapMenuItem(items[0])
        assertTrue(wrapper is MenuItemWrapperICS)
        assertEquals(10, wrapper.itemId)
        // Wrapping the same item again returns the very same wrapper, so wrappers are cached per
        // item.
        assertSame(wrapper, menu.wrapMenuItem(items[0]))
        // Wraps ids 11 and 13 from group 1 and id 12 from group 2, leaving four cached wrappers.
        items.subList(1, 4).forEach { menu.wrapMenuItem(it) }

        // Removing group 1 must drop all three of its wrappers, including the two that sit next to
        // each other, so only the one for id 12 is left.
        menu.removeGroup(1)
        assertEquals(1, menu.itemWrappers.size())
        // The cached wrapper for item 10 went with its group, so wrapping the item now builds a
        // new one; the cache holds 10 and 12 again.
        assertNotSame(wrapper, menu.wrapMenuItem(items[0]))
        // items[4] is a second item with id 12 in group 2, a separate object from items[3], so it
        // gets its own wrapper and two wrappers now carry that id.
        menu.wrapMenuItem(items[4])
        // The size falling from three to 2 shows that removeItem takes out one wrapper for the id,
        // not every wrapper that has it.
        menu.removeItem(12)
        assertEquals(2, menu.itemWrappers.size())
        // clearWrappers empties the cache, whatever it still holds.
        menu.clearWrappers()
        assertEquals(0, menu.itemWrappers.size())
    }

    @Test
    fun delegatingScopeForwardsEveryCallToItsDelegate() {
        // Records each call that reaches the delegate, in order, so the test can show that nothing
        // is dropped or reordered.
        val calls = mutableListOf<String>()
        // These are fresh instances compared by identity below, so the scope must return the
        // delegate's own objects.
        val coroutineContext = su3(EmptyCoroutineContext)
        val incoming = uhe(Channel())
        val outgoing = grf(Channel())
        // The delegate keeps a settable Long for L0 and T0, and records each frame's text, each f
        // call and each g2 list.
        val delegate = object : k95 {
            var size = 0L
            override fun L0(value: Long) { size = value }
            override fun T0() = size
            override fun P1(frame: z98, continuation: hr3<Unit>): Any {
                calls += (frame.frame as Frame.Text).readText()
                // Returns the suspension marker without ever resuming, so the assertion on P1
                // shows that the scope hands this result straight back instead of waiting.
                return COROUTINE_SUSPENDED
            }
            // Completes at once with Unit, the non-suspending case.
            override fun f(continuation: hr3<Unit>): Any = Unit.also { calls += "flush" }
            override fun g2(list: List<*>?) { calls += "start $list" }
            override fun getCoroutineContext() = coroutineContext
            override fun h() = incoming
            override fun j0() = outgoing
        }
        // Reading call throws, so the test also proves that none of the forwarded calls touch it.
        val call = object : v59 { override val call get() = error("not read") }
        // A continuation that ignores any result; none of the calls here resume through it.
        val continuation = object : hr3<Unit> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Unit>) = Unit
        }
        val scope = DelegatingScope(call, delegate)

        // L0 stores 4096 in the delegate, and T0 reads it back through the scope.
        scope.L0(4096)
        assertEquals(4096L, scope.T0())
        assertSame(COROUTINE_SUSPENDED, scope.P1(z98(Frame.Text("hello")), continuation))
        assertSame(Unit, scope.f(continuation))
        scope.g2(emptyList<Any>())
        // A null list throws, and the recorded calls end with "start []", so the null never
        // reached the delegate, whose g2 would have accepted it.
        assertThrows(NullPointerException::class.java) { scope.g2(null) }
        assertEquals(listOf("hello", "flush", "start []"), calls)
        assertSame(coroutineContext, scope.getCoroutineContext())
        assertSame(incoming, scope.h())
        assertSame(outgoing, scope.j0())
        // Both constructor arguments are checked when the scope is built, not on first use.
        assertThrows(NullPointerException::class.java) { DelegatingScope(null, delegate) }
        assertThrows(NullPointerException::class.java) { DelegatingScope(call, null) }
    }

    @Test
    fun dragCallbacksReportEachEventsStateAndRunTheirHooks() {
        val states = mutableListOf<NavigationEventTransitionState>()
        val hooks = mutableListOf<String>()
        // The lambda receives the transition state reported for each back event, while the hooks
        // set next record which end each gesture reached.
        val handler = DragCallbacks(DragHost()) { states += it }
        handler.setOnConfirm { hooks += "confirm"; VoidResult }
        handler.setOnCancel { hooks += "cancel"; VoidResult }
        // Enabled so that the dispatcher hands back events to this handler.
        handler.isBackEnabled = true
        val input = DirectNavigationEventInput()
        // A direct input lets the test push back events by hand, in the order a gesture would send
        // them.
        NavigationEventDispatcher().apply { addHandler(handler, NavigationEventDispatcher.PRIORITY_DEFAULT); addInput(input) }

        // Two gestures follow: the first starts at 0.1, moves to 0.5 and completes; the second
        // starts at 0.2 and is cancelled, five events in all.
        input.backStarted(NavigationEvent(NavigationEvent.EDGE_LEFT, 0.1f))
        input.backProgressed(NavigationEvent(NavigationEvent.EDGE_LEFT, 0.5f))
        input.backCompleted()
        input.backStarted(NavigationEvent(NavigationEvent.EDGE_LEFT, 0.2f))
        input.backCancelled()

        // Completing runs only the confirm hook and cancelling runs only the cancel hook, each
        // once.
        assertEquals(listOf("confirm", "cancel"), hooks)
        // One state is reported per event.
        assertEquals(5, states.size)
        // The second state, for the progress event, carries 0.5 as its latest progress.
        assertEquals(0.5f, (states[1] as NavigationEventTransitionState.InProgress).latestEvent.progress)
        // Once the first gesture completes, the reported state is back to Idle.
        assertTrue(states[2] is NavigationEventTransitionState.Idle)
    }

    @Test
    fun cornerSizesGiveTheirPixelSizeForAShapeSizeAndDensity() {
        // A 100 by 40 shape at density 2 makes the results of both kinds of corner distinct.
        val size = Size(100f, 40f)
        val density = Density(2f)
        assertEquals(0f, CornerSizes.ZeroCornerSize.toPx(size, density))
        // The percentage is taken of the 40 side, the shorter one here: 50% gives 20, not the 50
        // that the 100 side would give.
        assertEquals(20f, CornerSizes.percentCornerSize(50).toPx(size, density))
        // Dp sizes scale by density alone: 8dp at density 2 gives 16 pixels, whatever the shape's
        // size.
        assertEquals(16f, CornerSizes.dpCornerSize(8f).toPx(size, density))
        // A percentage over 100 is refused when the size is created, before any conversion.
        assertThrows(IllegalArgumentException::class.java) { CornerSizes.percentCornerSize(101) }
    }

    @Test
    fun theWebViewBridgeTakesThePagesCallsAndDrivesItsWebView() {
        val logged = mutableListOf<String>()
        // Replaces Kermit's writers on the default logger with one that keeps each message, so the
        // bridge's log line can be read back.
        Logger.Default.mutableConfig.logWriterList = listOf(object : LogWriter() {
            override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
                logged += message
            }
        })
        val webView = WebView(context)
        // A listener with only a coroutine context; none of the calls below need more from it.
        val listener = object : WebViewListener { override val coroutineContext = EmptyCoroutineContext }
        // Building the bridge registers it on the WebView as "androidJsBridge", which the shadow
        // lookup below returns as the same type.
        val bridge = WebViewBridge(webView, listener, BridgeEvent())
        // Robolectric's WebView shadow records loads, scripts and interfaces instead of running
        // them.
        val page = shadowOf(webView)

        (page.getJavascriptInterface("androidJsBridge") as WebViewBridge).call("""{"callbackId":1,"methodName":"save","params":"{}"}""")
        // The JSON text is decoded into a JsCall and logged, and params stays the raw string "{}"
        // rather than being parsed further.
        assertEquals("call from JS: JsCall(callbackId=1, methodName=save, params={})", logged.last())
        // Text that is not JSON makes call throw a SerializationException rather than being
        // dropped.
        assertThrows(SerializationException::class.java) { bridge.call("save") }

        // The URL and headers reach WebView.loadUrl unchanged, as the shadow's records show.
        bridge.loadUrl2("https://example.com/a", mapOf("Accept" to "text/html"))
        assertEquals("https://example.com/a", page.lastLoadedUrl)
        assertEquals(mapOf("Accept" to "text/html"), page.lastAdditionalHttpHeaders)
        var result = ""
        bridge.evaluateJavascript2("document.title") { result = it as String }
        // evaluateJavascript2 sends the script with a "javascript:" prefix.
        assertEquals("javascript:document.title", page.lastEvaluatedJavascript)
        // The shadow never runs scripts, so the test fires the stored callback itself; the result
        // lambda then receives "Diary" unchanged.
        page.lastEvaluatedJavascriptCallback.onReceiveValue("Diary")
        assertEquals("Diary", result)
        // The offset is read from the WebView's current scroll position, here x 3 and y 40.
        webView.scrollTo(3, 40)
        assertEquals(ScrollOffset(3, 40), bridge.getScrollPosition())
        // saveState2 gives back a Bundle.
        assertTrue(bridge.saveState2() is android.os.Bundle)
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun theStrokeShapeIsDecodedWithItsSerializerCopiedAndDrawn() {
        // The generated serializer is reached through its INSTANCE and cast to the concrete type,
        // so the Json calls below are typed.
        val serializer = SurfaceStyle.GeneratedSerializer.INSTANCE as KSerializer<SurfaceStyle>
        // Only some fields are present; the others must come from the class's defaults.
        val text = """{"nm":"Stroke 1","lc":1,"w":{"a":0,"k":4.0},"d":[{"n":"d","v":{"a":0,"k":10}}],"c":{"a":0,"k":[1.0,0.0,0.0,1.0]}}"""
        val style = Json.decodeFromString(serializer, text)
        // Pins eight decoded properties in one assertion, so a mismatch shows all of them at once;
        // the name is the "nm" text.
        assertEquals(listOf<Any?>(null, "Stroke 1", false, 1.toByte(), 2.toByte(), 0f, Color(100f), Color(4f)),
            listOf(style.label, style.name, style.isHidden, style.horizontalAlign, style.verticalAlign, style.weight, style.startColor, style.endColor))
        // The default Json writes no property that is still at its default, so re-encoding to
        // exactly the input shows that the values, the key order and the number forms (4.0 and 10)
        // are all kept.
        assertEquals(text, Json.encodeToString(serializer, style))
        // An object with only "w" lacks a field the serializer requires, so decoding fails instead
        // of filling that field in.
        assertThrows(MissingFieldException::class.java) { Json.decodeFromString(serializer, """{"w":{"a":0,"k":4}}""") }

        // copy gives a style that encodes to the same text but is built from new objects: the end
        // colour and the first item are not shared with the original.
        val copy = style.copy() as SurfaceStyle
        assertEquals(text, Json.encodeToString(serializer, copy))
        assertNotSame(style.endColor, copy.endColor)
        assertNotSame(style.items[0], copy.items[0])

        // Draws with an identity 3 by 3 matrix, alpha 1 and a 10 by 10 size onto a 10 by 10
        // bitmap; unnamed.Size is spelled out because the Compose Size is also imported.
        style.draw(RenderCanvas(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888))), floatArrayOf(1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f), 1f, unnamed.Size(10f, 10f))
        // Drawing applies the decoded colour and width to the paint: the array [1,0,0,1] gives
        // opaque red, and "w" gives a stroke of 4.
        assertEquals(android.graphics.Color.RED, style.paint.color)
        assertEquals(4f, style.paint.strokeWidth)
    }
}
