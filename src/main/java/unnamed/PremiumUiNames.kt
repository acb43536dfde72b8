// The app's paywall names that the premium composables use: hy0 the subscription period,
// cw1 the campaign countdown, g64 the offers' load state (c loaded), ot4 the paywall screen's file
// (O0 its stateless content as the previews call it, f1 their sample plans); and the names
// DayNotePremiumSingletons gives the material3 Text (TextKt), sp (TextUnits) and a TextButton's
// content colour (ColorSchemeColors).
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

/** A subscription's period. */
enum class hy0 { WEEK, MONTH, ANNUAL, LIFE_TIME, THREE_MONTHS, SIX_MONTHS }

/** The campaign's time left: hours, minutes, seconds. */
data class cw1(val hours: Int, val minutes: Int, val seconds: Int)

/** The offers' load state; c is loaded, with its offers. */
sealed class g64 {
    /**
     * The loaded state. Its list is untyped, so a reader of it must check each element's type.
     */
    data class c(val data: List<*>) : g64()
}

/**
 * f1 gives the previews a two-plan sample list, and O0 draws such a list as one button per plan.
 */
object ot4 {
    /** The plans the previews show. */
    @JvmStatic
    fun f1(): List<hy0> = listOf(hy0.WEEK, hy0.ANNUAL)

    /**
     * The paywall's content as the previews call it: the plans (each selects its period), the selected
     * period, the countdown and the close action (the first callback). The preview's other callbacks and
     * flags are the paywall screen's own and are not drawn here.
     */
    @JvmStatic
    fun O0(
        onClose: Function0<*>, plans: List<*>, offers: g64, countdown: cw1, period: hy0, flag5: Boolean, flag6: Boolean,
        action7: Function0<*>, action8: Function0<*>, action9: Function0<*>, action10: Function0<*>, action11: Function0<*>,
        onSelect: nc8, flag13: Boolean, slot14: Any?, slot15: Any?, slot16: Any?, flag17: Boolean,
        composer: ze3, changed: Int, changed1: Int, default: Int,
    ) = composer.composed {
        // The column is titled Premium and holds, in order: the countdown line, the selected
        // period, one button per plan and Close.
        ScreenColumn("Premium") {
            // Hours are printed unpadded, while minutes and seconds are padded to two digits. For
            // example, cw1(1, 5, 9) shows "Ends in 1:05:09".
            Text("Ends in ${countdown.hours}:%02d:%02d".format(countdown.minutes, countdown.seconds))
            // The selected period is shown by its readableName. It changes only when the caller
            // passes a new period.
            Text("Selected: ${period.readableName}")
            // The plan buttons sit in one row, 8 dp apart.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // plans is a List<*>, so filterIsInstance keeps only the hy0 entries and drops
                // anything else without a button. With f1's list, WEEK and ANNUAL each get a
                // button that hands that period to onSelect.
                plans.filterIsInstance<hy0>().forEach { plan -> ActionButton(plan.readableName) { onSelect(plan) } }
            }
            // Close only runs onClose. The value the Function0 returns is dropped.
            ActionButton("Close") { onClose() }
        }
    }
}

/** material3's Text as DayNotePremiumSingletons calls it (the real one has a mangled name Java cannot call). */
object TextKt {
    /**
     * Every argument goes on to noj.h positionally and unchanged, except two. The style is
     * converted through crj (a null style stays null), and the Composer is wrapped in ze3. The
     * parameter order must therefore match noj.h's exactly.
     */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = noj.h(
        text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style?.let(::crj),
        ze3(composer), changed, changed1, default,
    )
}

/** sp, raw. */
object TextUnits {
    /**
     * The Int is widened to Float and handed to rawSp. Its Long result is the form that Text's
     * fontSize and lineHeight parameters take here.
     */
    @JvmStatic
    fun sp(value: Int): Long = rawSp(value.toFloat())
}

/** A TextButton's content colour in a colour scheme: its primary, raw. */
object ColorSchemeColors {
    /**
     * The scheme's primary colour is returned in raw Long form, matching the Long color parameter
     * of the Text above.
     */
    @JvmStatic
    fun getContentColor(scheme: ColorScheme): Long = scheme.primary.raw
}
