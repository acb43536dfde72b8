/*
 * Holds a fixed table of color values for six schemes: light and dark, each in standard, medium
 * and high contrast, with the same 35 roles in every scheme. Each value is a long literal passed
 * once through ce2.d inside the static initializer and stored in a public static final field. No
 * field is computed from another, so roles that are meant to match stay equal only because the
 * same literal is repeated. Callers can read a field directly or through its static getter and get
 * the same stored value; there are no setters and no instance state, so the table cannot change
 * after class initialization.
 */
package unnamed;

/**
 * Material color scheme colors as ARGB-based color values, for the light and dark
 * themes in standard, medium and high contrast.
 */
public abstract class ColorPalette2 {
    /**
     * The fields come in six blocks of 35, one block per scheme, and every block lists the roles
     * in the same order: the four primary fields, then secondary, tertiary and error, then
     * background, surface, outline, scrim, the three inverse fields and the seven surface dim,
     * bright and container fields. The static initializer assigns them in the same sequence, so a
     * new role should be added at the matching position in all six blocks and in all six runs of
     * assignments.
     */
    public static final long primaryLight;
    public static final long onPrimaryLight;
    public static final long primaryContainerLight;
    public static final long onPrimaryContainerLight;
    public static final long secondaryLight;
    public static final long onSecondaryLight;
    public static final long secondaryContainerLight;
    public static final long onSecondaryContainerLight;
    public static final long tertiaryLight;
    public static final long onTertiaryLight;
    public static final long tertiaryContainerLight;
    public static final long onTertiaryContainerLight;
    /**
     * Each accent family has four fields: the base value, its on* partner, a container value and
     * the container's on* partner. Error uses the same four-field layout as primary, secondary and
     * tertiary, so code that walks the families can treat error like the other three.
     */
    public static final long errorLight;
    public static final long onErrorLight;
    public static final long errorContainerLight;
    public static final long onErrorContainerLight;
    /**
     * Background and surface are separate fields, yet the static initializer gives them the same
     * literal in all six schemes. A caller may use either one, but editing only one scheme's
     * surface literal would make the pair diverge for that scheme alone.
     */
    public static final long backgroundLight;
    public static final long onBackgroundLight;
    public static final long surfaceLight;
    public static final long onSurfaceLight;
    /**
     * surfaceVariant keeps one literal across all three contrast levels of a theme: 4293583567L in
     * the light blocks and 4283123257L in the dark blocks.
     */
    public static final long surfaceVariantLight;
    public static final long onSurfaceVariantLight;
    /**
     * outline and outlineVariant hold different literals in the standard and medium blocks, but in
     * both high contrast blocks they get the same literal, so there the two cannot be told apart
     * by value.
     */
    public static final long outlineLight;
    public static final long outlineVariantLight;
    /**
     * scrim is assigned 4278190080L in all six schemes, so the six scrim fields and their getters
     * return equal longs as long as those six literals stay the same.
     */
    public static final long scrimLight;
    /**
     * In the standard pair, the inverse primary values cross between themes: inversePrimaryLight
     * gets 4292724078L, which is the literal used for primaryDark, and inversePrimaryDark gets
     * 4285488398L, which is the literal used for primaryLight.
     */
    public static final long inverseSurfaceLight;
    public static final long inverseOnSurfaceLight;
    public static final long inversePrimaryLight;
    /**
     * These seven fields get identical literals in the light, light medium and light high contrast
     * blocks, and likewise across the three dark blocks. Contrast level therefore never changes
     * them; only the theme does.
     */
    public static final long surfaceDimLight;
    public static final long surfaceBrightLight;
    public static final long surfaceContainerLowestLight;
    public static final long surfaceContainerLowLight;
    public static final long surfaceContainerLight;
    public static final long surfaceContainerHighLight;
    public static final long surfaceContainerHighestLight;
    /**
     * Light medium contrast block. Compared with the standard light block, it changes accent
     * values, onSurfaceVariant, outline and outlineVariant. Background, surface, surfaceVariant,
     * onBackground, onSurface, scrim, the inverse fields and the seven surface dim, bright and
     * container fields repeat the standard light literals.
     */
    public static final long primaryLightMediumContrast;
    public static final long onPrimaryLightMediumContrast;
    public static final long primaryContainerLightMediumContrast;
    public static final long onPrimaryContainerLightMediumContrast;
    public static final long secondaryLightMediumContrast;
    public static final long onSecondaryLightMediumContrast;
    public static final long secondaryContainerLightMediumContrast;
    public static final long onSecondaryContainerLightMediumContrast;
    public static final long tertiaryLightMediumContrast;
    public static final long onTertiaryLightMediumContrast;
    public static final long tertiaryContainerLightMediumContrast;
    public static final long onTertiaryContainerLightMediumContrast;
    public static final long errorLightMediumContrast;
    public static final long onErrorLightMediumContrast;
    public static final long errorContainerLightMediumContrast;
    public static final long onErrorContainerLightMediumContrast;
    public static final long backgroundLightMediumContrast;
    public static final long onBackgroundLightMediumContrast;
    public static final long surfaceLightMediumContrast;
    public static final long onSurfaceLightMediumContrast;
    public static final long surfaceVariantLightMediumContrast;
    public static final long onSurfaceVariantLightMediumContrast;
    public static final long outlineLightMediumContrast;
    public static final long outlineVariantLightMediumContrast;
    public static final long scrimLightMediumContrast;
    public static final long inverseSurfaceLightMediumContrast;
    public static final long inverseOnSurfaceLightMediumContrast;
    public static final long inversePrimaryLightMediumContrast;
    public static final long surfaceDimLightMediumContrast;
    public static final long surfaceBrightLightMediumContrast;
    public static final long surfaceContainerLowestLightMediumContrast;
    public static final long surfaceContainerLowLightMediumContrast;
    public static final long surfaceContainerLightMediumContrast;
    public static final long surfaceContainerHighLightMediumContrast;
    public static final long surfaceContainerHighestLightMediumContrast;
    /**
     * Light high contrast block. It shares background, onBackground, surface and surfaceVariant
     * with the other light blocks. It gives onSurface the scrim literal and changes
     * inverseOnSurface and inversePrimary, which the light medium block left at the standard
     * values.
     */
    public static final long primaryLightHighContrast;
    public static final long onPrimaryLightHighContrast;
    public static final long primaryContainerLightHighContrast;
    public static final long onPrimaryContainerLightHighContrast;
    public static final long secondaryLightHighContrast;
    public static final long onSecondaryLightHighContrast;
    public static final long secondaryContainerLightHighContrast;
    public static final long onSecondaryContainerLightHighContrast;
    public static final long tertiaryLightHighContrast;
    public static final long onTertiaryLightHighContrast;
    public static final long tertiaryContainerLightHighContrast;
    public static final long onTertiaryContainerLightHighContrast;
    public static final long errorLightHighContrast;
    public static final long onErrorLightHighContrast;
    public static final long errorContainerLightHighContrast;
    public static final long onErrorContainerLightHighContrast;
    public static final long backgroundLightHighContrast;
    public static final long onBackgroundLightHighContrast;
    public static final long surfaceLightHighContrast;
    public static final long onSurfaceLightHighContrast;
    public static final long surfaceVariantLightHighContrast;
    public static final long onSurfaceVariantLightHighContrast;
    public static final long outlineLightHighContrast;
    public static final long outlineVariantLightHighContrast;
    public static final long scrimLightHighContrast;
    public static final long inverseSurfaceLightHighContrast;
    public static final long inverseOnSurfaceLightHighContrast;
    public static final long inversePrimaryLightHighContrast;
    public static final long surfaceDimLightHighContrast;
    public static final long surfaceBrightLightHighContrast;
    public static final long surfaceContainerLowestLightHighContrast;
    public static final long surfaceContainerLowLightHighContrast;
    public static final long surfaceContainerLightHighContrast;
    public static final long surfaceContainerHighLightHighContrast;
    public static final long surfaceContainerHighestLightHighContrast;
    /**
     * Standard dark block. Its four on-container fields repeat the light block's container
     * literals: onPrimaryContainerDark gets 4294697351L, the same as primaryContainerLight. The
     * secondary, tertiary and error pairs follow the same pattern, with 4293911228L, 4291226829L
     * and 4294957782L.
     */
    public static final long primaryDark;
    public static final long onPrimaryDark;
    public static final long primaryContainerDark;
    public static final long onPrimaryContainerDark;
    public static final long secondaryDark;
    public static final long onSecondaryDark;
    public static final long secondaryContainerDark;
    public static final long onSecondaryContainerDark;
    public static final long tertiaryDark;
    public static final long onTertiaryDark;
    public static final long tertiaryContainerDark;
    public static final long onTertiaryContainerDark;
    public static final long errorDark;
    public static final long onErrorDark;
    public static final long errorContainerDark;
    public static final long onErrorContainerDark;
    public static final long backgroundDark;
    public static final long onBackgroundDark;
    public static final long surfaceDark;
    public static final long onSurfaceDark;
    public static final long surfaceVariantDark;
    public static final long onSurfaceVariantDark;
    public static final long outlineDark;
    public static final long outlineVariantDark;
    public static final long scrimDark;
    public static final long inverseSurfaceDark;
    public static final long inverseOnSurfaceDark;
    public static final long inversePrimaryDark;
    public static final long surfaceDimDark;
    public static final long surfaceBrightDark;
    public static final long surfaceContainerLowestDark;
    public static final long surfaceContainerLowDark;
    public static final long surfaceContainerDark;
    public static final long surfaceContainerHighDark;
    public static final long surfaceContainerHighestDark;
    /**
     * Dark medium contrast block. Relative to standard dark, it keeps background, surface,
     * surfaceVariant, onBackground, inverseSurface, scrim and the seven surface dim, bright and
     * container fields. It changes onSurface, onSurfaceVariant, outline, outlineVariant,
     * inverseOnSurface and inversePrimary, together with the accent values.
     */
    public static final long primaryDarkMediumContrast;
    public static final long onPrimaryDarkMediumContrast;
    public static final long primaryContainerDarkMediumContrast;
    public static final long onPrimaryContainerDarkMediumContrast;
    public static final long secondaryDarkMediumContrast;
    public static final long onSecondaryDarkMediumContrast;
    public static final long secondaryContainerDarkMediumContrast;
    public static final long onSecondaryContainerDarkMediumContrast;
    public static final long tertiaryDarkMediumContrast;
    public static final long onTertiaryDarkMediumContrast;
    public static final long tertiaryContainerDarkMediumContrast;
    public static final long onTertiaryContainerDarkMediumContrast;
    public static final long errorDarkMediumContrast;
    public static final long onErrorDarkMediumContrast;
    public static final long errorContainerDarkMediumContrast;
    public static final long onErrorContainerDarkMediumContrast;
    public static final long backgroundDarkMediumContrast;
    public static final long onBackgroundDarkMediumContrast;
    public static final long surfaceDarkMediumContrast;
    public static final long onSurfaceDarkMediumContrast;
    public static final long surfaceVariantDarkMediumContrast;
    public static final long onSurfaceVariantDarkMediumContrast;
    public static final long outlineDarkMediumContrast;
    public static final long outlineVariantDarkMediumContrast;
    public static final long scrimDarkMediumContrast;
    public static final long inverseSurfaceDarkMediumContrast;
    public static final long inverseOnSurfaceDarkMediumContrast;
    public static final long inversePrimaryDarkMediumContrast;
    public static final long surfaceDimDarkMediumContrast;
    public static final long surfaceBrightDarkMediumContrast;
    public static final long surfaceContainerLowestDarkMediumContrast;
    public static final long surfaceContainerLowDarkMediumContrast;
    public static final long surfaceContainerDarkMediumContrast;
    public static final long surfaceContainerHighDarkMediumContrast;
    public static final long surfaceContainerHighestDarkMediumContrast;
    /**
     * Dark high contrast block. Its background, surface, surfaceVariant and seven surface dim,
     * bright and container fields keep the standard dark literals. onSurface becomes 4294967295L
     * and inverseOnSurface becomes the scrim literal 4278190080L.
     */
    public static final long primaryDarkHighContrast;
    public static final long onPrimaryDarkHighContrast;
    public static final long primaryContainerDarkHighContrast;
    public static final long onPrimaryContainerDarkHighContrast;
    public static final long secondaryDarkHighContrast;
    public static final long onSecondaryDarkHighContrast;
    public static final long secondaryContainerDarkHighContrast;
    public static final long onSecondaryContainerDarkHighContrast;
    public static final long tertiaryDarkHighContrast;
    public static final long onTertiaryDarkHighContrast;
    public static final long tertiaryContainerDarkHighContrast;
    public static final long onTertiaryContainerDarkHighContrast;
    public static final long errorDarkHighContrast;
    public static final long onErrorDarkHighContrast;
    public static final long errorContainerDarkHighContrast;
    public static final long onErrorContainerDarkHighContrast;
    public static final long backgroundDarkHighContrast;
    public static final long onBackgroundDarkHighContrast;
    public static final long surfaceDarkHighContrast;
    public static final long onSurfaceDarkHighContrast;
    public static final long surfaceVariantDarkHighContrast;
    public static final long onSurfaceVariantDarkHighContrast;
    public static final long outlineDarkHighContrast;
    public static final long outlineVariantDarkHighContrast;
    public static final long scrimDarkHighContrast;
    public static final long inverseSurfaceDarkHighContrast;
    public static final long inverseOnSurfaceDarkHighContrast;
    public static final long inversePrimaryDarkHighContrast;
    public static final long surfaceDimDarkHighContrast;
    public static final long surfaceBrightDarkHighContrast;
    public static final long surfaceContainerLowestDarkHighContrast;
    public static final long surfaceContainerLowDarkHighContrast;
    public static final long surfaceContainerDarkHighContrast;
    public static final long surfaceContainerHighDarkHighContrast;
    public static final long surfaceContainerHighestDarkHighContrast;

    static {
        // Each assignment runs once, when the JVM initializes the class on first use, and other
        // threads wait until the whole block finishes, so every getter sees the final values. The
        // right-hand side is a method call rather than a constant expression, so these fields are
        // not compile-time constants: callers read them at run time instead of inlining the
        // literals. If ce2.d throws here, initialization fails with ExceptionInInitializerError,
        // and every later use of the class fails as well.
        primaryLight = ce2.d(4285488398L);
        // Every literal carries the L suffix because values such as 4294967295 exceed
        // Integer.MAX_VALUE, 2147483647, and would not compile as int literals.
        onPrimaryLight = ce2.d(4294967295L);
        primaryContainerLight = ce2.d(4294697351L);
        onPrimaryContainerLight = ce2.d(4280425216L);
        secondaryLight = ce2.d(4284964416L);
        onSecondaryLight = ce2.d(4294967295L);
        secondaryContainerLight = ce2.d(4293911228L);
        onSecondaryContainerLight = ce2.d(4280359684L);
        tertiaryLight = ce2.d(4282672717L);
        onTertiaryLight = ce2.d(4294967295L);
        tertiaryContainerLight = ce2.d(4291226829L);
        onTertiaryContainerLight = ce2.d(4278198542L);
        // The error base on* value is 4294967295L, the same literal given to onPrimaryLight,
        // onSecondaryLight and onTertiaryLight. In this standard block the four on-container
        // literals differ from one family to the next.
        errorLight = ce2.d(4290386458L);
        onErrorLight = ce2.d(4294967295L);
        errorContainerLight = ce2.d(4294957782L);
        onErrorContainerLight = ce2.d(4282449922L);
        // backgroundLight, surfaceLight and surfaceBrightLight all receive 4294965487L through
        // separate assignments, so editing one literal leaves the other two unchanged.
        backgroundLight = ce2.d(4294965487L);
        // onBackgroundLight and onSurfaceLight both get 4280163091L, the same literal that
        // surfaceContainerLowDark receives in the dark block.
        onBackgroundLight = ce2.d(4280163091L);
        surfaceLight = ce2.d(4294965487L);
        onSurfaceLight = ce2.d(4280163091L);
        surfaceVariantLight = ce2.d(4293583567L);
        // The literal 4283123257L given to onSurfaceVariantLight reappears as surfaceVariantDark
        // and outlineVariantDark in the dark block.
        onSurfaceVariantLight = ce2.d(4283123257L);
        outlineLight = ce2.d(4286347111L);
        // The literal 4291741364L given to outlineVariantLight is reused for onSurfaceVariantDark.
        outlineVariantLight = ce2.d(4291741364L);
        scrimLight = ce2.d(4278190080L);
        // inverseSurfaceLight gets 4281544743L. The dark block assigns this literal to
        // inverseOnSurfaceDark, not to surfaceDark, which gets 4279636747L.
        inverseSurfaceLight = ce2.d(4281544743L);
        inverseOnSurfaceLight = ce2.d(4294439138L);
        inversePrimaryLight = ce2.d(4292724078L);
        // The seven surface fields run dim, bright, lowest, low, container, high, highest, and the
        // same seven-line run closes every block in this order.
        surfaceDimLight = ce2.d(4292925900L);
        surfaceBrightLight = ce2.d(4294965487L);
        // In the light blocks the container literals fall step by step, from 4294967295L for
        // lowest to 4293518036L for highest. In the dark blocks they rise instead, so code
        // comparing these longs must not assume one direction for both themes.
        surfaceContainerLowestLight = ce2.d(4294967295L);
        surfaceContainerLowLight = ce2.d(4294636517L);
        surfaceContainerLight = ce2.d(4294241759L);
        surfaceContainerHighLight = ce2.d(4293912538L);
        // The literal 4293518036L given to surfaceContainerHighestLight also appears as
        // onBackgroundDark, onSurfaceDark and inverseSurfaceDark.
        surfaceContainerHighestLight = ce2.d(4293518036L);
        // The medium contrast light assignments begin here. All four base on* fields and all four
        // on-container fields get 4294967295L, unlike the standard block, where the on-container
        // literals differ per family.
        primaryLightMediumContrast = ce2.d(4283449856L);
        onPrimaryLightMediumContrast = ce2.d(4294967295L);
        primaryContainerLightMediumContrast = ce2.d(4287066916L);
        onPrimaryContainerLightMediumContrast = ce2.d(4294967295L);
        secondaryLightMediumContrast = ce2.d(4283056679L);
        onSecondaryLightMediumContrast = ce2.d(4294967295L);
        secondaryContainerLightMediumContrast = ce2.d(4286477396L);
        onSecondaryContainerLightMediumContrast = ce2.d(4294967295L);
        tertiaryLightMediumContrast = ce2.d(4280896051L);
        onTertiaryLightMediumContrast = ce2.d(4294967295L);
        tertiaryContainerLightMediumContrast = ce2.d(4284120162L);
        onTertiaryContainerLightMediumContrast = ce2.d(4294967295L);
        errorLightMediumContrast = ce2.d(4287365129L);
        onErrorLightMediumContrast = ce2.d(4294967295L);
        errorContainerLightMediumContrast = ce2.d(4292490286L);
        onErrorContainerLightMediumContrast = ce2.d(4294967295L);
        // From this line through surfaceContainerHighestLightMediumContrast, every value repeats
        // the standard light literal except onSurfaceVariant, outline and outlineVariant.
        backgroundLightMediumContrast = ce2.d(4294965487L);
        onBackgroundLightMediumContrast = ce2.d(4280163091L);
        surfaceLightMediumContrast = ce2.d(4294965487L);
        onSurfaceLightMediumContrast = ce2.d(4280163091L);
        surfaceVariantLightMediumContrast = ce2.d(4293583567L);
        // onSurfaceVariantLightMediumContrast gets 4282860341L, which the light high contrast
        // block uses for both of its outline fields.
        onSurfaceVariantLightMediumContrast = ce2.d(4282860341L);
        outlineLightMediumContrast = ce2.d(4284768080L);
        outlineVariantLightMediumContrast = ce2.d(4286610027L);
        scrimLightMediumContrast = ce2.d(4278190080L);
        inverseSurfaceLightMediumContrast = ce2.d(4281544743L);
        inverseOnSurfaceLightMediumContrast = ce2.d(4294439138L);
        inversePrimaryLightMediumContrast = ce2.d(4292724078L);
        surfaceDimLightMediumContrast = ce2.d(4292925900L);
        surfaceBrightLightMediumContrast = ce2.d(4294965487L);
        surfaceContainerLowestLightMediumContrast = ce2.d(4294967295L);
        surfaceContainerLowLightMediumContrast = ce2.d(4294636517L);
        surfaceContainerLightMediumContrast = ce2.d(4294241759L);
        surfaceContainerHighLightMediumContrast = ce2.d(4293912538L);
        surfaceContainerHighestLightMediumContrast = ce2.d(4293518036L);
        // Each container field in this block reuses a light medium contrast base literal: primary
        // 4283449856L, secondary 4283056679L, tertiary 4280896051L and error 4287365129L. Changing
        // a medium base alone would break that match.
        primaryLightHighContrast = ce2.d(4280951296L);
        onPrimaryLightHighContrast = ce2.d(4294967295L);
        primaryContainerLightHighContrast = ce2.d(4283449856L);
        onPrimaryContainerLightHighContrast = ce2.d(4294967295L);
        secondaryLightHighContrast = ce2.d(4280820233L);
        onSecondaryLightHighContrast = ce2.d(4294967295L);
        secondaryContainerLightHighContrast = ce2.d(4283056679L);
        onSecondaryContainerLightHighContrast = ce2.d(4294967295L);
        tertiaryLightHighContrast = ce2.d(4278593556L);
        onTertiaryLightHighContrast = ce2.d(4294967295L);
        tertiaryContainerLightHighContrast = ce2.d(4280896051L);
        onTertiaryContainerLightHighContrast = ce2.d(4294967295L);
        errorLightHighContrast = ce2.d(4283301890L);
        onErrorLightHighContrast = ce2.d(4294967295L);
        errorContainerLightHighContrast = ce2.d(4287365129L);
        onErrorContainerLightHighContrast = ce2.d(4294967295L);
        backgroundLightHighContrast = ce2.d(4294965487L);
        onBackgroundLightHighContrast = ce2.d(4280163091L);
        surfaceLightHighContrast = ce2.d(4294965487L);
        // Among the three light blocks, only here does onSurface differ from onBackground;
        // onBackgroundLightHighContrast keeps 4280163091L.
        onSurfaceLightHighContrast = ce2.d(4278190080L);
        surfaceVariantLightHighContrast = ce2.d(4293583567L);
        onSurfaceVariantLightHighContrast = ce2.d(4280755224L);
        outlineLightHighContrast = ce2.d(4282860341L);
        outlineVariantLightHighContrast = ce2.d(4282860341L);
        scrimLightHighContrast = ce2.d(4278190080L);
        inverseSurfaceLightHighContrast = ce2.d(4281544743L);
        // inverseOnSurfaceLightHighContrast takes 4294967295L instead of the 4294439138L used by
        // the standard and medium light blocks, and inversePrimary on the next line moves to
        // 4294962090L from 4292724078L.
        inverseOnSurfaceLightHighContrast = ce2.d(4294967295L);
        inversePrimaryLightHighContrast = ce2.d(4294962090L);
        surfaceDimLightHighContrast = ce2.d(4292925900L);
        surfaceBrightLightHighContrast = ce2.d(4294965487L);
        surfaceContainerLowestLightHighContrast = ce2.d(4294967295L);
        surfaceContainerLowLightHighContrast = ce2.d(4294636517L);
        surfaceContainerLightHighContrast = ce2.d(4294241759L);
        surfaceContainerHighLightHighContrast = ce2.d(4293912538L);
        surfaceContainerHighestLightHighContrast = ce2.d(4293518036L);
        primaryDark = ce2.d(4292724078L);
        // The four base on* literals of the standard dark block are all different: 4282068992L,
        // 4281806870L, 4279645986L and 4285071365L. The light blocks instead share one literal for
        // all four.
        onPrimaryDark = ce2.d(4282068992L);
        primaryContainerDark = ce2.d(4283778560L);
        onPrimaryContainerDark = ce2.d(4294697351L);
        secondaryDark = ce2.d(4292003489L);
        onSecondaryDark = ce2.d(4281806870L);
        secondaryContainerDark = ce2.d(4283319850L);
        onSecondaryContainerDark = ce2.d(4293911228L);
        tertiaryDark = ce2.d(4289384625L);
        onTertiaryDark = ce2.d(4279645986L);
        tertiaryContainerDark = ce2.d(4281159223L);
        onTertiaryContainerDark = ce2.d(4291226829L);
        errorDark = ce2.d(4294948011L);
        onErrorDark = ce2.d(4285071365L);
        errorContainerDark = ce2.d(4287823882L);
        onErrorContainerDark = ce2.d(4294957782L);
        // backgroundDark, surfaceDark and surfaceDimDark all get 4279636747L, and the medium and
        // high contrast dark blocks repeat it for the same three fields.
        backgroundDark = ce2.d(4279636747L);
        // onBackgroundDark stays 4293518036L in all three dark blocks. onSurface changes to
        // 4294966005L in medium and 4294967295L in high contrast, so the two match only at
        // standard contrast.
        onBackgroundDark = ce2.d(4293518036L);
        surfaceDark = ce2.d(4279636747L);
        onSurfaceDark = ce2.d(4293518036L);
        surfaceVariantDark = ce2.d(4283123257L);
        onSurfaceVariantDark = ce2.d(4291741364L);
        outlineDark = ce2.d(4288123008L);
        outlineVariantDark = ce2.d(4283123257L);
        scrimDark = ce2.d(4278190080L);
        // inverseSurfaceDark gets the same literal as onSurfaceDark here, and it is 4293518036L in
        // every dark block.
        inverseSurfaceDark = ce2.d(4293518036L);
        inverseOnSurfaceDark = ce2.d(4281544743L);
        inversePrimaryDark = ce2.d(4285488398L);
        surfaceDimDark = ce2.d(4279636747L);
        surfaceBrightDark = ce2.d(4282136879L);
        // The dark container ramp rises from 4279242247L for lowest through 4280163091L,
        // 4280426263L and 4281149985L to 4281873707L for highest.
        surfaceContainerLowestDark = ce2.d(4279242247L);
        surfaceContainerLowDark = ce2.d(4280163091L);
        surfaceContainerDark = ce2.d(4280426263L);
        surfaceContainerHighDark = ce2.d(4281149985L);
        surfaceContainerHighestDark = ce2.d(4281873707L);
        primaryDarkMediumContrast = ce2.d(4293053041L);
        onPrimaryDarkMediumContrast = ce2.d(4280030720L);
        primaryContainerDarkMediumContrast = ce2.d(4289040446L);
        // All four on-container fields in the dark medium block get the scrim literal 4278190080L.
        // The base on* fields keep their own literals, such as 4280030720L for primary and
        // 4280030722L for secondary, which differ only in the last digit.
        onPrimaryContainerDarkMediumContrast = ce2.d(4278190080L);
        secondaryDarkMediumContrast = ce2.d(4292332197L);
        onSecondaryDarkMediumContrast = ce2.d(4280030722L);
        secondaryContainerDarkMediumContrast = ce2.d(4288385135L);
        onSecondaryContainerDarkMediumContrast = ce2.d(4278190080L);
        tertiaryDarkMediumContrast = ce2.d(4289647797L);
        onTertiaryDarkMediumContrast = ce2.d(4278197002L);
        tertiaryContainerDarkMediumContrast = ce2.d(4285962621L);
        onTertiaryContainerDarkMediumContrast = ce2.d(4278190080L);
        errorDarkMediumContrast = ce2.d(4294949553L);
        onErrorDarkMediumContrast = ce2.d(4281794561L);
        errorContainerDarkMediumContrast = ce2.d(4294923337L);
        onErrorContainerDarkMediumContrast = ce2.d(4278190080L);
        backgroundDarkMediumContrast = ce2.d(4279636747L);
        onBackgroundDarkMediumContrast = ce2.d(4293518036L);
        surfaceDarkMediumContrast = ce2.d(4279636747L);
        // onSurfaceDarkMediumContrast gets 4294966005L, the same literal as
        // primaryDarkHighContrast, secondaryDarkHighContrast and onSurfaceVariantDarkHighContrast.
        onSurfaceDarkMediumContrast = ce2.d(4294966005L);
        surfaceVariantDarkMediumContrast = ce2.d(4283123257L);
        // onSurfaceVariantDarkMediumContrast gets 4292004536L, which becomes both outline fields
        // in the dark high contrast block.
        onSurfaceVariantDarkMediumContrast = ce2.d(4292004536L);
        outlineDarkMediumContrast = ce2.d(4289307282L);
        outlineVariantDarkMediumContrast = ce2.d(4287202163L);
        scrimDarkMediumContrast = ce2.d(4278190080L);
        inverseSurfaceDarkMediumContrast = ce2.d(4293518036L);
        // inverseOnSurfaceDarkMediumContrast reuses 4281149985L, the literal given to
        // surfaceContainerHighDark.
        inverseOnSurfaceDarkMediumContrast = ce2.d(4281149985L);
        inversePrimaryDarkMediumContrast = ce2.d(4283844352L);
        surfaceDimDarkMediumContrast = ce2.d(4279636747L);
        surfaceBrightDarkMediumContrast = ce2.d(4282136879L);
        surfaceContainerLowestDarkMediumContrast = ce2.d(4279242247L);
        surfaceContainerLowDarkMediumContrast = ce2.d(4280163091L);
        surfaceContainerDarkMediumContrast = ce2.d(4280426263L);
        surfaceContainerHighDarkMediumContrast = ce2.d(4281149985L);
        surfaceContainerHighestDarkMediumContrast = ce2.d(4281873707L);
        // Primary and secondary share 4294966005L in this block, so their base values are equal.
        // Tertiary, with 4293918703L, and error, with 4294965753L, stay distinct.
        primaryDarkHighContrast = ce2.d(4294966005L);
        // Each of the eight on* fields of the four accent families in the dark high contrast block
        // gets 4278190080L, the scrim literal.
        onPrimaryDarkHighContrast = ce2.d(4278190080L);
        // Each container field here copies the dark medium contrast base value of its family:
        // primary 4293053041L, secondary 4292332197L, tertiary 4289647797L and error 4294949553L.
        primaryContainerDarkHighContrast = ce2.d(4293053041L);
        onPrimaryContainerDarkHighContrast = ce2.d(4278190080L);
        secondaryDarkHighContrast = ce2.d(4294966005L);
        onSecondaryDarkHighContrast = ce2.d(4278190080L);
        secondaryContainerDarkHighContrast = ce2.d(4292332197L);
        onSecondaryContainerDarkHighContrast = ce2.d(4278190080L);
        tertiaryDarkHighContrast = ce2.d(4293918703L);
        onTertiaryDarkHighContrast = ce2.d(4278190080L);
        tertiaryContainerDarkHighContrast = ce2.d(4289647797L);
        onTertiaryContainerDarkHighContrast = ce2.d(4278190080L);
        errorDarkHighContrast = ce2.d(4294965753L);
        onErrorDarkHighContrast = ce2.d(4278190080L);
        errorContainerDarkHighContrast = ce2.d(4294949553L);
        onErrorContainerDarkHighContrast = ce2.d(4278190080L);
        backgroundDarkHighContrast = ce2.d(4279636747L);
        onBackgroundDarkHighContrast = ce2.d(4293518036L);
        surfaceDarkHighContrast = ce2.d(4279636747L);
        onSurfaceDarkHighContrast = ce2.d(4294967295L);
        surfaceVariantDarkHighContrast = ce2.d(4283123257L);
        onSurfaceVariantDarkHighContrast = ce2.d(4294966005L);
        outlineDarkHighContrast = ce2.d(4292004536L);
        outlineVariantDarkHighContrast = ce2.d(4292004536L);
        scrimDarkHighContrast = ce2.d(4278190080L);
        inverseSurfaceDarkHighContrast = ce2.d(4293518036L);
        inverseOnSurfaceDarkHighContrast = ce2.d(4278190080L);
        // inversePrimaryDarkHighContrast gets 4281542912L. This differs from both the standard
        // dark value, 4285488398L, and the medium dark value, 4283844352L.
        inversePrimaryDarkHighContrast = ce2.d(4281542912L);
        surfaceDimDarkHighContrast = ce2.d(4279636747L);
        surfaceBrightDarkHighContrast = ce2.d(4282136879L);
        surfaceContainerLowestDarkHighContrast = ce2.d(4279242247L);
        surfaceContainerLowDarkHighContrast = ce2.d(4280163091L);
        surfaceContainerDarkHighContrast = ce2.d(4280426263L);
        surfaceContainerHighDarkHighContrast = ce2.d(4281149985L);
        surfaceContainerHighestDarkHighContrast = ce2.d(4281873707L);
    }

    /**
     * Each getter returns its field unchanged, so reading the public field
     * ColorPalette2.inversePrimaryDarkMediumContrast directly gives the same value. The getters
     * are static final, so a subclass of this abstract class cannot hide them.
     */
    public static final long getInversePrimaryDarkMediumContrast() {
        return inversePrimaryDarkMediumContrast;
    }

    /**
     * Returns 4293518036L, the same long as getInverseSurfaceDark, getOnBackgroundDark and
     * getSurfaceContainerHighestLight.
     */
    public static final long getOnSurfaceDark() {
        return onSurfaceDark;
    }

    /**
     * Returns the scrim literal shared by all six schemes, so getScrimLight, getScrimDark and the
     * other contrast variants return the same long.
     */
    public static final long getScrimLightHighContrast() {
        return scrimLightHighContrast;
    }

    public static final long getSurfaceDarkMediumContrast() {
        return surfaceDarkMediumContrast;
    }

    public static final long getInversePrimaryLight() {
        return inversePrimaryLight;
    }

    public static final long getOnSurfaceDarkHighContrast() {
        return onSurfaceDarkHighContrast;
    }

    public static final long getScrimLightMediumContrast() {
        return scrimLightMediumContrast;
    }

    /**
     * Returns the same long as getBackgroundDark and getSurfaceDark, and that value is the same at
     * every dark contrast level.
     */
    public static final long getSurfaceDimDark() {
        return surfaceDimDark;
    }

    public static final long getInversePrimaryLightHighContrast() {
        return inversePrimaryLightHighContrast;
    }

    public static final long getOnSurfaceDarkMediumContrast() {
        return onSurfaceDarkMediumContrast;
    }

    public static final long getSecondaryContainerDark() {
        return secondaryContainerDark;
    }

    public static final long getSurfaceDimDarkHighContrast() {
        return surfaceDimDarkHighContrast;
    }

    public static final long getInversePrimaryLightMediumContrast() {
        return inversePrimaryLightMediumContrast;
    }

    /**
     * getOnSurfaceLight and getOnBackgroundLight return equal values at standard and medium
     * contrast. Only the high contrast light pair differs.
     */
    public static final long getOnSurfaceLight() {
        return onSurfaceLight;
    }

    public static final long getSecondaryContainerDarkHighContrast() {
        return secondaryContainerDarkHighContrast;
    }

    public static final long getSurfaceDimDarkMediumContrast() {
        return surfaceDimDarkMediumContrast;
    }

    public static final long getInverseSurfaceDark() {
        return inverseSurfaceDark;
    }

    public static final long getOnSurfaceLightHighContrast() {
        return onSurfaceLightHighContrast;
    }

    public static final long getSecondaryContainerDarkMediumContrast() {
        return secondaryContainerDarkMediumContrast;
    }

    public static final long getSurfaceDimLight() {
        return surfaceDimLight;
    }

    public static final long getInverseSurfaceDarkHighContrast() {
        return inverseSurfaceDarkHighContrast;
    }

    public static final long getOnSurfaceLightMediumContrast() {
        return onSurfaceLightMediumContrast;
    }

    public static final long getSecondaryContainerLight() {
        return secondaryContainerLight;
    }

    public static final long getSurfaceDimLightHighContrast() {
        return surfaceDimLightHighContrast;
    }

    public static final long getInverseSurfaceDarkMediumContrast() {
        return inverseSurfaceDarkMediumContrast;
    }

    public static final long getOnSurfaceVariantDark() {
        return onSurfaceVariantDark;
    }

    public static final long getSecondaryContainerLightHighContrast() {
        return secondaryContainerLightHighContrast;
    }

    public static final long getSurfaceDimLightMediumContrast() {
        return surfaceDimLightMediumContrast;
    }

    /**
     * Returns 4281544743L, which is also what the medium and high contrast light inverse surface
     * getters return.
     */
    public static final long getInverseSurfaceLight() {
        return inverseSurfaceLight;
    }

    public static final long getOnSurfaceVariantDarkHighContrast() {
        return onSurfaceVariantDarkHighContrast;
    }

    public static final long getSecondaryContainerLightMediumContrast() {
        return secondaryContainerLightMediumContrast;
    }

    /**
     * Returns the same long as getBackgroundLight and getSurfaceBrightLight.
     */
    public static final long getSurfaceLight() {
        return surfaceLight;
    }

    public static final long getInverseSurfaceLightHighContrast() {
        return inverseSurfaceLightHighContrast;
    }

    public static final long getOnSurfaceVariantDarkMediumContrast() {
        return onSurfaceVariantDarkMediumContrast;
    }

    public static final long getSecondaryDark() {
        return secondaryDark;
    }

    public static final long getSurfaceLightHighContrast() {
        return surfaceLightHighContrast;
    }

    public static final long getInverseSurfaceLightMediumContrast() {
        return inverseSurfaceLightMediumContrast;
    }

    public static final long getOnSurfaceVariantLight() {
        return onSurfaceVariantLight;
    }

    public static final long getSecondaryDarkHighContrast() {
        return secondaryDarkHighContrast;
    }

    public static final long getSurfaceLightMediumContrast() {
        return surfaceLightMediumContrast;
    }

    public static final long getOnBackgroundDark() {
        return onBackgroundDark;
    }

    public static final long getOnSurfaceVariantLightHighContrast() {
        return onSurfaceVariantLightHighContrast;
    }

    public static final long getSecondaryDarkMediumContrast() {
        return secondaryDarkMediumContrast;
    }

    /**
     * Returns the same long as getOutlineVariantDark and getOnSurfaceVariantLight.
     */
    public static final long getSurfaceVariantDark() {
        return surfaceVariantDark;
    }

    public static final long getOnBackgroundDarkHighContrast() {
        return onBackgroundDarkHighContrast;
    }

    public static final long getOnSurfaceVariantLightMediumContrast() {
        return onSurfaceVariantLightMediumContrast;
    }

    public static final long getSecondaryLight() {
        return secondaryLight;
    }

    public static final long getSurfaceVariantDarkHighContrast() {
        return surfaceVariantDarkHighContrast;
    }

    public static final long getOnBackgroundDarkMediumContrast() {
        return onBackgroundDarkMediumContrast;
    }

    public static final long getOnTertiaryContainerDark() {
        return onTertiaryContainerDark;
    }

    public static final long getSecondaryLightHighContrast() {
        return secondaryLightHighContrast;
    }

    public static final long getSurfaceVariantDarkMediumContrast() {
        return surfaceVariantDarkMediumContrast;
    }

    public static final long getOnBackgroundLight() {
        return onBackgroundLight;
    }

    public static final long getOnTertiaryContainerDarkHighContrast() {
        return onTertiaryContainerDarkHighContrast;
    }

    public static final long getSecondaryLightMediumContrast() {
        return secondaryLightMediumContrast;
    }

    public static final long getSurfaceVariantLight() {
        return surfaceVariantLight;
    }

    public static final long getOnBackgroundLightHighContrast() {
        return onBackgroundLightHighContrast;
    }

    public static final long getOnTertiaryContainerDarkMediumContrast() {
        return onTertiaryContainerDarkMediumContrast;
    }

    /**
     * Returns 4282136879L, the value the surfaceBright getters return at all three dark contrast
     * levels.
     */
    public static final long getSurfaceBrightDark() {
        return surfaceBrightDark;
    }

    public static final long getSurfaceVariantLightHighContrast() {
        return surfaceVariantLightHighContrast;
    }

    public static final long getOnBackgroundLightMediumContrast() {
        return onBackgroundLightMediumContrast;
    }

    public static final long getOnTertiaryContainerLight() {
        return onTertiaryContainerLight;
    }

    public static final long getSurfaceBrightDarkHighContrast() {
        return surfaceBrightDarkHighContrast;
    }

    public static final long getSurfaceVariantLightMediumContrast() {
        return surfaceVariantLightMediumContrast;
    }

    public static final long getOnErrorContainerDark() {
        return onErrorContainerDark;
    }

    public static final long getOnTertiaryContainerLightHighContrast() {
        return onTertiaryContainerLightHighContrast;
    }

    public static final long getSurfaceBrightDarkMediumContrast() {
        return surfaceBrightDarkMediumContrast;
    }

    public static final long getTertiaryContainerDark() {
        return tertiaryContainerDark;
    }

    public static final long getOnErrorContainerDarkHighContrast() {
        return onErrorContainerDarkHighContrast;
    }

    public static final long getOnTertiaryContainerLightMediumContrast() {
        return onTertiaryContainerLightMediumContrast;
    }

    public static final long getSurfaceBrightLight() {
        return surfaceBrightLight;
    }

    public static final long getTertiaryContainerDarkHighContrast() {
        return tertiaryContainerDarkHighContrast;
    }

    public static final long getOnErrorContainerDarkMediumContrast() {
        return onErrorContainerDarkMediumContrast;
    }

    public static final long getOnTertiaryDark() {
        return onTertiaryDark;
    }

    public static final long getSurfaceBrightLightHighContrast() {
        return surfaceBrightLightHighContrast;
    }

    public static final long getTertiaryContainerDarkMediumContrast() {
        return tertiaryContainerDarkMediumContrast;
    }

    public static final long getOnErrorContainerLight() {
        return onErrorContainerLight;
    }

    public static final long getOnTertiaryDarkHighContrast() {
        return onTertiaryDarkHighContrast;
    }

    public static final long getSurfaceBrightLightMediumContrast() {
        return surfaceBrightLightMediumContrast;
    }

    /**
     * Returns the same long as getOnTertiaryContainerDark.
     */
    public static final long getTertiaryContainerLight() {
        return tertiaryContainerLight;
    }

    public static final long getOnErrorContainerLightHighContrast() {
        return onErrorContainerLightHighContrast;
    }

    public static final long getOnTertiaryDarkMediumContrast() {
        return onTertiaryDarkMediumContrast;
    }

    public static final long getSurfaceContainerDark() {
        return surfaceContainerDark;
    }

    public static final long getTertiaryContainerLightHighContrast() {
        return tertiaryContainerLightHighContrast;
    }

    public static final long getOnErrorContainerLightMediumContrast() {
        return onErrorContainerLightMediumContrast;
    }

    public static final long getOnTertiaryLight() {
        return onTertiaryLight;
    }

    public static final long getSurfaceContainerDarkHighContrast() {
        return surfaceContainerDarkHighContrast;
    }

    public static final long getTertiaryContainerLightMediumContrast() {
        return tertiaryContainerLightMediumContrast;
    }

    public static final long getOnErrorDark() {
        return onErrorDark;
    }

    public static final long getOnTertiaryLightHighContrast() {
        return onTertiaryLightHighContrast;
    }

    public static final long getSurfaceContainerDarkMediumContrast() {
        return surfaceContainerDarkMediumContrast;
    }

    public static final long getTertiaryDark() {
        return tertiaryDark;
    }

    public static final long getOnErrorDarkHighContrast() {
        return onErrorDarkHighContrast;
    }

    public static final long getOnTertiaryLightMediumContrast() {
        return onTertiaryLightMediumContrast;
    }

    public static final long getSurfaceContainerHighDark() {
        return surfaceContainerHighDark;
    }

    public static final long getTertiaryDarkHighContrast() {
        return tertiaryDarkHighContrast;
    }

    public static final long getOnErrorDarkMediumContrast() {
        return onErrorDarkMediumContrast;
    }

    public static final long getOutlineDark() {
        return outlineDark;
    }

    public static final long getSurfaceContainerHighDarkHighContrast() {
        return surfaceContainerHighDarkHighContrast;
    }

    public static final long getTertiaryDarkMediumContrast() {
        return tertiaryDarkMediumContrast;
    }

    public static final long getOnErrorLight() {
        return onErrorLight;
    }

    /**
     * Returns the same long as getOutlineVariantDarkHighContrast, since both fields are assigned
     * 4292004536L.
     */
    public static final long getOutlineDarkHighContrast() {
        return outlineDarkHighContrast;
    }

    public static final long getSurfaceContainerHighDarkMediumContrast() {
        return surfaceContainerHighDarkMediumContrast;
    }

    public static final long getTertiaryLight() {
        return tertiaryLight;
    }

    public static final long getBackgroundDark() {
        return backgroundDark;
    }

    public static final long getOnErrorLightHighContrast() {
        return onErrorLightHighContrast;
    }

    public static final long getOutlineDarkMediumContrast() {
        return outlineDarkMediumContrast;
    }

    public static final long getSurfaceContainerHighLight() {
        return surfaceContainerHighLight;
    }

    public static final long getTertiaryLightHighContrast() {
        return tertiaryLightHighContrast;
    }

    public static final long getBackgroundDarkHighContrast() {
        return backgroundDarkHighContrast;
    }

    public static final long getOnErrorLightMediumContrast() {
        return onErrorLightMediumContrast;
    }

    public static final long getOutlineLight() {
        return outlineLight;
    }

    public static final long getSurfaceContainerHighLightHighContrast() {
        return surfaceContainerHighLightHighContrast;
    }

    public static final long getTertiaryLightMediumContrast() {
        return tertiaryLightMediumContrast;
    }

    public static final long getBackgroundDarkMediumContrast() {
        return backgroundDarkMediumContrast;
    }

    public static final long getOnPrimaryContainerDark() {
        return onPrimaryContainerDark;
    }

    public static final long getOutlineLightHighContrast() {
        return outlineLightHighContrast;
    }

    public static final long getSurfaceContainerHighLightMediumContrast() {
        return surfaceContainerHighLightMediumContrast;
    }

    /**
     * Returns 4294965487L, the value every light contrast level uses for background.
     */
    public static final long getBackgroundLight() {
        return backgroundLight;
    }

    public static final long getOnPrimaryContainerDarkHighContrast() {
        return onPrimaryContainerDarkHighContrast;
    }

    public static final long getOutlineLightMediumContrast() {
        return outlineLightMediumContrast;
    }

    public static final long getSurfaceContainerHighestDark() {
        return surfaceContainerHighestDark;
    }

    public static final long getBackgroundLightHighContrast() {
        return backgroundLightHighContrast;
    }

    public static final long getOnPrimaryContainerDarkMediumContrast() {
        return onPrimaryContainerDarkMediumContrast;
    }

    public static final long getOutlineVariantDark() {
        return outlineVariantDark;
    }

    public static final long getSurfaceContainerHighestDarkHighContrast() {
        return surfaceContainerHighestDarkHighContrast;
    }

    public static final long getBackgroundLightMediumContrast() {
        return backgroundLightMediumContrast;
    }

    public static final long getOnPrimaryContainerLight() {
        return onPrimaryContainerLight;
    }

    public static final long getOutlineVariantDarkHighContrast() {
        return outlineVariantDarkHighContrast;
    }

    public static final long getSurfaceContainerHighestDarkMediumContrast() {
        return surfaceContainerHighestDarkMediumContrast;
    }

    public static final long getErrorContainerDark() {
        return errorContainerDark;
    }

    /**
     * Returns 4294967295L, like every on* getter of the accent families in the light medium and
     * light high contrast schemes.
     */
    public static final long getOnPrimaryContainerLightHighContrast() {
        return onPrimaryContainerLightHighContrast;
    }

    public static final long getOutlineVariantDarkMediumContrast() {
        return outlineVariantDarkMediumContrast;
    }

    public static final long getSurfaceContainerHighestLight() {
        return surfaceContainerHighestLight;
    }

    public static final long getErrorContainerDarkHighContrast() {
        return errorContainerDarkHighContrast;
    }

    public static final long getOnPrimaryContainerLightMediumContrast() {
        return onPrimaryContainerLightMediumContrast;
    }

    public static final long getOutlineVariantLight() {
        return outlineVariantLight;
    }

    public static final long getSurfaceContainerHighestLightHighContrast() {
        return surfaceContainerHighestLightHighContrast;
    }

    public static final long getErrorContainerDarkMediumContrast() {
        return errorContainerDarkMediumContrast;
    }

    public static final long getOnPrimaryDark() {
        return onPrimaryDark;
    }

    public static final long getOutlineVariantLightHighContrast() {
        return outlineVariantLightHighContrast;
    }

    public static final long getSurfaceContainerHighestLightMediumContrast() {
        return surfaceContainerHighestLightMediumContrast;
    }

    /**
     * Returns the same long as getOnErrorContainerDark.
     */
    public static final long getErrorContainerLight() {
        return errorContainerLight;
    }

    public static final long getOnPrimaryDarkHighContrast() {
        return onPrimaryDarkHighContrast;
    }

    public static final long getOutlineVariantLightMediumContrast() {
        return outlineVariantLightMediumContrast;
    }

    public static final long getSurfaceContainerLight() {
        return surfaceContainerLight;
    }

    public static final long getErrorContainerLightHighContrast() {
        return errorContainerLightHighContrast;
    }

    public static final long getOnPrimaryDarkMediumContrast() {
        return onPrimaryDarkMediumContrast;
    }

    public static final long getPrimaryContainerDark() {
        return primaryContainerDark;
    }

    public static final long getSurfaceContainerLightHighContrast() {
        return surfaceContainerLightHighContrast;
    }

    public static final long getErrorContainerLightMediumContrast() {
        return errorContainerLightMediumContrast;
    }

    public static final long getOnPrimaryLight() {
        return onPrimaryLight;
    }

    public static final long getPrimaryContainerDarkHighContrast() {
        return primaryContainerDarkHighContrast;
    }

    public static final long getSurfaceContainerLightMediumContrast() {
        return surfaceContainerLightMediumContrast;
    }

    public static final long getErrorDark() {
        return errorDark;
    }

    public static final long getOnPrimaryLightHighContrast() {
        return onPrimaryLightHighContrast;
    }

    public static final long getPrimaryContainerDarkMediumContrast() {
        return primaryContainerDarkMediumContrast;
    }

    public static final long getSurfaceContainerLowDark() {
        return surfaceContainerLowDark;
    }

    public static final long getErrorDarkHighContrast() {
        return errorDarkHighContrast;
    }

    public static final long getOnPrimaryLightMediumContrast() {
        return onPrimaryLightMediumContrast;
    }

    public static final long getPrimaryContainerLight() {
        return primaryContainerLight;
    }

    public static final long getSurfaceContainerLowDarkHighContrast() {
        return surfaceContainerLowDarkHighContrast;
    }

    public static final long getErrorDarkMediumContrast() {
        return errorDarkMediumContrast;
    }

    public static final long getOnSecondaryContainerDark() {
        return onSecondaryContainerDark;
    }

    public static final long getPrimaryContainerLightHighContrast() {
        return primaryContainerLightHighContrast;
    }

    public static final long getSurfaceContainerLowDarkMediumContrast() {
        return surfaceContainerLowDarkMediumContrast;
    }

    public static final long getErrorLight() {
        return errorLight;
    }

    public static final long getOnSecondaryContainerDarkHighContrast() {
        return onSecondaryContainerDarkHighContrast;
    }

    public static final long getPrimaryContainerLightMediumContrast() {
        return primaryContainerLightMediumContrast;
    }

    public static final long getSurfaceContainerLowLight() {
        return surfaceContainerLowLight;
    }

    public static final long getErrorLightHighContrast() {
        return errorLightHighContrast;
    }

    public static final long getOnSecondaryContainerDarkMediumContrast() {
        return onSecondaryContainerDarkMediumContrast;
    }

    /**
     * Returns the same long as getInversePrimaryLight and getInversePrimaryLightMediumContrast.
     */
    public static final long getPrimaryDark() {
        return primaryDark;
    }

    public static final long getSurfaceContainerLowLightHighContrast() {
        return surfaceContainerLowLightHighContrast;
    }

    public static final long getErrorLightMediumContrast() {
        return errorLightMediumContrast;
    }

    public static final long getOnSecondaryContainerLight() {
        return onSecondaryContainerLight;
    }

    public static final long getPrimaryDarkHighContrast() {
        return primaryDarkHighContrast;
    }

    public static final long getSurfaceContainerLowLightMediumContrast() {
        return surfaceContainerLowLightMediumContrast;
    }

    public static final long getInverseOnSurfaceDark() {
        return inverseOnSurfaceDark;
    }

    public static final long getOnSecondaryContainerLightHighContrast() {
        return onSecondaryContainerLightHighContrast;
    }

    public static final long getPrimaryDarkMediumContrast() {
        return primaryDarkMediumContrast;
    }

    public static final long getSurfaceContainerLowestDark() {
        return surfaceContainerLowestDark;
    }

    public static final long getInverseOnSurfaceDarkHighContrast() {
        return inverseOnSurfaceDarkHighContrast;
    }

    public static final long getOnSecondaryContainerLightMediumContrast() {
        return onSecondaryContainerLightMediumContrast;
    }

    /**
     * Returns the same long as getInversePrimaryDark.
     */
    public static final long getPrimaryLight() {
        return primaryLight;
    }

    public static final long getSurfaceContainerLowestDarkHighContrast() {
        return surfaceContainerLowestDarkHighContrast;
    }

    public static final long getInverseOnSurfaceDarkMediumContrast() {
        return inverseOnSurfaceDarkMediumContrast;
    }

    public static final long getOnSecondaryDark() {
        return onSecondaryDark;
    }

    public static final long getPrimaryLightHighContrast() {
        return primaryLightHighContrast;
    }

    public static final long getSurfaceContainerLowestDarkMediumContrast() {
        return surfaceContainerLowestDarkMediumContrast;
    }

    public static final long getInverseOnSurfaceLight() {
        return inverseOnSurfaceLight;
    }

    public static final long getOnSecondaryDarkHighContrast() {
        return onSecondaryDarkHighContrast;
    }

    public static final long getPrimaryLightMediumContrast() {
        return primaryLightMediumContrast;
    }

    /**
     * Returns 4294967295L at all three light contrast levels, the same long as getOnPrimaryLight.
     */
    public static final long getSurfaceContainerLowestLight() {
        return surfaceContainerLowestLight;
    }

    public static final long getInverseOnSurfaceLightHighContrast() {
        return inverseOnSurfaceLightHighContrast;
    }

    public static final long getOnSecondaryDarkMediumContrast() {
        return onSecondaryDarkMediumContrast;
    }

    public static final long getScrimDark() {
        return scrimDark;
    }

    public static final long getSurfaceContainerLowestLightHighContrast() {
        return surfaceContainerLowestLightHighContrast;
    }

    public static final long getInverseOnSurfaceLightMediumContrast() {
        return inverseOnSurfaceLightMediumContrast;
    }

    public static final long getOnSecondaryLight() {
        return onSecondaryLight;
    }

    public static final long getScrimDarkHighContrast() {
        return scrimDarkHighContrast;
    }

    public static final long getSurfaceContainerLowestLightMediumContrast() {
        return surfaceContainerLowestLightMediumContrast;
    }

    public static final long getInversePrimaryDark() {
        return inversePrimaryDark;
    }

    public static final long getOnSecondaryLightHighContrast() {
        return onSecondaryLightHighContrast;
    }

    public static final long getScrimDarkMediumContrast() {
        return scrimDarkMediumContrast;
    }

    /**
     * Returns the same long as getBackgroundDark and getSurfaceDimDark.
     */
    public static final long getSurfaceDark() {
        return surfaceDark;
    }

    public static final long getInversePrimaryDarkHighContrast() {
        return inversePrimaryDarkHighContrast;
    }

    public static final long getOnSecondaryLightMediumContrast() {
        return onSecondaryLightMediumContrast;
    }

    public static final long getScrimLight() {
        return scrimLight;
    }

    /**
     * Like every getter here, it only reads a static field that is already initialized, so after
     * the class is first initialized it does no further work.
     */
    public static final long getSurfaceDarkHighContrast() {
        return surfaceDarkHighContrast;
    }
}
