package unnamed

import android.content.Context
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
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@RunWith(RobolectricTestRunner::class)
class LibraryFilesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theMigrationAddsStopReasonWithItsDefaultToExistingWorkSpecs() {
        val connection = AndroidSQLiteDriver().open(File(context.cacheDir, "work.db").path)
        connection.execSQL("CREATE TABLE `WorkSpec` (`id` TEXT NOT NULL PRIMARY KEY)")
        connection.execSQL("INSERT INTO `WorkSpec` VALUES ('a')")
        val migration = WorkSpecStopReasonMigration()
        assertEquals(18 to 19, migration.startVersion to migration.endVersion)
        migration.migrate(connection)
        connection.prepare("SELECT `stop_reason` FROM `WorkSpec`").use {
            assertTrue(it.step())
            assertEquals(-256L, it.getLong(0))
        }
        assertThrows(Exception::class.java) { connection.execSQL("INSERT INTO `WorkSpec` VALUES ('b', NULL)") }
        connection.close()
    }

    @Test
    fun domainDescriptionItemsCompareByTheirThreeStrings() {
        val item = DomainDescriptionItem("com.apple.iTunes", "iTunSMPB", "0 1")
        assertEquals("----", (item as Id3Frame).id)
        assertEquals(DomainDescriptionItem("com.apple.iTunes", "iTunSMPB", "0 1"), item)
        assertEquals(DomainDescriptionItem("com.apple.iTunes", "iTunSMPB", "0 1").hashCode(), item.hashCode())
        assertNotEquals(DomainDescriptionItem("com.apple.iTunes", "iTunSMPB", "0 2"), item)
        assertNotEquals(DomainDescriptionItem("com.apple.iTunes", "iTunNORM", "0 1"), item)
        assertEquals(506447, DomainDescriptionItem(null, null, null).hashCode())
        assertEquals("----: domain=com.apple.iTunes, description=iTunSMPB", item.toString())
    }

    @Test
    fun menuItemsAreWrappedOnceAndRemovedByGroupAndById() {
        val menu = object : MenuWrapperBase(context) {}
        // three of the first four in group 1, so two of them sit side by side in the map
        val items = listOf(1 to 10, 1 to 11, 1 to 13, 2 to 12, 2 to 12).map { (group, id) -> ActionMenuItem(context, group, id, 0, 0, "$id") }
        val wrapper = menu.wrapMenuItem(items[0])
        assertTrue(wrapper is MenuItemWrapperICS)
        assertEquals(10, wrapper.itemId)
        assertSame(wrapper, menu.wrapMenuItem(items[0]))
        items.subList(1, 4).forEach { menu.wrapMenuItem(it) }

        menu.removeGroup(1)
        assertEquals(1, menu.itemWrappers.size())
        assertNotSame(wrapper, menu.wrapMenuItem(items[0]))
        menu.wrapMenuItem(items[4])
        menu.removeItem(12)
        assertEquals(2, menu.itemWrappers.size())
        menu.clearWrappers()
        assertEquals(0, menu.itemWrappers.size())
    }

    @Test
    fun delegatingScopeForwardsEveryCallToItsDelegate() {
        val calls = mutableListOf<String>()
        val coroutineContext = su3(EmptyCoroutineContext)
        val incoming = uhe(Channel())
        val outgoing = grf(Channel())
        val delegate = object : k95 {
            var size = 0L
            override fun L0(value: Long) { size = value }
            override fun T0() = size
            override fun P1(frame: z98, continuation: hr3<Unit>): Any {
                calls += (frame.frame as Frame.Text).readText()
                return COROUTINE_SUSPENDED
            }
            override fun f(continuation: hr3<Unit>): Any = Unit.also { calls += "flush" }
            override fun g2(list: List<*>?) { calls += "start $list" }
            override fun getCoroutineContext() = coroutineContext
            override fun h() = incoming
            override fun j0() = outgoing
        }
        val call = object : v59 { override val call get() = error("not read") }
        val continuation = object : hr3<Unit> {
            override val context = EmptyCoroutineContext
            override fun resumeWith(result: Result<Unit>) = Unit
        }
        val scope = DelegatingScope(call, delegate)

        scope.L0(4096)
        assertEquals(4096L, scope.T0())
        assertSame(COROUTINE_SUSPENDED, scope.P1(z98(Frame.Text("hello")), continuation))
        assertSame(Unit, scope.f(continuation))
        scope.g2(emptyList<Any>())
        assertThrows(NullPointerException::class.java) { scope.g2(null) }
        assertEquals(listOf("hello", "flush", "start []"), calls)
        assertSame(coroutineContext, scope.getCoroutineContext())
        assertSame(incoming, scope.h())
        assertSame(outgoing, scope.j0())
        assertThrows(NullPointerException::class.java) { DelegatingScope(null, delegate) }
        assertThrows(NullPointerException::class.java) { DelegatingScope(call, null) }
    }

    @Test
    fun dragCallbacksReportEachEventsStateAndRunTheirHooks() {
        val states = mutableListOf<NavigationEventTransitionState>()
        val hooks = mutableListOf<String>()
        val handler = DragCallbacks(DragHost()) { states += it }
        handler.setOnConfirm { hooks += "confirm"; VoidResult }
        handler.setOnCancel { hooks += "cancel"; VoidResult }
        handler.isBackEnabled = true
        val input = DirectNavigationEventInput()
        NavigationEventDispatcher().apply { addHandler(handler, NavigationEventDispatcher.PRIORITY_DEFAULT); addInput(input) }

        input.backStarted(NavigationEvent(NavigationEvent.EDGE_LEFT, 0.1f))
        input.backProgressed(NavigationEvent(NavigationEvent.EDGE_LEFT, 0.5f))
        input.backCompleted()
        input.backStarted(NavigationEvent(NavigationEvent.EDGE_LEFT, 0.2f))
        input.backCancelled()

        assertEquals(listOf("confirm", "cancel"), hooks)
        assertEquals(5, states.size)
        assertEquals(0.5f, (states[1] as NavigationEventTransitionState.InProgress).latestEvent.progress)
        assertTrue(states[2] is NavigationEventTransitionState.Idle)
    }

    @Test
    fun cornerSizesGiveTheirPixelSizeForAShapeSizeAndDensity() {
        val size = Size(100f, 40f)
        val density = Density(2f)
        assertEquals(0f, CornerSizes.ZeroCornerSize.toPx(size, density))
        assertEquals(20f, CornerSizes.percentCornerSize(50).toPx(size, density))
        assertEquals(16f, CornerSizes.dpCornerSize(8f).toPx(size, density))
        assertThrows(IllegalArgumentException::class.java) { CornerSizes.percentCornerSize(101) }
    }
}
