/*
 * Checks a bridge that lets code passing raw values and untyped lambdas reach Compose: raw
 * text-unit longs must match Compose's own, and stored premium composables must render once
 * adapted into Compose slots. The second test puts them into a plain ComponentActivity and reads
 * what they draw through ScreenDriver.
 */
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.prirelia.ScreenDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JavaUiBridgeTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    /** A value class's raw value, as compiled code passes it. */
    private fun raw(value: Any): Long = value.javaClass.getMethod("unbox-impl").invoke(value) as Long

    @Test
    fun rawTextUnitsMatchTheLibrarys() {
        // The raw values made here must equal the ones the library packs, and textUnitOf must
        // unpack a raw value back to 2.em.
        assertEquals(raw(1.5.sp), prj.g(1.5))
        assertEquals(raw(12.sp), TextUnits.sp(12))
        assertEquals(2.em, textUnitOf(raw(2.em)))
    }

    @Test
    fun thePremiumPiecesDrawThroughTheBridge() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // Each stored lambda is adapted to the slot it fills: a RowScope content for the
                // buttons and a plain composable for the rest.
                TextButton({}, content = DaynotePremiumScreenDialogComposables.rowText159Lambda.asRowContent())
                DaynotePremiumScreenDialogComposables.text199Lambda.asComposable()()
                TextButton({}, content = DayNotePremiumSingletons.primaryActionLabel.uncheckedCast<@androidx.compose.runtime.Composable RowScope.() -> Unit>())
                DayNotePremiumComposables.planSelector.asComposable()()
            }
        }
        val screen = ScreenDriver(activity).also { it.idle() }
        // The first six texts, in the order the column lays out its four children.
        assertEquals(
            listOf("OK", "No purchases were found to restore.", "Continue", "Premium", "Ends in 1:23:45", "Selected: Annual"),
            screen.texts().take(6),
        )
    }
}
