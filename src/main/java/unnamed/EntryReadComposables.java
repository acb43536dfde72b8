/*
 * Holds eight prebuilt composable lambdas for the entry read screen. Each is created once, when
 * the class loads, by zl2.b with an integer key, false, and a lambda that forwards to one static
 * draw method. Six take a composer and a changed mask (bd8), and two also take a scope (dd8). Each
 * draw method tests the mask, then either emits one icon or one text through the composer, wrapped
 * in qf3 trace calls that use the same key as the registration, or calls composer.N() instead. The
 * instance getters only return the current static fields.
 */
package unnamed;

/**
 * Composable lambda singletons used by the entry read screen.
 */
public final class EntryReadComposables {

    /**
     * Shared instance through which callers reach the getters; it holds no state of its own, since
     * every field it exposes is static.
     */
    public static final EntryReadComposables instance = new EntryReadComposables();

    /**
     * Each lambda's key matches the first argument of its draw method's qf3.m call, so changing
     * one key means changing both. The Integer cast is unboxed to int when the draw method is
     * called, so a null changed value throws NullPointerException.
     */
    public static bd8 firstIconLambda = zl2.b(
            -2015733097,
            false,
            (bd8) (composer, changed) -> drawFirstIcon((ze3) composer, (Integer) changed)
    );

    public static bd8 secondIconLambda = zl2.b(
            -1015628864,
            false,
            (bd8) (composer, changed) -> drawSecondIcon((ze3) composer, (Integer) changed)
    );

    public static bd8 thirdIconLambda = zl2.b(
            -1408627809,
            false,
            (bd8) (composer, changed) -> drawThirdIcon((ze3) composer, (Integer) changed)
    );

    public static bd8 vectorIconLambda = zl2.b(
            -2130873007,
            false,
            (bd8) (composer, changed) -> drawVectorIcon((ze3) composer, (Integer) changed)
    );

    /**
     * In the scoped variant, the scope is cast to k4f and passed on, but neither scoped draw
     * method reads it.
     */
    public static dd8 firstScopedTextLambda = zl2.b(
            344825245,
            false,
            (dd8) (scope, composer, changed) -> drawFirstScopedText((k4f) scope, (ze3) composer, (Integer) changed)
    );


    public static dd8 secondScopedTextLambda = zl2.b(
            -1272615205,
            false,
            (dd8) (scope, composer, changed) -> drawSecondScopedText((k4f) scope, (ze3) composer, (Integer) changed)
    );

    public static bd8 firstTextLambda = zl2.b(
            -1337893514,
            false,
            (bd8) (composer, changed) -> drawFirstText((ze3) composer, (Integer) changed));

    public static bd8 secondTextLambda = zl2.b(
            869909,
            false,
            (bd8) (composer, changed) -> drawSecondText((ze3) composer, (Integer) changed));

    /**
     * Getters read the static fields at call time; those fields are not final, so a reassignment
     * is seen here.
     */
    public final bd8 getSecondIconLambda() {
        return secondIconLambda;
    }

    public final dd8 getSecondScopedTextLambda() {
        return secondScopedTextLambda;
    }

    public final bd8 getFirstTextLambda() {
        return firstTextLambda;
    }

    public final bd8 getThirdIconLambda() {
        return thirdIconLambda;
    }

    public final bd8 getFirstIconLambda() {
        return firstIconLambda;
    }

    public final bd8 getVectorIconLambda() {
        return vectorIconLambda;
    }

    public final dd8 getFirstScopedTextLambda() {
        return firstScopedTextLambda;
    }


    public final bd8 getSecondTextLambda() {
        return secondTextLambda;
    }

    public static gpk drawSecondIcon(ze3 composer, int changed) {
        // Example: changed = 2 gives 2 & 3 = 2, so the first argument is false; changed = 3 gives
        // 3, so it is true. The low bit is passed separately as the second argument. When the call
        // returns false, nothing is drawn and composer.N() runs instead.
        if (composer.o((changed & 3) != 2, changed & 1)) {
            // The trace start here and the qf3.l() end below are each guarded by their own qf3.j()
            // check, and the start passes the same key as secondIconLambda's registration.
            if (qf3.j()) {
                qf3.m(-1015628864, changed, -1, "com.prirelia.editor.ui.entryRead.ComposableSingletons$EntryReadScreenKt.lambda$-1015628864.<anonymous> (EntryReadScreen.kt:228)");
            }

            // Builds an icon value with wf9.p from an ns5.K1 lookup, then draws it via qb9.e with
            // the fixed text "Localized description" and a value read from zfb.a.a(composer,
            // zfb.b).G().
            qb9.e(wf9.p(ns5.K1(((are.a) null).a), composer, 0), "Localized description", null, zfb.a.a(composer, zfb.b).G(), composer, x2d.g | 48, 4);
            if (qf3.j()) {
                qf3.l();
            }

        } else {
            composer.N();
        }

        // Returns gpk.a on both branches, so callers get no signal of whether anything was drawn.
        return gpk.a;
    }

    public static gpk drawThirdIcon(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(-1408627809, changed, -1, "com.prirelia.editor.ui.entryRead.ComposableSingletons$EntryReadScreenKt.lambda$-1408627809.<anonymous> (EntryReadScreen.kt:249)");
            }

            // Same call as in drawSecondIcon; only the icon source, mw5.Z0, and the trace key
            // differ.
            qb9.e(wf9.p(mw5.Z0(((are.a) null).a), composer, 0), "Localized description", null, zfb.a.a(composer, zfb.b).G(), composer, x2d.g | 48, 4);
            if (qf3.j()) {
                qf3.l();
            }

        } else {
            composer.N();
        }

        return gpk.a;
    }

    public static gpk drawFirstScopedText(k4f scope, ze3 composer, int changed) {
        // Scoped lambdas test mask 17 instead of 3: changed = 16 gives 16 & 17 = 16, so false;
        // changed = 17 gives 17, so true.
        if (composer.o((changed & 17) != 16, changed & 1)) {
            if (qf3.j()) {
                qf3.m(344825245, changed, -1, "com.prirelia.editor.ui.entryRead.ComposableSingletons$EntryReadScreenKt.lambda$344825245.<anonymous> (EntryReadScreen.kt:282)");
            }

            // Reads a text value with zwi.i from awi.a2(are.d.a) and draws it with noj.h, leaving
            // every other argument at null, zero or false.
            noj.h(zwi.i(awi.a2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }

        } else {
            composer.N();
        }

        return gpk.a;
    }

    public static gpk drawSecondScopedText(k4f scope, ze3 composer, int changed) {
        if (composer.o((changed & 17) != 16, changed & 1)) {
            if (qf3.j()) {
                qf3.m(-1272615205, changed, -1, "com.prirelia.editor.ui.entryRead.ComposableSingletons$EntryReadScreenKt.lambda$-1272615205.<anonymous> (EntryReadScreen.kt:288)");
            }

            // Differs from drawFirstScopedText only in v4i.U1 as the text source and in the trace
            // key.
            noj.h(zwi.i(v4i.U1(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }

        } else {
            composer.N();
        }

        return gpk.a;
    }

    public static gpk drawFirstIcon(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(-2015733097, changed, -1, "com.prirelia.editor.ui.entryRead.ComposableSingletons$EntryReadScreenKt.lambda$-2015733097.<anonymous> (EntryReadScreen.kt:219)");
            }

            // The icon source here is mw5.o1; the rest of the call matches drawSecondIcon.
            qb9.e(wf9.p(mw5.o1(((are.a) null).a), composer, 0), "Localized description", null, zfb.a.a(composer, zfb.b).G(), composer, x2d.g | 48, 4);
            if (qf3.j()) {
                qf3.l();
            }

        } else {
            composer.N();
        }

        return gpk.a;
    }

    public static gpk drawFirstText(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(-1337893514, changed, -1, "com.prirelia.editor.ui.entryRead.ComposableSingletons$EntryReadScreenKt.lambda$-1337893514.<anonymous> (EntryReadScreen.kt:277)");
            }

            // Uses the same unscoped mask test as the icons; the text comes from v4i.Q1.
            noj.h(zwi.i(v4i.Q1(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }

        } else {
            composer.N();
        }

        return gpk.a;
    }

    public static gpk drawVectorIcon(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(-2130873007, changed, -1, "com.prirelia.editor.ui.entryRead.ComposableSingletons$EntryReadScreenKt.lambda$-2130873007.<anonymous> (EntryReadScreen.kt:263)");
            }

            // Unlike the other icons, this calls qb9.d with a value from cl6.a(sb9.b.a), passes 0L
            // where the others read a value from zfb, and uses flags 48 and 12.
            qb9.d(cl6.a(sb9.b.a), "Localized description", null, 0L, composer, 48, 12);
            if (qf3.j()) {
                qf3.l();
            }

        } else {
            composer.N();
        }

        return gpk.a;
    }

    public static gpk drawSecondText(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(869909, changed, -1, "com.prirelia.editor.ui.entryRead.ComposableSingletons$EntryReadScreenKt.lambda$869909.<anonymous> (EntryReadScreen.kt:278)");
            }

            // The text source is v4i.N1; everything else matches drawFirstText.
            noj.h(zwi.i(v4i.N1(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }

        } else {
            composer.N();
        }

        return gpk.a;
    }
}
