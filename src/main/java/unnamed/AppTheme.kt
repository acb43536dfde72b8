/*
 * Defines the app's colour themes as one enum. Each constant holds a light and a dark pe2, built
 * in one of three ways: from Material3's default schemes, from pe2 values passed in directly, or
 * by reading a palette class's static colour fields by reflection while the enum is initialised.
 * paletteScheme reads one half of a palette in the palette's role order and reorders it into the
 * order light/darkColorScheme uses before handing it to ve2.scheme. AppTheme.apply picks light or
 * dark and runs MaterialTheme with the shared AppTypography, and the XxxTheme objects give each
 * constant a static entry point in the compiled calling convention. be2 exposes the default
 * schemes' colours role by role, and ThemeStyleLocal carries the current ThemeStyle through
 * composition.
 */
package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Only PASTEL_BLOSSOM and PASTEL_DAWN are PASTEL; ThemeStyleLocal falls back to MODERN when
 * nothing is provided.
 */
enum class ThemeStyle { MODERN, PASTEL }

/**
 * The colour themes the user chooses from, each with its light and dark scheme. A theme whose colours
 * are not in the source uses Material3's default schemes.
 */
enum class AppTheme(val style: ThemeStyle, val lightColors: pe2, val darkColors: pe2) {
    /**
     * A constant given only a style goes through the one-argument constructor, so both its schemes
     * are Material3's defaults.
     */
    VIVID_HARMONY(ThemeStyle.MODERN),
    LEMON_MERINGUE(ThemeStyle.MODERN),
    /**
     * Slots are named from 1 upward: light slot 0 reads field color1, light slot 34 reads color35,
     * and dark slot 105 reads color106.
     */
    SERENE_DEPTH(ThemeStyle.MODERN, ColorPalette::class.java, { "color${it + 1}" }),
    MOONLIT_MEADOW(ThemeStyle.MODERN),
    /**
     * Fields are named role plus Light or Dark through roleName, for example slot 0 reads
     * primaryLight and slot 105 reads primaryDark.
     */
    GOLDEN_MELODY(ThemeStyle.MODERN, ColorPalette2::class.java, ::roleName),
    TRANQUIL_WATERS(ThemeStyle.MODERN),
    CRIMSON_SKY(ThemeStyle.MODERN),
    CITY_SKY_LINE(ThemeStyle.MODERN),
    /**
     * Slots cycle through colorLowerA–Z and then colorUpperA–Z every 52, with a numeric suffix
     * from the third cycle on. For example, slot 0 is colorLowerA, slot 27 is colorUpperB (27 % 52
     * ≥ 26, 'A' + 1, no suffix), and slot 105 is colorLowerB1 (105 % 52 = 1, 'A' + 105 % 26 = 'B',
     * 105 / 52 − 1 = 1).
     */
    FLORAL_DREAM(ThemeStyle.MODERN, ColorPalette3::class.java, {
        "color" + (if (it % 52 < 26) "Lower" else "Upper") + ('A' + it % 26) + (if (it < 52) "" else "${it / 52 - 1}")
    }),
    WILLOW_WEEP(ThemeStyle.MODERN),
    NIGHT_JOURNEY(ThemeStyle.MODERN),
    SUNRISE_SERENITY(ThemeStyle.MODERN),
    EMERALD_LAKE(ThemeStyle.MODERN, MaterialColorPalette::class.java, ::roleName),
    /**
     * PASTEL_BLOSSOM calls the primary constructor with ready pe2 values, so neither the default
     * schemes nor reflection is involved.
     */
    PASTEL_BLOSSOM(ThemeStyle.PASTEL, PastelBlossomThemeKt.getLightColors(), PastelBlossomThemeKt.getDarkColors()),
    PASTEL_DAWN(ThemeStyle.PASTEL);

    /**
     * Each constant using this constructor builds its own pe2 pair from fresh default light and
     * dark schemes.
     */
    constructor(style: ThemeStyle) : this(style, pe2(lightColorScheme()), pe2(darkColorScheme()))

    /** A theme whose colours are a palette file's fields: slot i by name(i), light 0-34, dark 105-139. */
    constructor(style: ThemeStyle, palette: Class<*>, name: (Int) -> String) :
        this(style, paletteScheme(palette, name, dark = false), paletteScheme(palette, name, dark = true))

    /**
     * id is the declaration index, so inserting or reordering constants shifts the id of every
     * constant after the change.
     */
    val id: Int get() = ordinal

    /** This theme's MaterialTheme, in the calling convention of a compiled-form `XxxTheme(darkTheme, content)`. */
    internal fun apply(darkTheme: Boolean, content: bd8, composer: ze3, default: Int) = composer.composed {
        // Bit 0 of default set means darkTheme was not passed, so the system setting decides: with
        // default = 1 the darkTheme argument is ignored, and with default = 0 it is used as given.
        val dark = if (default and 1 != 0) isSystemInDarkTheme() else darkTheme
        // The chosen pe2's scheme and the one shared Typography go to MaterialTheme, and content
        // is converted to a real composable by asComposable.
        MaterialTheme(
            colorScheme = (if (dark) darkColors else lightColors).scheme,
            typography = AppTypography.typography,
            content = content.asComposable(),
        )
    }
}

/** The Theme Builder role order of the palette files. */
private val paletteRoles = ("primary onPrimary primaryContainer onPrimaryContainer secondary onSecondary " +
    "secondaryContainer onSecondaryContainer tertiary onTertiary tertiaryContainer onTertiaryContainer error onError " +
    "errorContainer onErrorContainer background onBackground surface onSurface surfaceVariant onSurfaceVariant " +
    "outline outlineVariant scrim inverseSurface inverseOnSurface inversePrimary surfaceDim surfaceBright " +
    "surfaceContainerLowest surfaceContainerLow surfaceContainer surfaceContainerHigh surfaceContainerHighest").split(' ')

/**
 * slot % 35 picks the palette role and slot < 105 picks the suffix, so slot 3 gives
 * onPrimaryContainerLight and slot 108 gives onPrimaryContainerDark.
 */
private fun roleName(slot: Int) = paletteRoles[slot % 35] + if (slot < 105) "Light" else "Dark"

/** light/darkColorScheme's role order. */
private val schemeRoles = ("primary onPrimary primaryContainer onPrimaryContainer inversePrimary secondary onSecondary " +
    "secondaryContainer onSecondaryContainer tertiary onTertiary tertiaryContainer onTertiaryContainer background " +
    "onBackground surface onSurface surfaceVariant onSurfaceVariant surfaceTint inverseSurface inverseOnSurface error " +
    "onError errorContainer onErrorContainer outline outlineVariant scrim surfaceBright surfaceContainer " +
    "surfaceContainerHigh surfaceContainerHighest surfaceContainerLow surfaceContainerLowest surfaceDim").split(' ')

/** A palette file's standard light (slots 0-34) or dark (105-139) scheme; surfaceTint follows primary. */
private fun paletteScheme(palette: Class<*>, name: (Int) -> String, dark: Boolean): pe2 {
    // Light colours occupy slots 0–34 and dark colours slots 105–139, so the offset is the only
    // difference between the two halves.
    val first = if (dark) 105 else 0
    // Field i of the palette's role order is read as a static long. If a name is missing, getField
    // throws NoSuchFieldException; because this runs while the enum constants are built, the whole
    // AppTheme class then fails to initialise.
    val byRole = paletteRoles.withIndex().associate { (i, role) -> role to palette.getField(name(first + i)).getLong(null) }
    // All 35 palette roles appear in schemeRoles, so every entry except surfaceTint (absent from
    // the palettes, filled with 0L) carries a real colour; raw has 36 entries in
    // light/darkColorScheme's order.
    val raw = schemeRoles.map { byRole[it] ?: 0L }.toLongArray()
    // The mask has only surfaceTint's bit set: surfaceTint is at index 19 of schemeRoles, so the
    // mask is 1 shl 19 = 524288.
    return ve2.scheme(if (dark) darkColorScheme() else lightColorScheme(), 1 shl schemeRoles.indexOf("surfaceTint"), *raw)
}

object ThemeStyleLocal {
    @JvmStatic
    val LocalThemeStyle = ProvidableLocal(staticCompositionLocalOf { ThemeStyle.MODERN })
}

/** The app's typography: Material3's type scale. */
object AppTypography {
    /**
     * One Typography instance is created with the object and shared by every theme, and also
     * returned by kkk.b.
     */
    val typography = Typography()

    /**
     * The composer and changed arguments are ignored; the same instance comes back on every call.
     */
    @JvmStatic
    fun typography(composer: ze3, changed: Int) = typography
}

/** The Pastel Blossom theme's typography: the app's. */
object kkk {
    /**
     * Returns the shared app typography, so Pastel Blossom's text styles change with
     * AppTypography's.
     */
    @JvmStatic
    fun b(composer: ze3, changed: Int) = AppTypography.typography
}

// The theme wrappers that ThemeManager picks from, each its AppTheme's MaterialTheme.
object VividHarmonyTheme {
    /**
     * changed is not used; default is passed on, so bit 0 still switches the theme to the system
     * dark setting.
     */
    @JvmStatic fun apply(darkTheme: Boolean, content: bd8, composer: ze3, changed: Int, default: Int) = AppTheme.VIVID_HARMONY.apply(darkTheme, content, composer, default)
}

object LemonMeringueTheme {
    @JvmStatic fun apply(darkTheme: Boolean, content: bd8, composer: ze3, changed: Int, default: Int) = AppTheme.LEMON_MERINGUE.apply(darkTheme, content, composer, default)
}

object SereneDepthTheme {
    @JvmStatic fun apply(darkTheme: Boolean, content: bd8, composer: ze3, changed: Int, default: Int) = AppTheme.SERENE_DEPTH.apply(darkTheme, content, composer, default)
}

object MoonlitMeadowTheme {
    @JvmStatic fun apply(darkTheme: Boolean, content: bd8, composer: ze3, changed: Int, default: Int) = AppTheme.MOONLIT_MEADOW.apply(darkTheme, content, composer, default)
}

object GoldenMelodyTheme {
    @JvmStatic fun apply(darkTheme: Boolean, content: bd8, composer: ze3, changed: Int, default: Int) = AppTheme.GOLDEN_MELODY.apply(darkTheme, content, composer, default)
}

object TranquilWatersTheme {
    @JvmStatic fun apply(darkTheme: Boolean, content: bd8, composer: ze3, changed: Int, default: Int) = AppTheme.TRANQUIL_WATERS.apply(darkTheme, content, composer, default)
}

object CrimsonSkyTheme {
    @JvmStatic fun apply(darkTheme: Boolean, content: bd8, composer: ze3, changed: Int, default: Int) = AppTheme.CRIMSON_SKY.apply(darkTheme, content, composer, default)
}

object CitySkyLineTheme {
    @JvmStatic fun apply(darkTheme: Boolean, content: bd8, composer: ze3, changed: Int, default: Int) = AppTheme.CITY_SKY_LINE.apply(darkTheme, content, composer, default)
}

object FloralDreamTheme {
    @JvmStatic fun apply(darkTheme: Boolean, content: bd8, composer: ze3, changed: Int, default: Int) = AppTheme.FLORAL_DREAM.apply(darkTheme, content, composer, default)
}

object WillowWeepTheme {
    @JvmStatic fun apply(darkTheme: Boolean, content: bd8, composer: ze3, changed: Int, default: Int) = AppTheme.WILLOW_WEEP.apply(darkTheme, content, composer, default)
}

object NightJourneyTheme {
    @JvmStatic fun apply(darkTheme: Boolean, content: bd8, composer: ze3, changed: Int, default: Int) = AppTheme.NIGHT_JOURNEY.apply(darkTheme, content, composer, default)
}

object SunriseSerenityTheme {
    @JvmStatic fun apply(darkTheme: Boolean, content: bd8, composer: ze3, changed: Int, default: Int) = AppTheme.SUNRISE_SERENITY.apply(darkTheme, content, composer, default)
}

object EmeraldLakeTheme {
    @JvmStatic fun apply(darkTheme: Boolean, content: bd8, composer: ze3, changed: Int, default: Int) = AppTheme.EMERALD_LAKE.apply(darkTheme, content, composer, default)
}

/** Pastel Blossom's colours, light and dark by role. Its own values are not in the source: Material3's defaults stand in. */
object be2 {
    /**
     * Both default schemes are built once when be2 is first used, and every accessor reads from
     * these two instances.
     */
    private val light = lightColorScheme()
    private val dark = darkColorScheme()

    /**
     * Accessors mostly come in dark-then-light pairs per role, but not always: surfaceContainer's
     * dark value is Y and its light value is d0, and surface's dark value is i0 while its light
     * value is l0.
     */
    @JvmStatic fun a() = dark.background.raw
    @JvmStatic fun b() = light.background.raw
    @JvmStatic fun c() = dark.errorContainer.raw
    @JvmStatic fun d() = light.errorContainer.raw
    @JvmStatic fun e() = dark.error.raw
    @JvmStatic fun f() = light.error.raw
    @JvmStatic fun g() = dark.inverseOnSurface.raw
    @JvmStatic fun h() = light.inverseOnSurface.raw
    @JvmStatic fun i() = dark.inversePrimary.raw
    @JvmStatic fun j() = light.inversePrimary.raw
    @JvmStatic fun k() = dark.inverseSurface.raw
    @JvmStatic fun l() = light.inverseSurface.raw
    @JvmStatic fun m() = dark.onBackground.raw
    @JvmStatic fun n() = light.onBackground.raw
    @JvmStatic fun o() = dark.onErrorContainer.raw
    @JvmStatic fun p() = light.onErrorContainer.raw
    @JvmStatic fun q() = dark.onError.raw
    @JvmStatic fun r() = light.onError.raw
    @JvmStatic fun s() = dark.onPrimaryContainer.raw
    @JvmStatic fun t() = light.onPrimaryContainer.raw
    @JvmStatic fun u() = dark.onPrimary.raw
    @JvmStatic fun v() = light.onPrimary.raw
    @JvmStatic fun w() = dark.onSecondaryContainer.raw
    @JvmStatic fun x() = light.onSecondaryContainer.raw
    @JvmStatic fun y() = dark.onSecondary.raw
    @JvmStatic fun z() = light.onSecondary.raw
    @JvmStatic fun A() = dark.onSurface.raw
    @JvmStatic fun B() = light.onSurface.raw
    @JvmStatic fun C() = dark.onSurfaceVariant.raw
    @JvmStatic fun D() = light.onSurfaceVariant.raw
    @JvmStatic fun E() = dark.onTertiaryContainer.raw
    @JvmStatic fun F() = light.onTertiaryContainer.raw
    @JvmStatic fun G() = dark.onTertiary.raw
    @JvmStatic fun H() = light.onTertiary.raw
    @JvmStatic fun I() = dark.outline.raw
    @JvmStatic fun J() = light.outline.raw
    @JvmStatic fun K() = dark.outlineVariant.raw
    @JvmStatic fun L() = light.outlineVariant.raw
    @JvmStatic fun M() = dark.primaryContainer.raw
    @JvmStatic fun N() = light.primaryContainer.raw
    @JvmStatic fun O() = dark.primary.raw
    @JvmStatic fun P() = light.primary.raw
    @JvmStatic fun Q() = dark.scrim.raw
    @JvmStatic fun R() = light.scrim.raw
    @JvmStatic fun S() = dark.secondaryContainer.raw
    @JvmStatic fun T() = light.secondaryContainer.raw
    @JvmStatic fun U() = dark.secondary.raw
    @JvmStatic fun V() = light.secondary.raw
    @JvmStatic fun W() = dark.surfaceBright.raw
    @JvmStatic fun X() = light.surfaceBright.raw
    /**
     * Unlike the pairs around it, Y is followed by surfaceContainerHigh, not by surfaceContainer's
     * light value.
     */
    @JvmStatic fun Y() = dark.surfaceContainer.raw
    @JvmStatic fun Z() = dark.surfaceContainerHigh.raw
    @JvmStatic fun a0() = light.surfaceContainerHigh.raw
    @JvmStatic fun b0() = dark.surfaceContainerHighest.raw
    @JvmStatic fun c0() = light.surfaceContainerHighest.raw
    @JvmStatic fun d0() = light.surfaceContainer.raw
    @JvmStatic fun e0() = dark.surfaceContainerLow.raw
    @JvmStatic fun f0() = light.surfaceContainerLow.raw
    @JvmStatic fun g0() = dark.surfaceContainerLowest.raw
    @JvmStatic fun h0() = light.surfaceContainerLowest.raw
    @JvmStatic fun i0() = dark.surface.raw
    @JvmStatic fun j0() = dark.surfaceDim.raw
    @JvmStatic fun k0() = light.surfaceDim.raw
    @JvmStatic fun l0() = light.surface.raw
    @JvmStatic fun m0() = dark.surfaceVariant.raw
    @JvmStatic fun n0() = light.surfaceVariant.raw
    @JvmStatic fun o0() = dark.tertiaryContainer.raw
    @JvmStatic fun p0() = light.tertiaryContainer.raw
    @JvmStatic fun q0() = dark.tertiary.raw
    @JvmStatic fun r0() = light.tertiary.raw
}

// The navigation files name the theme enum NoteTheme and AccentColor (and ColorPalette, imported
// under that name), the entry editor AppColors: one enum.
typealias NoteTheme = AppTheme
typealias AppColors = AppTheme
typealias AccentColor = AppTheme
