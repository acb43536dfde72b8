/*
 * Provides a light and a dark color set and a theme function that picks one of them.
 * PastelBlossomTheme checks its darkTheme and content inputs against bits of changed and resolves
 * darkTheme from s44.a when bit 0 of defaults is set. It passes the chosen set, kkk.b's value and
 * content to ggb.g. It then registers restartPastelBlossomTheme with the restart scope, so a rerun
 * reuses the resolved flag.
 */
package unnamed;

public abstract class PastelBlossomThemeKt {
    /**
     * Both sets fill their slots from be2 getters, light from one of each pair and dark from the
     * other, with 0L in the slots that get no value.
     */
    public static final pe2 lightColors = ve2.l(be2.P(), be2.v(), be2.N(), be2.t(), be2.j(), be2.V(), be2.z(), be2.T(), be2.x(), be2.r0(), be2.H(), be2.p0(), be2.F(), be2.b(), be2.n(), be2.l0(), be2.B(), be2.n0(), be2.D(), 0L, be2.l(), be2.h(), be2.f(), be2.r(), be2.d(), be2.p(), be2.J(), be2.L(), be2.R(), be2.X(), be2.d0(), be2.a0(), be2.c0(), be2.f0(), be2.h0(), be2.k0(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 524288, 65520, null);
    public static final pe2 darkColors = ve2.g(be2.O(), be2.u(), be2.M(), be2.s(), be2.i(), be2.U(), be2.y(), be2.S(), be2.w(), be2.q0(), be2.G(), be2.o0(), be2.E(), be2.a(), be2.m(), be2.i0(), be2.A(), be2.m0(), be2.C(), 0L, be2.k(), be2.g(), be2.e(), be2.q(), be2.c(), be2.o(), be2.I(), be2.K(), be2.Q(), be2.W(), be2.Y(), be2.Z(), be2.b0(), be2.e0(), be2.g0(), be2.j0(), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 524288, 65520, null);

    /**
     * Restart entry called by the scope: ORs 1 into the first call's changed, passes it through
     * zhe.a and reruns the theme with the same content and defaults.
     */
    public static gpk restartPastelBlossomTheme(boolean darkTheme, bd8 content, int changed, int defaults, ze3 composer, int recomposeChanged) {
        PastelBlossomTheme(darkTheme, content, composer, zhe.a(changed | 1), defaults);
        return gpk.a;
    }

    public static final void PastelBlossomTheme(boolean darkTheme, final bd8 content, ze3 composer, final int changed, final int defaults) {
        final ze3 restartComposer = composer.h(-551386838);
        int themeDefault = defaults & 1;
        int dirty;
        // Bits 1-3 describe the theme flag, bits 4-6 the content lambda
        if ((changed & 0x6) == 0x0) {
            int themeFlag;
            // With the theme bits of changed clear, 4 is recorded when no default applies and
            // b(darkTheme) is true, else 2; e.g. changed 0 with b true gives dirty 4.
            if (themeDefault == 0 && restartComposer.b(darkTheme)) {
                themeFlag = 4;
            }
            else {
                themeFlag = 2;
            }
            dirty = (themeFlag | changed);
        }
        else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0x0) {
            if (restartComposer.G(content)) {
                dirty |= 0x20;
            }
            else {
                dirty |= 0x10;
            }
        }
        // Trace: dirty 0x24 masks to 0x0, which differs from 0x12, so the body runs; only 0x12
        // among these bits leads to N().
        if (restartComposer.o((dirty & 0x13) != 0x12, dirty & 0x1)) {
            restartComposer.H();
            if ((changed & 0x1) != 0x0 && !restartComposer.P()) {
                restartComposer.N();
                if (themeDefault != 0) {
                    // 0xFFFFFFF1 clears bits 1-3, the theme flag group, whenever the default path
                    // applies.
                    dirty &= 0xFFFFFFF1;
                }
            }
            else if (themeDefault != 0) {
                // Default follows the system dark mode setting
                darkTheme = s44.a(restartComposer, 0);
                dirty &= 0xFFFFFFF1;
            }
            restartComposer.x();
            if (qf3.j()) {
                qf3.m(-551386838, dirty, -1, "com.prirelia.ui.theme.pastelBlossom.PastelBlossomTheme (Theme.kt:89)");
            }
            // dirty << 6 & 0x1C00 moves the content group from bits 4-6 to bits 10-12 for ggb.g;
            // e.g. 0x24 becomes 0x800.
            ggb.g(darkTheme ? getDarkColors() : getLightColors(), null, kkk.b(restartComposer, 0), content, restartComposer, dirty << 0x6 & 0x1C00, 0x2);
            if (qf3.j()) {
                qf3.l();
            }
        }
        else {
            restartComposer.N();
        }
        final bgf scope = restartComposer.k();
        if (scope != null) {
            // Copies the resolved flag into a final local, so the restart lambda gets the s44.a
            // result instead of the parameter's original value.
            final boolean theme = darkTheme;
            scope.a((nextComposer, nextChanged) -> restartPastelBlossomTheme(theme, content, changed, defaults, (ze3) nextComposer, (Integer) nextChanged));
        }
    }

    public static final pe2 getDarkColors() {
        return PastelBlossomThemeKt.darkColors;
    }

    public static final pe2 getLightColors() {
        return PastelBlossomThemeKt.lightColors;
    }
}
