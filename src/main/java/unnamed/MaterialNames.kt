// Material3 and Compose UI under the short names that the Java and graph files use: s44 is
// isSystemInDarkTheme, ggb MaterialTheme, pe2 ColorScheme, ve2 light/darkColorScheme, ce2 and
// ColorConverter the Color(long) conversion. Each helper takes the compiler's calling convention
// (arguments, composer, changed, default mask), applies the mask and runs the real composable.
package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * Lets Java ask for the system's dark-theme setting from inside a composition.
 */
object s44 {
    /**
     * Runs isSystemInDarkTheme through the given composer and returns its answer.
     */
    @JvmStatic
    fun a(composer: ze3, changed: Int): Boolean = composer.composed(changed) { isSystemInDarkTheme() }
}

/**
 * Wraps MaterialTheme so that Java callers can choose which arguments fall back to the enclosing
 * theme.
 */
object ggb {
    /**
     * default is a bit mask: bit 0 (1) is colorScheme, bit 1 (2) shapes and bit 2 (4) typography.
     * For example, default = 5 takes colours and type from the enclosing theme and uses the given
     * shapes.
     */
    @JvmStatic
    fun g(colorScheme: pe2?, shapes: Any?, typography: Typography?, content: bd8, composer: ze3, changed: Int, default: Int) =
        composer.composed {
            // The fallbacks are read inside composed, so they come from the theme around this
            // call. A clear bit needs its argument non-null, and for shapes it must be a Shapes.
            MaterialTheme(
                colorScheme = if (default and 1 != 0) MaterialTheme.colorScheme else colorScheme!!.scheme,
                shapes = if (default and 2 != 0) MaterialTheme.shapes else shapes as Shapes,
                typography = if (default and 4 != 0) MaterialTheme.typography else typography!!,
                content = content.asComposable(),
            )
        }
}

/**
 * Being a data class, two pe2 values are equal when their ColorSchemes are equal.
 */
data class pe2(val scheme: ColorScheme) {
    /** primary and onPrimary, raw. */
    fun W() = scheme.primary.raw
    fun G() = scheme.onPrimary.raw
}

/** The colour roles in light/darkColorScheme's parameter order; mask bit i defaults role i. */
object ve2 {
    /**
     * Builds a light scheme over lightColorScheme's values. It hands scheme mask0 and the 36 roles
     * from primary to surfaceDim, in that order.
     */
    @JvmStatic
    fun l(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
        tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
        background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long,
        onSurfaceVariant: Long, surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long,
        error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long, outline: Long,
        outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceContainer: Long, surfaceContainerHigh: Long,
        surfaceContainerHighest: Long, surfaceContainerLow: Long, surfaceContainerLowest: Long, surfaceDim: Long,
        primaryFixed: Long, primaryFixedDim: Long, onPrimaryFixed: Long, onPrimaryFixedVariant: Long,
        secondaryFixed: Long, secondaryFixedDim: Long, onSecondaryFixed: Long, onSecondaryFixedVariant: Long,
        tertiaryFixed: Long, tertiaryFixedDim: Long, onTertiaryFixed: Long, onTertiaryFixedVariant: Long,
        mask0: Int, mask1: Int, marker: Any?,
    ) = scheme(
        lightColorScheme(), mask0, primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
        onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
        onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
        surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline,
        outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
        surfaceContainerLow, surfaceContainerLowest, surfaceDim,
    )

    /**
     * The dark counterpart of l: the same parameters over darkColorScheme's values.
     */
    @JvmStatic
    fun g(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
        tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
        background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long,
        onSurfaceVariant: Long, surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long,
        error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long, outline: Long,
        outlineVariant: Long, scrim: Long, surfaceBright: Long, surfaceContainer: Long, surfaceContainerHigh: Long,
        surfaceContainerHighest: Long, surfaceContainerLow: Long, surfaceContainerLowest: Long, surfaceDim: Long,
        primaryFixed: Long, primaryFixedDim: Long, onPrimaryFixed: Long, onPrimaryFixedVariant: Long,
        secondaryFixed: Long, secondaryFixedDim: Long, onSecondaryFixed: Long, onSecondaryFixedVariant: Long,
        tertiaryFixed: Long, tertiaryFixedDim: Long, onTertiaryFixed: Long, onTertiaryFixedVariant: Long,
        mask0: Int, mask1: Int, marker: Any?,
    ) = scheme(
        darkColorScheme(), mask0, primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
        onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
        onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
        surfaceTint, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline,
        outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
        surfaceContainerLow, surfaceContainerLowest, surfaceDim,
    )

    /**
     * The 36 roles this material3 has, each from its raw colour unless its mask bit asks for the default
     * (a defaulted surfaceTint follows primary, as in light/darkColorScheme).
     */
    internal fun scheme(base: ColorScheme, mask: Int, vararg raw: Long): pe2 {
        // Marks a role null when its bit is set; otherwise it reads the packed raw colour as a
        // Compose Color. For example, mask 0b11 makes c[0] and c[1] null.
        val c = List(raw.size) { i -> if (mask and (1 shl i) != 0) null else Color(raw[i].toULong()) }
        // Resolved first because surfaceTint also falls back to it: with primary given and tint
        // defaulted, the tint takes the given primary, not base.primary.
        val primary = c[0] ?: base.primary
        // copy keeps base's values for every role not listed here. Callers must pass all 36 raw
        // values, or the c[...] reads throw IndexOutOfBoundsException.
        return pe2(
            base.copy(
                primary = primary, onPrimary = c[1] ?: base.onPrimary,
                primaryContainer = c[2] ?: base.primaryContainer, onPrimaryContainer = c[3] ?: base.onPrimaryContainer,
                inversePrimary = c[4] ?: base.inversePrimary, secondary = c[5] ?: base.secondary,
                onSecondary = c[6] ?: base.onSecondary, secondaryContainer = c[7] ?: base.secondaryContainer,
                onSecondaryContainer = c[8] ?: base.onSecondaryContainer, tertiary = c[9] ?: base.tertiary,
                onTertiary = c[10] ?: base.onTertiary, tertiaryContainer = c[11] ?: base.tertiaryContainer,
                onTertiaryContainer = c[12] ?: base.onTertiaryContainer, background = c[13] ?: base.background,
                onBackground = c[14] ?: base.onBackground, surface = c[15] ?: base.surface,
                onSurface = c[16] ?: base.onSurface, surfaceVariant = c[17] ?: base.surfaceVariant,
                onSurfaceVariant = c[18] ?: base.onSurfaceVariant, surfaceTint = c[19] ?: primary,
                inverseSurface = c[20] ?: base.inverseSurface, inverseOnSurface = c[21] ?: base.inverseOnSurface,
                error = c[22] ?: base.error, onError = c[23] ?: base.onError,
                errorContainer = c[24] ?: base.errorContainer, onErrorContainer = c[25] ?: base.onErrorContainer,
                outline = c[26] ?: base.outline, outlineVariant = c[27] ?: base.outlineVariant,
                scrim = c[28] ?: base.scrim, surfaceBright = c[29] ?: base.surfaceBright,
                surfaceContainer = c[30] ?: base.surfaceContainer, surfaceContainerHigh = c[31] ?: base.surfaceContainerHigh,
                surfaceContainerHighest = c[32] ?: base.surfaceContainerHighest,
                surfaceContainerLow = c[33] ?: base.surfaceContainerLow,
                surfaceContainerLowest = c[34] ?: base.surfaceContainerLowest, surfaceDim = c[35] ?: base.surfaceDim,
            )
        )
    }
}

/** Color(argb): the packed Compose colour of a 32-bit ARGB value, as its raw long. */
object ColorConverter {
    /**
     * Uses Color(Long), which reads the ARGB value from the low 32 bits of the argument, and
     * returns the packed value with its bits unchanged in a Long.
     */
    @JvmStatic
    fun fromArgb(argb: Long): Long = Color(argb).value.toLong()

    /** The 32-bit ARGB value of a packed Compose colour. */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}

/**
 * The Java-side name for the two ways to make a packed colour.
 */
object ce2 {
    /**
     * The same as ColorConverter.fromArgb, for a 32-bit ARGB value carried in a Long.
     */
    @JvmStatic
    fun d(argb: Long): Long = ColorConverter.fromArgb(argb)

    /**
     * Takes the ARGB value as an Int; for the same 32 bits it gives the same packed value as d.
     */
    @JvmStatic
    fun b(argb: Int): Long = Color(argb).value.toLong()
}

/** A colour's raw long, as the compiled-form code passes colours. */
val Color.raw: Long get() = value.toLong()

// ColorSchemeChooser's own names: ty1 is what it returns, h2e a provider of one, cz1.g the check that
// picks the API provider (the platform has the API from Android 12, S).
open class ty1

/**
 * The value comes back untyped, so the caller casts it to what it expects.
 */
fun interface h2e {
    fun get(): Any?
}

/**
 * The instance in g holds no state, so everyone can share that one.
 */
class cz1 {
    /**
     * True on Android 12 (S) and later; the answer depends only on the device's SDK level.
     */
    fun a() = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S

    companion object {
        @JvmField
        val g = cz1()
    }
}
