/*
 * Holds prebuilt UI content lambdas for a premium screen. Each public static field wraps one
 * static content method through zl2.b with a fixed integer key, and the getters hand the fields
 * out through INSTANCE. Every content method has the same shape: ask composer.o whether to run the
 * body, bracket the body with trace calls guarded by qf3.j(), and otherwise call composer.N().
 * Most bodies draw one resource through noj.h or qb9.e. planSelectorContent and priceCardContent
 * instead keep their callbacks in the composer and pass them to ot4.O0 together with fixed sample
 * values.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

// Composable lambdas shared by the day-note premium screen.
public final class DayNotePremiumComposables {
    /**
     * Single instance through which the instance getters are called; the getters just return the
     * static fields, so the same objects come back whether they are read through INSTANCE or
     * directly.
     */
    public static final DayNotePremiumComposables INSTANCE = new DayNotePremiumComposables();
    /**
     * Each field pairs an integer key with a content method, and that same key is passed to qf3.m
     * inside the method, so changing one without the other makes the two keys disagree. The lambda
     * only casts its raw arguments to k4f, ze3 and Integer before delegating, so a wrong argument
     * type throws ClassCastException and a null changed value throws NullPointerException when it
     * is unboxed to int.
     */
    public static dd8 headerIcon = zl2.b(611626578, false,
            (dd8) (scope, composer, changed) -> headerIconContent((k4f) scope, (ze3) composer, (Integer) changed));
    /**
     * bd8 fields take no scope argument, so their content methods have two parameters and test the
     * changed bits with mask 3 instead of 0x11.
     */
    public static bd8 backIcon = zl2.b(353827546, false,
            (bd8) (composer, changed) -> backIconContent((ze3) composer, (Integer) changed));
    public static dd8 helpIcon = zl2.b(-1544500845, false,
            (dd8) (scope, composer, changed) -> helpIconContent((k4f) scope, (ze3) composer, (Integer) changed));
    public static bd8 editIcon = zl2.b(-1648526822, false,
            (bd8) (composer, changed) -> editIconContent((ze3) composer, (Integer) changed));
    public static bd8 titleIcon = zl2.b(-1802299877, false,
            (bd8) (composer, changed) -> titleIconContent((ze3) composer, (Integer) changed));
    public static dd8 infoIcon = zl2.b(-1631752938, false,
            (dd8) (scope, composer, changed) -> infoIconContent((k4f) scope, (ze3) composer, (Integer) changed));
    public static dd8 alertIcon = zl2.b(1722293716, false,
            (dd8) (scope, composer, changed) -> alertIconContent((k4f) scope, (ze3) composer, (Integer) changed));
    public static bd8 calendarIcon = zl2.b(296753967, false,
            (bd8) (composer, changed) -> calendarIconContent((ze3) composer, (Integer) changed));
    public static bd8 wideCalendarIcon = zl2.b(1973777294, false,
            (bd8) (composer, changed) -> wideCalendarIconContent((ze3) composer, (Integer) changed));
    public static dd8 shareIcon = zl2.b(707067445, false,
            (dd8) (scope, composer, changed) -> shareIconContent((k4f) scope, (ze3) composer, (Integer) changed));
    public static bd8 starIcon = zl2.b(-1659392946, false,
            (bd8) (composer, changed) -> starIconContent((ze3) composer, (Integer) changed));
    public static bd8 closeIcon = zl2.b(17630381, false,
            (bd8) (composer, changed) -> closeIconContent((ze3) composer, (Integer) changed));
    public static bd8 footerText = zl2.b(-896493703, false,
            (bd8) (composer, changed) -> footerTextContent((ze3) composer, (Integer) changed));
    public static bd8 spacer = zl2.b(974216456, false,
            (bd8) (composer, changed) -> spacerContent((ze3) composer, (Integer) changed));
    public static bd8 footerLink = zl2.b(-538146932, false,
            (bd8) (composer, changed) -> footerLinkContent((ze3) composer, (Integer) changed));
    /**
     * planSelector and priceCard differ from the icon fields: their content methods keep seven
     * callbacks in the composer before calling ot4.O0.
     */
    public static bd8 planSelector = zl2.b(-1436218137, false,
            (bd8) (composer, changed) -> planSelectorContent((ze3) composer, (Integer) changed));
    public static bd8 priceCard = zl2.b(-4864111, false,
            (bd8) (composer, changed) -> priceCardContent((ze3) composer, (Integer) changed));

    /**
     * Scoped variant: i is masked with 0x11, so the first argument to composer.o is false only
     * when bit 4 is set and bit 0 is clear (i = 16 gives false, i = 17 or 0 gives true). The low
     * bit i & 1 is passed as a separate argument. The k4f scope is accepted but never read.
     */
    public static gpk alertIconContent(k4f scope, ze3 composer, int i) {
        // Runs the body only when the composer needs it, otherwise skips the group
        if (composer.o((i & 0x11) != 16, i & 1)) {
            // Trace start and end are each guarded by the same qf3.j() check, so they stay paired
            // while that flag holds. The key is the one alertIcon was registered with.
            if (qf3.j()) {
                qf3.m(1722293716, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$1722293716.<anonymous> (DayNotePremiumScreen.kt:331)");
            }
            // Resolves the image with zwi.i from awi.a2(are.d.a) and passes it as the only
            // non-default argument to noj.h. headerIcon, helpIcon and shareIcon resolve the same
            // awi.a2 source, but each has its own call, so editing one leaves the others alone.
            noj.h(zwi.i(awi.a2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        // gpk.a is returned on both the drawn path and the skipped path; every method in this
        // class returns it.
        return gpk.a;
    }

    /**
     * Unscoped variant: mask 3 makes the first composer.o argument false only when the low two
     * bits of i equal 2 (i = 2 or 6 gives false, i = 0, 1 or 3 gives true).
     */
    public static gpk wideCalendarIconContent(ze3 composer, int i) {
        if (composer.o((i & 3) != 2, i & 1)) {
            if (qf3.j()) {
                qf3.m(1973777294, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$1973777294.<anonymous> (DayNotePremiumScreen.kt:335)");
            }
            // Uses jki.i2 where calendarIconContent uses jki.j2; apart from that and the trace
            // key, the two bodies are identical.
            noj.h(zwi.i(jki.i2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    /**
     * Draws from ehh.w1, the same source starIconContent uses. The trailing 0, 0, 262142 arguments
     * are the same in every noj.h call here.
     */
    public static gpk editIconContent(ze3 composer, int i) {
        if (composer.o((i & 3) != 2, i & 1)) {
            if (qf3.j()) {
                qf3.m(-1648526822, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$-1648526822.<anonymous> (DayNotePremiumScreen.kt:292)");
            }
            noj.h(zwi.i(ehh.w1(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    /**
     * Callbacks given to the annual plan selector in planSelectorContent; each one only returns
     * gpk.a.
     */
    public static final gpk onAnnualPrimary() {
        return gpk.a;
    }

    public static final gpk onAnnualSecondary() {
        return gpk.a;
    }

    public static final gpk onAnnualTertiary() {
        return gpk.a;
    }

    public static final gpk onAnnualQuaternary() {
        return gpk.a;
    }

    public static final gpk onAnnualQuinary() {
        return gpk.a;
    }

    public static final gpk onAnnualSenary() {
        return gpk.a;
    }

    /**
     * Receives the period chosen in the annual selector by way of selectAnnualPeriod; the argument
     * is not read.
     */
    public static final gpk onAnnualSelected(hy0 period) {
        return gpk.a;
    }

    /**
     * Weekly counterparts, used by priceCardContent in the same argument positions that the annual
     * callbacks take in planSelectorContent.
     */
    public static final gpk onWeeklyPrimary() {
        return gpk.a;
    }

    public static final gpk onWeeklySecondary() {
        return gpk.a;
    }

    /**
     * Same body as editIconContent apart from its trace key, so both resolve the ehh.w1 source.
     */
    public static gpk starIconContent(ze3 composer, int i) {
        if (composer.o((i & 3) != 2, i & 1)) {
            if (qf3.j()) {
                qf3.m(-1659392946, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$-1659392946.<anonymous> (DayNotePremiumScreen.kt:350)");
            }
            noj.h(zwi.i(ehh.w1(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static final gpk onWeeklyTertiary() {
        return gpk.a;
    }

    /**
     * Draws from v4i.n2 with the same default arguments as the other noj.h icon bodies.
     */
    public static gpk closeIconContent(ze3 composer, int i) {
        if (composer.o((i & 3) != 2, i & 1)) {
            if (qf3.j()) {
                qf3.m(17630381, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$17630381.<anonymous> (DayNotePremiumScreen.kt:351)");
            }
            noj.h(zwi.i(v4i.n2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static final gpk onWeeklyQuaternary() {
        return gpk.a;
    }

    public static final gpk onWeeklyQuinary() {
        return gpk.a;
    }

    /**
     * Target of the nc8 lambda in planSelectorContent. It forwards the period to onAnnualSelected
     * and returns that result, so a value that is not hy0 fails at the lambda's cast before it
     * reaches here.
     */
    public static gpk selectAnnualPeriod(hy0 period) {
        return onAnnualSelected(period);
    }

    public static final gpk onWeeklySenary() {
        return gpk.a;
    }

    /**
     * Ignores the period, as onAnnualSelected does.
     */
    public static final gpk onWeeklySelected(hy0 period) {
        return gpk.a;
    }

    /**
     * Scoped like alertIconContent and resolves the same awi.a2 source; only the key differs.
     */
    public static gpk shareIconContent(k4f scope, ze3 composer, int i) {
        if (composer.o((i & 0x11) != 16, i & 1)) {
            if (qf3.j()) {
                qf3.m(707067445, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$707067445.<anonymous> (DayNotePremiumScreen.kt:347)");
            }
            noj.h(zwi.i(awi.a2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    /**
     * Draws from jki.o2, next to the jki.i2 and jki.j2 sources used by the two calendar bodies.
     */
    public static gpk infoIconContent(k4f scope, ze3 composer, int i) {
        if (composer.o((i & 0x11) != 16, i & 1)) {
            if (qf3.j()) {
                qf3.m(-1631752938, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$-1631752938.<anonymous> (DayNotePremiumScreen.kt:321)");
            }
            noj.h(zwi.i(jki.o2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    /**
     * Builds the annual plan selector. It reads or creates seven callbacks in a fixed order, then
     * passes them to ot4.O0 with values that are built fresh on every pass.
     */
    public static gpk planSelectorContent(ze3 composer, int i) {
        if (composer.o((i & 3) != 2, i & 1)) {
            if (qf3.j()) {
                qf3.m(-1436218137, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$-1436218137.<anonymous> (DayNotePremiumScreen.kt:850)");
            }
            // Each callback is remembered once and reused on recomposition
            Object value = composer.E();
            ze3.a companion = ze3.a_4;
            // composer.E() returns companion.a() when nothing is stored yet. Only then is the
            // lambda built and saved with composer.t, so later passes reuse the saved object
            // instead of creating a new one.
            if (value == companion.a()) {
                value = (Function0) () -> onAnnualPrimary();
                composer.t(value);
            }
            Function0 function0 = (Function0) value;
            // ot4.f1(), rc2.p() and the cw1 built from 1, 23, 45 are evaluated on every pass,
            // unlike the callbacks.
            List list = ot4.f1();
            g64.c planDetails = new g64.c(rc2.p());
            cw1 time = new cw1(1, 23, 45);
            hy0 period = hy0.ANNUAL;
            // The read-or-store pairs run in the same order on every pass, so each read gets back
            // the value its own store left. Reordering them or inserting another stored value
            // between them would hand a saved object to the wrong cast, and the nc8 cast on value7
            // would then throw.
            Object value2 = composer.E();
            if (value2 == companion.a()) {
                value2 = (Function0) () -> onAnnualSecondary();
                composer.t(value2);
            }
            Function0 function02 = (Function0) value2;
            Object value3 = composer.E();
            if (value3 == companion.a()) {
                value3 = (Function0) () -> onAnnualTertiary();
                composer.t(value3);
            }
            Function0 function03 = (Function0) value3;
            Object value4 = composer.E();
            if (value4 == companion.a()) {
                value4 = (Function0) () -> onAnnualQuaternary();
                composer.t(value4);
            }
            Function0 function04 = (Function0) value4;
            Object value5 = composer.E();
            if (value5 == companion.a()) {
                value5 = (Function0) () -> onAnnualQuinary();
                composer.t(value5);
            }
            Function0 function05 = (Function0) value5;
            Object value6 = composer.E();
            if (value6 == companion.a()) {
                value6 = (Function0) () -> onAnnualSenary();
                composer.t(value6);
            }
            Function0 function06 = (Function0) value6;
            Object value7 = composer.E();
            if (value7 == companion.a()) {
                // Unlike the other six, this callback takes one argument, which is cast to hy0
                // before selectAnnualPeriod receives it.
                value7 = (nc8) selected -> selectAnnualPeriod((hy0) selected);
                composer.t(value7);
            }
            // The sixth and seventh arguments are true, true here, while priceCardContent passes
            // true, false. Apart from that, the two calls differ only in the cw1 values, the hy0
            // period and the callbacks. The trailing 920346630, 3510 and 245760 are identical in
            // both.
            ot4.O0(function0, list, planDetails, time, period, true, true, function02, function03, function04, function05,
                    function06, (nc8) value7, true, null, null, null, false, composer, 920346630, 3510, 245760);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk calendarIconContent(ze3 composer, int i) {
        if (composer.o((i & 3) != 2, i & 1)) {
            if (qf3.j()) {
                qf3.m(296753967, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$296753967.<anonymous> (DayNotePremiumScreen.kt:334)");
            }
            noj.h(zwi.i(jki.j2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk helpIconContent(k4f scope, ze3 composer, int i) {
        if (composer.o((i & 0x11) != 16, i & 1)) {
            if (qf3.j()) {
                qf3.m(-1544500845, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$-1544500845.<anonymous> (DayNotePremiumScreen.kt:289)");
            }
            noj.h(zwi.i(awi.a2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    /**
     * Weekly counterpart of planSelectorContent. It uses the same read-or-store order for its
     * seven callbacks, with a cw1 built from 0, 5, 12 and period WEEK in place of the annual
     * values.
     */
    public static gpk priceCardContent(ze3 composer, int i) {
        if (composer.o((i & 3) != 2, i & 1)) {
            if (qf3.j()) {
                qf3.m(-4864111, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$-4864111.<anonymous> (DayNotePremiumScreen.kt:883)");
            }
            Object value = composer.E();
            ze3.a companion = ze3.a_4;
            if (value == companion.a()) {
                value = (Function0) () -> onWeeklyPrimary();
                composer.t(value);
            }
            Function0 function0 = (Function0) value;
            List list = ot4.f1();
            g64.c planDetails = new g64.c(rc2.p());
            cw1 time = new cw1(0, 5, 12);
            hy0 period = hy0.WEEK;
            Object value2 = composer.E();
            if (value2 == companion.a()) {
                value2 = (Function0) () -> onWeeklySecondary();
                composer.t(value2);
            }
            Function0 function02 = (Function0) value2;
            Object value3 = composer.E();
            if (value3 == companion.a()) {
                value3 = (Function0) () -> onWeeklyTertiary();
                composer.t(value3);
            }
            Function0 function03 = (Function0) value3;
            Object value4 = composer.E();
            if (value4 == companion.a()) {
                value4 = (Function0) () -> onWeeklyQuaternary();
                composer.t(value4);
            }
            Function0 function04 = (Function0) value4;
            Object value5 = composer.E();
            if (value5 == companion.a()) {
                value5 = (Function0) () -> onWeeklyQuinary();
                composer.t(value5);
            }
            Function0 function05 = (Function0) value5;
            Object value6 = composer.E();
            if (value6 == companion.a()) {
                value6 = (Function0) () -> onWeeklySenary();
                composer.t(value6);
            }
            Function0 function06 = (Function0) value6;
            Object value7 = composer.E();
            if (value7 == companion.a()) {
                // Routes the chosen period through selectWeeklyPeriod to onWeeklySelected.
                value7 = (nc8) selected -> selectWeeklyPeriod((hy0) selected);
                composer.t(value7);
            }
            ot4.O0(function0, list, planDetails, time, period, true, false, function02, function03, function04, function05,
                    function06, (nc8) value7, true, null, null, null, false, composer, 920346630, 3510, 245760);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk selectWeeklyPeriod(hy0 period) {
        return onWeeklySelected(period);
    }

    /**
     * Draws from ehh.L1, not from the ehh.w1 source of the edit and star bodies.
     */
    public static gpk backIconContent(ze3 composer, int i) {
        if (composer.o((i & 3) != 2, i & 1)) {
            if (qf3.j()) {
                qf3.m(353827546, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$353827546.<anonymous> (DayNotePremiumScreen.kt:280)");
            }
            noj.h(zwi.i(ehh.L1(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    /**
     * Draws through qb9.e rather than noj.h. It passes the wf9.p result, an image resolved from
     * y0i.j2, null, and the value W() reads from zfb.a.a(composer, zfb.b).
     */
    public static gpk footerTextContent(ze3 composer, int i) {
        if (composer.o((i & 3) != 2, i & 1)) {
            if (qf3.j()) {
                qf3.m(-896493703, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$-896493703.<anonymous> (DayNotePremiumScreen.kt:492)");
            }
            qb9.e(wf9.p(ns5.d1(((are.a) null).a), composer, 0), zwi.i(y0i.j2(are.d.a), composer, 0), null,
                    zfb.a.a(composer, zfb.b).W(), composer, x2d.g, 4);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk titleIconContent(ze3 composer, int i) {
        if (composer.o((i & 3) != 2, i & 1)) {
            if (qf3.j()) {
                qf3.m(-1802299877, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$-1802299877.<anonymous> (DayNotePremiumScreen.kt:293)");
            }
            noj.h(zwi.i(blh.s1(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk headerIconContent(k4f scope, ze3 composer, int i) {
        if (composer.o((i & 0x11) != 16, i & 1)) {
            if (qf3.j()) {
                qf3.m(611626578, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$611626578.<anonymous> (DayNotePremiumScreen.kt:277)");
            }
            noj.h(zwi.i(awi.a2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    /**
     * Nothing is emitted between trace start and end, so the only effects are the composer.o
     * check, the trace calls and, when skipped, composer.N().
     */
    public static gpk spacerContent(ze3 composer, int i) {
        if (composer.o((i & 3) != 2, i & 1)) {
            if (qf3.j()) {
                qf3.m(974216456, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$974216456.<anonymous> (DayNotePremiumScreen.kt:675)");
            }
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    /**
     * Same call as footerTextContent, except that the final value comes from G() instead of W().
     */
    public static gpk footerLinkContent(ze3 composer, int i) {
        if (composer.o((i & 3) != 2, i & 1)) {
            if (qf3.j()) {
                qf3.m(-538146932, i, -1,
                        "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DayNotePremiumScreenKt.lambda$-538146932.<anonymous> (DayNotePremiumScreen.kt:682)");
            }
            qb9.e(wf9.p(ns5.d1(((are.a) null).a), composer, 0), zwi.i(y0i.j2(are.d.a), composer, 0), null,
                    zfb.a.a(composer, zfb.b).G(), composer, x2d.g, 4);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    /**
     * The fields are public, static and not final, so assigning a new value to one changes what
     * later getter calls return.
     */
    public final dd8 getHelpIcon() {
        return helpIcon;
    }

    public final dd8 getInfoIcon() {
        return infoIcon;
    }

    public final bd8 getEditIcon() {
        return editIcon;
    }

    public final bd8 getStarIcon() {
        return starIcon;
    }

    public final bd8 getTitleIcon() {
        return titleIcon;
    }

    public final bd8 getFooterText() {
        return footerText;
    }

    public final dd8 getAlertIcon() {
        return alertIcon;
    }

    public final bd8 getCloseIcon() {
        return closeIcon;
    }

    public final bd8 getWideCalendarIcon() {
        return wideCalendarIcon;
    }

    public final bd8 getCalendarIcon() {
        return calendarIcon;
    }

    public final bd8 getBackIcon() {
        return backIcon;
    }

    public final dd8 getHeaderIcon() {
        return headerIcon;
    }

    public final dd8 getShareIcon() {
        return shareIcon;
    }
}
