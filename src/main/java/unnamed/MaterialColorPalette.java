/*
 * Holds six sets of theme color tokens as public static final long fields: light and dark, each at
 * standard, medium and high contrast. Static getters return those fields. Each field is filled at
 * class initialization by passing a long ARGB literal through ColorConverter.fromArgb. The first
 * read of any field, or the first call to any getter, therefore runs all of those calls in
 * declaration order. No method shown computes or chooses a color, and nothing changes after
 * initialization. Many tokens are built from the same literal, yet each stays a separate field, so
 * editing one never moves its look-alikes.
 */
package unnamed;

/**
 * Color scheme tokens for the light and dark themes, each in standard,
 * medium-contrast and high-contrast variants.
 */
public abstract class MaterialColorPalette {
    /**
     * The standard light set runs from here through surfaceContainerHighestLight. The medium- and
     * high-contrast light sets and the three dark sets follow as blocks of 35 fields in the same
     * token order. Every literal in the class is larger than Integer.MAX_VALUE, which is why each
     * carries the L suffix; without it the source would not compile. Because each value comes from
     * a method call, no field is a compile-time constant. Callers read it at run time instead of
     * inlining it, and it cannot serve as a switch case label or an annotation value.
     */
    public static final long primaryLight = ColorConverter.fromArgb(4278217567L);
    /**
     * onPrimaryLight is built from the same literal as onSecondaryLight, onTertiaryLight,
     * onErrorLight and surfaceContainerLowestLight. They remain separate fields, so retuning one
     * token leaves the others as they were.
     */
    public static final long onPrimaryLight = ColorConverter.fromArgb(4294967295L);
    /**
     * primaryContainerLight shares its literal with onPrimaryContainerDark, so the light set's
     * container fill reappears as the dark set's on-container color. A change meant to keep that
     * pairing has to edit both fields.
     */
    public static final long primaryContainerLight = ColorConverter.fromArgb(4288606947L);
    /**
     * If fromArgb throws for any literal, class initialization fails with
     * ExceptionInInitializerError. Later uses of the class then fail with NoClassDefFoundError, so
     * a single failing entry makes every token and getter unusable.
     */
    public static final long onPrimaryContainerLight = ColorConverter.fromArgb(4278198300L);
    /**
     * Fields initialize from top to bottom, and no initializer reads another field, so reordering
     * lines is harmless as written. An initializer that named a later field by its simple name
     * would be rejected as an illegal forward reference.
     */
    public static final long secondaryLight = ColorConverter.fromArgb(4283065182L);
    public static final long onSecondaryLight = ColorConverter.fromArgb(4294967295L);
    /**
     * The light-to-dark crossing seen for the primary container also holds for three other pairs.
     * secondaryContainerLight matches onSecondaryContainerDark, tertiaryContainerLight matches
     * onTertiaryContainerDark, and errorContainerLight matches onErrorContainerDark; each pair is
     * built from one literal.
     */
    public static final long secondaryContainerLight = ColorConverter.fromArgb(4291619042L);
    public static final long onSecondaryContainerLight = ColorConverter.fromArgb(4278591516L);
    public static final long tertiaryLight = ColorConverter.fromArgb(4282737017L);
    public static final long onTertiaryLight = ColorConverter.fromArgb(4294967295L);
    public static final long tertiaryContainerLight = ColorConverter.fromArgb(4291553023L);
    public static final long onTertiaryContainerLight = ColorConverter.fromArgb(4278197809L);
    public static final long errorLight = ColorConverter.fromArgb(4290386458L);
    public static final long onErrorLight = ColorConverter.fromArgb(4294967295L);
    public static final long errorContainerLight = ColorConverter.fromArgb(4294957782L);
    public static final long onErrorContainerLight = ColorConverter.fromArgb(4282449922L);
    /**
     * backgroundLight, surfaceLight and surfaceBrightLight are built from one literal. The medium-
     * and high-contrast light sets reuse it for their background, surface and surfaceBright
     * tokens, so raising contrast leaves the base light surfaces as they are.
     */
    public static final long backgroundLight = ColorConverter.fromArgb(4294245368L);
    /**
     * onBackgroundLight and onSurfaceLight share a literal. onSurfaceLightMediumContrast and the
     * onBackground token of both contrast light sets reuse it, and so does surfaceContainerLow in
     * all three dark sets.
     */
    public static final long onBackgroundLight = ColorConverter.fromArgb(4279639323L);
    public static final long surfaceLight = ColorConverter.fromArgb(4294245368L);
    public static final long onSurfaceLight = ColorConverter.fromArgb(4279639323L);
    /**
     * The surfaceVariant literal is copied unchanged into the medium- and high-contrast light
     * sets.
     */
    public static final long surfaceVariantLight = ColorConverter.fromArgb(4292535777L);
    /**
     * onSurfaceVariantLight's literal is reused in the dark sets for surfaceVariant at all three
     * contrast levels and for outlineVariantDark.
     */
    public static final long onSurfaceVariantLight = ColorConverter.fromArgb(4282337606L);
    public static final long outlineLight = ColorConverter.fromArgb(4285495670L);
    /**
     * outlineVariantLight and onSurfaceVariantDark are built from one literal.
     */
    public static final long outlineVariantLight = ColorConverter.fromArgb(4290693573L);
    /**
     * Besides every scrim token, this literal fills several other tokens. These are
     * onSurfaceLightHighContrast and inverseOnSurfaceDarkHighContrast, the four on-container
     * colors of the medium-contrast dark set, and all eight on-colors for primary, secondary,
     * tertiary, error and their containers in the high-contrast dark set.
     */
    public static final long scrimLight = ColorConverter.fromArgb(4278190080L);
    /**
     * inverseSurfaceLight keeps one literal across all three light sets, and that literal is also
     * inverseOnSurfaceDark. The light inverse surface and the dark inverse on-surface color are
     * therefore tied.
     */
    public static final long inverseSurfaceLight = ColorConverter.fromArgb(4281020976L);
    /**
     * inverseOnSurfaceLight is repeated in the medium-contrast light set. The high-contrast light
     * set uses the onPrimaryLight literal for this token instead.
     */
    public static final long inverseOnSurfaceLight = ColorConverter.fromArgb(4293718767L);
    /**
     * inversePrimaryLight and primaryDark share a literal, and so do primaryLight and
     * inversePrimaryDark. In the standard sets, primary and inverse primary swap between light and
     * dark. The medium-contrast light set keeps this literal for inversePrimary; the high-contrast
     * light set does not.
     */
    public static final long inversePrimaryLight = ColorConverter.fromArgb(4286764487L);
    public static final long surfaceDimLight = ColorConverter.fromArgb(4292205529L);
    public static final long surfaceBrightLight = ColorConverter.fromArgb(4294245368L);
    /**
     * The five surfaceContainer tokens run from Lowest to Highest. Both contrast light sets copy
     * these five literals unchanged.
     */
    public static final long surfaceContainerLowestLight = ColorConverter.fromArgb(4294967295L);
    public static final long surfaceContainerLowLight = ColorConverter.fromArgb(4293916146L);
    public static final long surfaceContainerLight = ColorConverter.fromArgb(4293521388L);
    public static final long surfaceContainerHighLight = ColorConverter.fromArgb(4293126887L);
    /**
     * surfaceContainerHighestLight's literal also serves as onBackground and inverseSurface in all
     * three dark sets, and as onSurfaceDark.
     */
    public static final long surfaceContainerHighestLight = ColorConverter.fromArgb(4292732129L);
    /**
     * The medium-contrast light set starts here. Its eight on-colors for primary, secondary,
     * tertiary, error and their containers all use the onPrimaryLight literal. The standard light
     * set, by contrast, gives each container its own on-color.
     */
    public static final long primaryLightMediumContrast = ColorConverter.fromArgb(4278209603L);
    public static final long onPrimaryLightMediumContrast = ColorConverter.fromArgb(4294967295L);
    public static final long primaryContainerLightMediumContrast = ColorConverter.fromArgb(4280910197L);
    public static final long onPrimaryContainerLightMediumContrast = ColorConverter.fromArgb(4294967295L);
    /**
     * secondaryLightMediumContrast reappears as secondaryContainerLightHighContrast, and the same
     * hand-off links primary, tertiary and error. Each main color in this set becomes the
     * container color of the high-contrast light set.
     */
    public static final long secondaryLightMediumContrast = ColorConverter.fromArgb(4281288515L);
    public static final long onSecondaryLightMediumContrast = ColorConverter.fromArgb(4294967295L);
    public static final long secondaryContainerLightMediumContrast = ColorConverter.fromArgb(4284512884L);
    public static final long onSecondaryContainerLightMediumContrast = ColorConverter.fromArgb(4294967295L);
    public static final long tertiaryLightMediumContrast = ColorConverter.fromArgb(4280895068L);
    public static final long onTertiaryLightMediumContrast = ColorConverter.fromArgb(4294967295L);
    public static final long tertiaryContainerLightMediumContrast = ColorConverter.fromArgb(4284184720L);
    public static final long onTertiaryContainerLightMediumContrast = ColorConverter.fromArgb(4294967295L);
    public static final long errorLightMediumContrast = ColorConverter.fromArgb(4287365129L);
    public static final long onErrorLightMediumContrast = ColorConverter.fromArgb(4294967295L);
    public static final long errorContainerLightMediumContrast = ColorConverter.fromArgb(4292490286L);
    public static final long onErrorContainerLightMediumContrast = ColorConverter.fromArgb(4294967295L);
    /**
     * Among this set's surface-related tokens, only onSurfaceVariant, outline and outlineVariant
     * differ from the standard light set. The rest repeat its literals.
     */
    public static final long backgroundLightMediumContrast = ColorConverter.fromArgb(4294245368L);
    public static final long onBackgroundLightMediumContrast = ColorConverter.fromArgb(4279639323L);
    public static final long surfaceLightMediumContrast = ColorConverter.fromArgb(4294245368L);
    public static final long onSurfaceLightMediumContrast = ColorConverter.fromArgb(4279639323L);
    public static final long surfaceVariantLightMediumContrast = ColorConverter.fromArgb(4292535777L);
    /**
     * onSurfaceVariantLightMediumContrast's literal is reused by both outlineLightHighContrast and
     * outlineVariantLightHighContrast.
     */
    public static final long onSurfaceVariantLightMediumContrast = ColorConverter.fromArgb(4282074435L);
    /**
     * outline and outlineVariant still differ here, as they do in both standard sets and the
     * medium-contrast dark set. Only the two high-contrast sets make them equal.
     */
    public static final long outlineLightMediumContrast = ColorConverter.fromArgb(4283916639L);
    public static final long outlineVariantLightMediumContrast = ColorConverter.fromArgb(4285758842L);
    public static final long scrimLightMediumContrast = ColorConverter.fromArgb(4278190080L);
    public static final long inverseSurfaceLightMediumContrast = ColorConverter.fromArgb(4281020976L);
    public static final long inverseOnSurfaceLightMediumContrast = ColorConverter.fromArgb(4293718767L);
    public static final long inversePrimaryLightMediumContrast = ColorConverter.fromArgb(4286764487L);
    public static final long surfaceDimLightMediumContrast = ColorConverter.fromArgb(4292205529L);
    public static final long surfaceBrightLightMediumContrast = ColorConverter.fromArgb(4294245368L);
    public static final long surfaceContainerLowestLightMediumContrast = ColorConverter.fromArgb(4294967295L);
    public static final long surfaceContainerLowLightMediumContrast = ColorConverter.fromArgb(4293916146L);
    public static final long surfaceContainerLightMediumContrast = ColorConverter.fromArgb(4293521388L);
    public static final long surfaceContainerHighLightMediumContrast = ColorConverter.fromArgb(4293126887L);
    public static final long surfaceContainerHighestLightMediumContrast = ColorConverter.fromArgb(4292732129L);
    /**
     * The high-contrast light set starts here. Its on-colors for primary, secondary, tertiary,
     * error and their containers use the onPrimaryLight literal. Each container token reuses the
     * matching main color from the medium-contrast light set.
     */
    public static final long primaryLightHighContrast = ColorConverter.fromArgb(4278200355L);
    public static final long onPrimaryLightHighContrast = ColorConverter.fromArgb(4294967295L);
    public static final long primaryContainerLightHighContrast = ColorConverter.fromArgb(4278209603L);
    public static final long onPrimaryContainerLightHighContrast = ColorConverter.fromArgb(4294967295L);
    public static final long secondaryLightHighContrast = ColorConverter.fromArgb(4279051810L);
    public static final long onSecondaryLightHighContrast = ColorConverter.fromArgb(4294967295L);
    public static final long secondaryContainerLightHighContrast = ColorConverter.fromArgb(4281288515L);
    public static final long onSecondaryContainerLightHighContrast = ColorConverter.fromArgb(4294967295L);
    public static final long tertiaryLightHighContrast = ColorConverter.fromArgb(4278330682L);
    public static final long onTertiaryLightHighContrast = ColorConverter.fromArgb(4294967295L);
    public static final long tertiaryContainerLightHighContrast = ColorConverter.fromArgb(4280895068L);
    public static final long onTertiaryContainerLightHighContrast = ColorConverter.fromArgb(4294967295L);
    public static final long errorLightHighContrast = ColorConverter.fromArgb(4283301890L);
    public static final long onErrorLightHighContrast = ColorConverter.fromArgb(4294967295L);
    public static final long errorContainerLightHighContrast = ColorConverter.fromArgb(4287365129L);
    public static final long onErrorContainerLightHighContrast = ColorConverter.fromArgb(4294967295L);
    /**
     * In this set, six surface-related tokens differ from the standard light set: onSurface,
     * onSurfaceVariant, outline, outlineVariant, inverseOnSurface and inversePrimary. The
     * remaining ones repeat its literals.
     */
    public static final long backgroundLightHighContrast = ColorConverter.fromArgb(4294245368L);
    public static final long onBackgroundLightHighContrast = ColorConverter.fromArgb(4279639323L);
    public static final long surfaceLightHighContrast = ColorConverter.fromArgb(4294245368L);
    /**
     * onSurfaceLightHighContrast switches to the scrim literal, while
     * onBackgroundLightHighContrast keeps the standard one. This is the only light set where
     * onSurface and onBackground differ; the medium- and high-contrast dark sets split them as
     * well.
     */
    public static final long onSurfaceLightHighContrast = ColorConverter.fromArgb(4278190080L);
    public static final long surfaceVariantLightHighContrast = ColorConverter.fromArgb(4292535777L);
    public static final long onSurfaceVariantLightHighContrast = ColorConverter.fromArgb(4280034852L);
    /**
     * outline and outlineVariant are built from the same literal here, so this set has no distinct
     * variant outline.
     */
    public static final long outlineLightHighContrast = ColorConverter.fromArgb(4282074435L);
    public static final long outlineVariantLightHighContrast = ColorConverter.fromArgb(4282074435L);
    public static final long scrimLightHighContrast = ColorConverter.fromArgb(4278190080L);
    public static final long inverseSurfaceLightHighContrast = ColorConverter.fromArgb(4281020976L);
    public static final long inverseOnSurfaceLightHighContrast = ColorConverter.fromArgb(4294967295L);
    /**
     * inversePrimaryLightHighContrast uses a literal that no other field shares.
     */
    public static final long inversePrimaryLightHighContrast = ColorConverter.fromArgb(4289264877L);
    public static final long surfaceDimLightHighContrast = ColorConverter.fromArgb(4292205529L);
    public static final long surfaceBrightLightHighContrast = ColorConverter.fromArgb(4294245368L);
    public static final long surfaceContainerLowestLightHighContrast = ColorConverter.fromArgb(4294967295L);
    public static final long surfaceContainerLowLightHighContrast = ColorConverter.fromArgb(4293916146L);
    public static final long surfaceContainerLightHighContrast = ColorConverter.fromArgb(4293521388L);
    public static final long surfaceContainerHighLightHighContrast = ColorConverter.fromArgb(4293126887L);
    public static final long surfaceContainerHighestLightHighContrast = ColorConverter.fromArgb(4292732129L);
    /**
     * The standard dark set starts here. Unlike any light set, its on-colors for primary,
     * secondary, tertiary and error are four distinct literals rather than one shared value.
     */
    public static final long primaryDark = ColorConverter.fromArgb(4286764487L);
    public static final long onPrimaryDark = ColorConverter.fromArgb(4278204209L);
    public static final long primaryContainerDark = ColorConverter.fromArgb(4278210631L);
    public static final long onPrimaryContainerDark = ColorConverter.fromArgb(4288606947L);
    public static final long secondaryDark = ColorConverter.fromArgb(4289842374L);
    public static final long onSecondaryDark = ColorConverter.fromArgb(4280038705L);
    public static final long secondaryContainerDark = ColorConverter.fromArgb(4281551687L);
    public static final long onSecondaryContainerDark = ColorConverter.fromArgb(4291619042L);
    public static final long tertiaryDark = ColorConverter.fromArgb(4289579749L);
    public static final long onTertiaryDark = ColorConverter.fromArgb(4279513929L);
    public static final long tertiaryContainerDark = ColorConverter.fromArgb(4281158240L);
    public static final long onTertiaryContainerDark = ColorConverter.fromArgb(4291553023L);
    public static final long errorDark = ColorConverter.fromArgb(4294948011L);
    public static final long onErrorDark = ColorConverter.fromArgb(4285071365L);
    public static final long errorContainerDark = ColorConverter.fromArgb(4287823882L);
    public static final long onErrorContainerDark = ColorConverter.fromArgb(4294957782L);
    /**
     * backgroundDark, surfaceDark and surfaceDimDark are built from one literal, and the medium-
     * and high-contrast dark sets reuse it for the same three tokens. surfaceBright and the five
     * surfaceContainer tokens are likewise identical across the three dark sets.
     */
    public static final long backgroundDark = ColorConverter.fromArgb(4279112979L);
    public static final long onBackgroundDark = ColorConverter.fromArgb(4292732129L);
    public static final long surfaceDark = ColorConverter.fromArgb(4279112979L);
    public static final long onSurfaceDark = ColorConverter.fromArgb(4292732129L);
    /**
     * surfaceVariantDark and outlineVariantDark share one literal. The contrast dark sets keep
     * surfaceVariant but give outlineVariant new values.
     */
    public static final long surfaceVariantDark = ColorConverter.fromArgb(4282337606L);
    public static final long onSurfaceVariantDark = ColorConverter.fromArgb(4290693573L);
    public static final long outlineDark = ColorConverter.fromArgb(4287206288L);
    public static final long outlineVariantDark = ColorConverter.fromArgb(4282337606L);
    public static final long scrimDark = ColorConverter.fromArgb(4278190080L);
    public static final long inverseSurfaceDark = ColorConverter.fromArgb(4292732129L);
    public static final long inverseOnSurfaceDark = ColorConverter.fromArgb(4281020976L);
    public static final long inversePrimaryDark = ColorConverter.fromArgb(4278217567L);
    public static final long surfaceDimDark = ColorConverter.fromArgb(4279112979L);
    public static final long surfaceBrightDark = ColorConverter.fromArgb(4281613113L);
    /**
     * The dark surfaceContainer tokens run from Lowest to Highest. surfaceBrightDark is built from
     * a literal that none of these five reuse.
     */
    public static final long surfaceContainerLowestDark = ColorConverter.fromArgb(4278783758L);
    public static final long surfaceContainerLowDark = ColorConverter.fromArgb(4279639323L);
    public static final long surfaceContainerDark = ColorConverter.fromArgb(4279902495L);
    /**
     * surfaceContainerHighDark shares its literal with inverseOnSurfaceDarkMediumContrast.
     */
    public static final long surfaceContainerHighDark = ColorConverter.fromArgb(4280625962L);
    public static final long surfaceContainerHighestDark = ColorConverter.fromArgb(4281349684L);
    /**
     * The medium-contrast dark set starts here. Its primary, secondary, tertiary and error main
     * colors and their plain on-colors take new literals.
     */
    public static final long primaryDarkMediumContrast = ColorConverter.fromArgb(4287093451L);
    public static final long onPrimaryDarkMediumContrast = ColorConverter.fromArgb(4278196759L);
    public static final long primaryContainerDarkMediumContrast = ColorConverter.fromArgb(4283080337L);
    public static final long onPrimaryContainerDarkMediumContrast = ColorConverter.fromArgb(4278190080L);
    /**
     * As in the light sets, this set hands its primary, secondary, tertiary and error main colors
     * to the high-contrast dark set as container colors.
     */
    public static final long secondaryDarkMediumContrast = ColorConverter.fromArgb(4290105546L);
    public static final long onSecondaryDarkMediumContrast = ColorConverter.fromArgb(4278262295L);
    public static final long secondaryContainerDarkMediumContrast = ColorConverter.fromArgb(4286355088L);
    public static final long onSecondaryContainerDarkMediumContrast = ColorConverter.fromArgb(4278190080L);
    public static final long tertiaryDarkMediumContrast = ColorConverter.fromArgb(4289842922L);
    public static final long onTertiaryDarkMediumContrast = ColorConverter.fromArgb(4278196265L);
    public static final long tertiaryContainerDarkMediumContrast = ColorConverter.fromArgb(4286026926L);
    public static final long onTertiaryContainerDarkMediumContrast = ColorConverter.fromArgb(4278190080L);
    public static final long errorDarkMediumContrast = ColorConverter.fromArgb(4294949553L);
    public static final long onErrorDarkMediumContrast = ColorConverter.fromArgb(4281794561L);
    public static final long errorContainerDarkMediumContrast = ColorConverter.fromArgb(4294923337L);
    public static final long onErrorContainerDarkMediumContrast = ColorConverter.fromArgb(4278190080L);
    /**
     * onSurface, onSurfaceVariant, outline, outlineVariant, inverseOnSurface and inversePrimary
     * differ from the standard dark set here. onBackground and the other surface-related tokens
     * repeat its literals.
     */
    public static final long backgroundDarkMediumContrast = ColorConverter.fromArgb(4279112979L);
    public static final long onBackgroundDarkMediumContrast = ColorConverter.fromArgb(4292732129L);
    public static final long surfaceDarkMediumContrast = ColorConverter.fromArgb(4279112979L);
    public static final long onSurfaceDarkMediumContrast = ColorConverter.fromArgb(4294376697L);
    public static final long surfaceVariantDarkMediumContrast = ColorConverter.fromArgb(4282337606L);
    /**
     * onSurfaceVariantDarkMediumContrast's literal is reused for both outline tokens of the
     * high-contrast dark set.
     */
    public static final long onSurfaceVariantDarkMediumContrast = ColorConverter.fromArgb(4291022282L);
    /**
     * Both outline tokens of this set take literals that appear nowhere else in the class.
     */
    public static final long outlineDarkMediumContrast = ColorConverter.fromArgb(4288390562L);
    public static final long outlineVariantDarkMediumContrast = ColorConverter.fromArgb(4286285186L);
    public static final long scrimDarkMediumContrast = ColorConverter.fromArgb(4278190080L);
    public static final long inverseSurfaceDarkMediumContrast = ColorConverter.fromArgb(4292732129L);
    public static final long inverseOnSurfaceDarkMediumContrast = ColorConverter.fromArgb(4280625962L);
    /**
     * inversePrimaryDarkMediumContrast differs from primaryLightMediumContrast, and
     * inversePrimaryLightMediumContrast differs from primaryDarkMediumContrast. The primary and
     * inverse-primary swap of the standard sets therefore does not carry over to the
     * medium-contrast pair.
     */
    public static final long inversePrimaryDarkMediumContrast = ColorConverter.fromArgb(4278211145L);
    public static final long surfaceDimDarkMediumContrast = ColorConverter.fromArgb(4279112979L);
    public static final long surfaceBrightDarkMediumContrast = ColorConverter.fromArgb(4281613113L);
    public static final long surfaceContainerLowestDarkMediumContrast = ColorConverter.fromArgb(4278783758L);
    public static final long surfaceContainerLowDarkMediumContrast = ColorConverter.fromArgb(4279639323L);
    public static final long surfaceContainerDarkMediumContrast = ColorConverter.fromArgb(4279902495L);
    public static final long surfaceContainerHighDarkMediumContrast = ColorConverter.fromArgb(4280625962L);
    public static final long surfaceContainerHighestDarkMediumContrast = ColorConverter.fromArgb(4281349684L);
    /**
     * The high-contrast dark set starts here. Its main colors for primary, secondary, tertiary and
     * error use literals found in none of the other five sets.
     */
    public static final long primaryDarkHighContrast = ColorConverter.fromArgb(4293656570L);
    public static final long onPrimaryDarkHighContrast = ColorConverter.fromArgb(4278190080L);
    public static final long primaryContainerDarkHighContrast = ColorConverter.fromArgb(4287093451L);
    public static final long onPrimaryContainerDarkHighContrast = ColorConverter.fromArgb(4278190080L);
    /**
     * secondaryDarkHighContrast is built from the same literal as primaryDarkHighContrast. This is
     * the only set in which primary and secondary coincide.
     */
    public static final long secondaryDarkHighContrast = ColorConverter.fromArgb(4293656570L);
    public static final long onSecondaryDarkHighContrast = ColorConverter.fromArgb(4278190080L);
    public static final long secondaryContainerDarkHighContrast = ColorConverter.fromArgb(4290105546L);
    public static final long onSecondaryContainerDarkHighContrast = ColorConverter.fromArgb(4278190080L);
    public static final long tertiaryDarkHighContrast = ColorConverter.fromArgb(4294573055L);
    public static final long onTertiaryDarkHighContrast = ColorConverter.fromArgb(4278190080L);
    public static final long tertiaryContainerDarkHighContrast = ColorConverter.fromArgb(4289842922L);
    public static final long onTertiaryContainerDarkHighContrast = ColorConverter.fromArgb(4278190080L);
    public static final long errorDarkHighContrast = ColorConverter.fromArgb(4294965753L);
    public static final long onErrorDarkHighContrast = ColorConverter.fromArgb(4278190080L);
    public static final long errorContainerDarkHighContrast = ColorConverter.fromArgb(4294949553L);
    public static final long onErrorContainerDarkHighContrast = ColorConverter.fromArgb(4278190080L);
    /**
     * The same six surface-related tokens that change in the medium-contrast dark set change here
     * too. Background, surface, surfaceVariant, scrim, inverseSurface, dim, bright and the
     * container tokens repeat the standard dark literals.
     */
    public static final long backgroundDarkHighContrast = ColorConverter.fromArgb(4279112979L);
    public static final long onBackgroundDarkHighContrast = ColorConverter.fromArgb(4292732129L);
    public static final long surfaceDarkHighContrast = ColorConverter.fromArgb(4279112979L);
    /**
     * onSurfaceDarkHighContrast uses the onPrimaryLight literal, while
     * onBackgroundDarkHighContrast keeps the standard dark one.
     */
    public static final long onSurfaceDarkHighContrast = ColorConverter.fromArgb(4294967295L);
    public static final long surfaceVariantDarkHighContrast = ColorConverter.fromArgb(4282337606L);
    public static final long onSurfaceVariantDarkHighContrast = ColorConverter.fromArgb(4294180345L);
    /**
     * outline and outlineVariant coincide here, as in the high-contrast light set.
     */
    public static final long outlineDarkHighContrast = ColorConverter.fromArgb(4291022282L);
    public static final long outlineVariantDarkHighContrast = ColorConverter.fromArgb(4291022282L);
    public static final long scrimDarkHighContrast = ColorConverter.fromArgb(4278190080L);
    public static final long inverseSurfaceDarkHighContrast = ColorConverter.fromArgb(4292732129L);
    public static final long inverseOnSurfaceDarkHighContrast = ColorConverter.fromArgb(4278190080L);
    /**
     * inversePrimaryDarkHighContrast uses a literal that no other field shares.
     */
    public static final long inversePrimaryDarkHighContrast = ColorConverter.fromArgb(4278202410L);
    public static final long surfaceDimDarkHighContrast = ColorConverter.fromArgb(4279112979L);
    public static final long surfaceBrightDarkHighContrast = ColorConverter.fromArgb(4281613113L);
    public static final long surfaceContainerLowestDarkHighContrast = ColorConverter.fromArgb(4278783758L);
    public static final long surfaceContainerLowDarkHighContrast = ColorConverter.fromArgb(4279639323L);
    public static final long surfaceContainerDarkHighContrast = ColorConverter.fromArgb(4279902495L);
    public static final long surfaceContainerHighDarkHighContrast = ColorConverter.fromArgb(4280625962L);
    public static final long surfaceContainerHighestDarkHighContrast = ColorConverter.fromArgb(4281349684L);

    /**
     * The getters begin here, in an order that follows no theme or contrast grouping, so look each
     * one up by name. Each getter is static and final and returns its field as stored, adding no
     * conversion. The final modifier stops a subclass of this abstract class from hiding the
     * getter with a static method of the same signature. The first call to any getter initializes
     * the class, which runs every fromArgb call above once.
     */
    public static final long getInversePrimaryDarkMediumContrast() {
        return inversePrimaryDarkMediumContrast;
    }

    public static final long getOnSurfaceDark() {
        return onSurfaceDark;
    }

    /**
     * The six scrim fields are all built from one literal. Choosing a scrim getter by theme or
     * contrast therefore reads a different field but starts from the same input.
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
     * In the three dark sets, surfaceDim is built from the same literal as surface, and
     * surfaceBright is the one that differs. The light sets reverse this: surfaceBright matches
     * surface and surfaceDim has its own literal.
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

    public static final long getInverseSurfaceLight() {
        return inverseSurfaceLight;
    }

    public static final long getOnSurfaceVariantDarkHighContrast() {
        return onSurfaceVariantDarkHighContrast;
    }

    public static final long getSecondaryContainerLightMediumContrast() {
        return secondaryContainerLightMediumContrast;
    }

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

    /**
     * onTertiaryDark's literal is used by no other field, so it can be retuned without affecting
     * any other token. The same holds for onPrimaryDark, onSecondaryDark and onErrorDark.
     */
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

    /**
     * outlineDark uses a literal of its own, and both contrast dark sets replace it with different
     * values.
     */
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

    /**
     * outlineLight's literal appears nowhere else, and each contrast light set swaps in a
     * different one.
     */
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

    /**
     * errorContainerDark and errorDark each use a literal that no other field shares.
     */
    public static final long getErrorContainerDark() {
        return errorContainerDark;
    }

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

    /**
     * primaryContainerDark uses a literal of its own, as do secondaryContainerDark and
     * tertiaryContainerDark.
     */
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

    public static final long getPrimaryDark() {
        return primaryDark;
    }

    public static final long getSurfaceContainerLowLightHighContrast() {
        return surfaceContainerLowLightHighContrast;
    }

    public static final long getErrorLightMediumContrast() {
        return errorLightMediumContrast;
    }

    /**
     * In the standard light set, each of the four on-container colors uses a literal of its own,
     * while the four plain on-colors share one.
     */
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
     * This is the last getter. A getter is tied to its field only by the name in its return
     * statement, not by position. Adding a token therefore means a new field in its block plus a
     * getter placed anywhere in this list.
     */
    public static final long getSurfaceDarkHighContrast() {
        return surfaceDarkHighContrast;
    }
}
