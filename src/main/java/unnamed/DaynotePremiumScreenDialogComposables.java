/*
 * Holds thirteen prebuilt content lambdas. The static block wraps each method below in zl2.b with
 * a fixed int key, stores the result in a public static field, and the getters hand those fields
 * out. Twelve methods each show one string: they test bits of changed through composer.o, then
 * either pass the string from zwi.i to noj.h or call composer.N(). progressBox has no such test
 * and emits a full-size box node holding one wzd.t call. qf3.m and qf3.l wrap each body only while
 * qf3.j() is true.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DaynotePremiumScreenDialogComposables
{
    /**
     * Its only shown use is to carry the instance getters at the end; the lambdas themselves live
     * in static fields.
     */
    public static final DaynotePremiumScreenDialogComposables INSTANCE;
    
    /**
     * dd8 fields hold three-argument lambdas (scope, composer, changed) and bd8 fields hold
     * two-argument ones (composer, changed), matching the methods they wrap.
     */
    public static dd8 rowText159Lambda;
    
    public static bd8 text162Lambda;
    
    public static dd8 rowText170Lambda;
    
    public static bd8 text173Lambda;
    
    public static bd8 text174Lambda;
    
    public static dd8 rowText195Lambda;
    
    public static bd8 text198Lambda;
    
    public static bd8 text199Lambda;
    
    public static dd8 rowText217Lambda;
    
    public static dd8 rowText228Lambda;
    
    public static bd8 text231Lambda;
    
    public static bd8 text232Lambda;
    
    public static dd8 progressBoxLambda;
    
    static {
        // Runs once when the class is loaded, so every field below is assigned before any getter
        // can return it.
        INSTANCE = new DaynotePremiumScreenDialogComposables();
        // Each zl2.b call gets the same int key that the wrapped method later passes to qf3.m, so
        // keys here and in the methods must be changed together; the false argument is the same
        // for all thirteen.
        DaynotePremiumScreenDialogComposables.rowText159Lambda = zl2.b(1983829951, false, (dd8) (scope, composer, changed) -> rowText159((k4f) scope, (ze3) composer, (Integer) changed));
        DaynotePremiumScreenDialogComposables.text162Lambda = zl2.b(-2090133449, false, (bd8) (composer, changed) -> text162((ze3) composer, (Integer) changed));
        DaynotePremiumScreenDialogComposables.rowText170Lambda = zl2.b(735477928, false, (dd8) (scope, composer, changed) -> rowText170((k4f) scope, (ze3) composer, (Integer) changed));
        DaynotePremiumScreenDialogComposables.text173Lambda = zl2.b(-1761729727, false, (bd8) (composer, changed) -> text173((ze3) composer, (Integer) changed));
        DaynotePremiumScreenDialogComposables.text174Lambda = zl2.b(-1628142816, false, (bd8) (composer, changed) -> text174((ze3) composer, (Integer) changed));
        DaynotePremiumScreenDialogComposables.rowText195Lambda = zl2.b(876804331, false, (dd8) (scope, composer, changed) -> rowText195((k4f) scope, (ze3) composer, (Integer) changed));
        DaynotePremiumScreenDialogComposables.text198Lambda = zl2.b(772778354, false, (bd8) (composer, changed) -> text198((ze3) composer, (Integer) changed));
        DaynotePremiumScreenDialogComposables.text199Lambda = zl2.b(619005299, false, (bd8) (composer, changed) -> text199((ze3) composer, (Integer) changed));
        DaynotePremiumScreenDialogComposables.rowText217Lambda = zl2.b(1343503202, false, (dd8) (scope, composer, changed) -> rowText217((k4f) scope, (ze3) composer, (Integer) changed));
        DaynotePremiumScreenDialogComposables.rowText228Lambda = zl2.b(2144434916, false, (dd8) (scope, composer, changed) -> rowText228((k4f) scope, (ze3) composer, (Integer) changed));
        DaynotePremiumScreenDialogComposables.text231Lambda = zl2.b(158787113, false, (bd8) (composer, changed) -> text231((ze3) composer, (Integer) changed));
        DaynotePremiumScreenDialogComposables.text232Lambda = zl2.b(-1588230678, false, (bd8) (composer, changed) -> text232((ze3) composer, (Integer) changed));
        // The only dd8 whose scope is cast to cw instead of k4f.
        DaynotePremiumScreenDialogComposables.progressBoxLambda = zl2.b(-53727375, false, (dd8) (scope, composer, changed) -> progressBox((cw) scope, (ze3) composer, (Integer) changed));
    }
    
    /**
     * Shows the string from awi.a2(are.d.a), the same source used by rowText159, rowText170 and
     * rowText228.
     */
    public static gpk rowText195(final k4f scope, final ze3 composer, final int changed) {
        // The mask keeps bits 0 and 4: changed 0x10 masks to 0x10 and passes false to composer.o,
        // while 0x11 or 0x00 pass true.
        if (composer.o((changed & 0x11) != 0x10, changed & 0x1)) {
            // qf3.m and qf3.l are a pair; each has its own qf3.j() check around it, so editing one
            // check means editing the other.
            if (qf3.j()) {
                qf3.m(876804331, changed, -1, "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DaynotePremiumScreenDialogKt.lambda$876804331.<anonymous> (DaynotePremiumScreenDialog.kt:195)");
            }
            // zwi.i resolves the string with the composer; noj.h receives it and the composer, and
            // every other argument is null, zero or false.
            noj.h(zwi.i(awi.a2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        }
        else {
            // Skip branch: nothing is emitted, and the method still returns gpk.a like the render
            // branch.
            composer.N();
        }
        return gpk.a;
    }
    
    /**
     * Shows v4i.n2(are.d.a), the only string here that comes from v4i.
     */
    public static gpk text199(final ze3 composer, final int changed) {
        // Two-argument lambdas test bits 0 and 1 instead: changed 0x2 masks to 0x2 and hands false
        // to composer.o, while 0x3 or 0x0 hand true.
        if (composer.o((changed & 0x3) != 0x2, changed & 0x1)) {
            if (qf3.j()) {
                qf3.m(619005299, changed, -1, "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DaynotePremiumScreenDialogKt.lambda$619005299.<anonymous> (DaynotePremiumScreenDialog.kt:199)");
            }
            noj.h(zwi.i(v4i.n2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        }
        else {
            composer.N();
        }
        return gpk.a;
    }
    
    /**
     * Same body as rowText159, rowText170 and rowText195 apart from its key and trace text.
     */
    public static gpk rowText228(final k4f scope, final ze3 composer, final int changed) {
        if (composer.o((changed & 0x11) != 0x10, changed & 0x1)) {
            if (qf3.j()) {
                qf3.m(2144434916, changed, -1, "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DaynotePremiumScreenDialogKt.lambda$2144434916.<anonymous> (DaynotePremiumScreenDialog.kt:228)");
            }
            noj.h(zwi.i(awi.a2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        }
        else {
            composer.N();
        }
        return gpk.a;
    }
    
    /**
     * Shows ehh.w1(are.d.a), the same string as text173, under its own key 772778354.
     */
    public static gpk text198(final ze3 composer, final int changed) {
        if (composer.o((changed & 0x3) != 0x2, changed & 0x1)) {
            if (qf3.j()) {
                qf3.m(772778354, changed, -1, "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DaynotePremiumScreenDialogKt.lambda$772778354.<anonymous> (DaynotePremiumScreenDialog.kt:198)");
            }
            noj.h(zwi.i(ehh.w1(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        }
        else {
            composer.N();
        }
        return gpk.a;
    }
    
    /**
     * Its key 1983829951 matches the one given to zl2.b for rowText159Lambda; the text is the
     * shared awi.a2 string.
     */
    public static gpk rowText159(final k4f scope, final ze3 composer, final int changed) {
        if (composer.o((changed & 0x11) != 0x10, changed & 0x1)) {
            if (qf3.j()) {
                qf3.m(1983829951, changed, -1, "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DaynotePremiumScreenDialogKt.lambda$1983829951.<anonymous> (DaynotePremiumScreenDialog.kt:159)");
            }
            noj.h(zwi.i(awi.a2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        }
        else {
            composer.N();
        }
        return gpk.a;
    }
    
    /**
     * Unlike the text methods, has no composer.o skip test, so the box and its child are emitted
     * on every call.
     */
    public static gpk progressBox(final cw scope, final ze3 composer, final int changed) {
        if (qf3.j()) {
            qf3.m(-53727375, changed, -1, "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DaynotePremiumScreenDialogKt.lambda$-53727375.<anonymous> (DaynotePremiumScreenDialog.kt:260)");
        }
        // Modifier built from fsb.a_4 by qhg.f; it is applied only after the node exists, through
        // materializedModifier.
        fsb fillModifier = qhg.f(fsb.a_4, 0.0F, 1, null);
        khb measurePolicy = t51.h(dd.a_4.e(), false);
        // Long.hashCode folds the composer's long key into an int by XORing its high and low 32
        // bits, e.g. 0x1_00000002 becomes 3.
        int compositeKeyHash = Long.hashCode(tc3.b(composer, 0));
        vg3 localMap = composer.r();
        fsb materializedModifier = ye3.e(composer, fillModifier);
        oe3.a uiNode = oe3.s2;
        Function0 factory = uiNode.b();
        // A null composer.j() makes the method call tc3.d() before the node is started.
        if (composer.j() == null) {
            tc3.d();
        }
        // Create or reuse the layout node, then apply its policy, locals, key and modifier
        composer.J();
        if (composer.f()) {
            composer.M(factory);
        }
        else {
            composer.s();
        }
        ze3 updater = xqk.b(composer);
        xqk.e(updater, measurePolicy, uiNode.d());
        xqk.e(updater, localMap, uiNode.f());
        // The int key goes through xqk.c and xqk.d takes only a setter, while the policy, locals
        // and modifier all go through xqk.e.
        xqk.c(updater, compositeKeyHash, uiNode.c());
        xqk.d(updater, uiNode.a());
        xqk.e(updater, materializedModifier, uiNode.e());
        a61 boxScope = a61.a;
        // The single child inside the box: wzd.t receives a color read with W() from
        // zfb.a.a(composer, zfb.b).
        wzd.t(null, zfb.a.a(composer, zfb.b).W(), 0.0F, 0L, 0, 0.0F, composer, 0, 61);
        // Ends the node opened by composer.J() above, after its child has been emitted and before
        // qf3.l.
        composer.w();
        if (qf3.j()) {
            qf3.l();
        }
        return gpk.a;
    }
    
    /**
     * Shows ehh.L1(are.d.a), the only string here taken from L1.
     */
    public static gpk text162(final ze3 composer, final int changed) {
        if (composer.o((changed & 0x3) != 0x2, changed & 0x1)) {
            if (qf3.j()) {
                qf3.m(-2090133449, changed, -1, "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DaynotePremiumScreenDialogKt.lambda$-2090133449.<anonymous> (DaynotePremiumScreenDialog.kt:162)");
            }
            noj.h(zwi.i(ehh.L1(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        }
        else {
            composer.N();
        }
        return gpk.a;
    }
    
    /**
     * Shows jki.i2(are.d.a); text231 uses jki.j2 and rowText217 uses jki.o2 from the same source.
     */
    public static gpk text232(final ze3 composer, final int changed) {
        if (composer.o((changed & 0x3) != 0x2, changed & 0x1)) {
            if (qf3.j()) {
                qf3.m(-1588230678, changed, -1, "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DaynotePremiumScreenDialogKt.lambda$-1588230678.<anonymous> (DaynotePremiumScreenDialog.kt:232)");
            }
            noj.h(zwi.i(jki.i2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        }
        else {
            composer.N();
        }
        return gpk.a;
    }
    
    /**
     * Row item with the same awi.a2 string as rowText159; only the key and trace text differ.
     */
    public static gpk rowText170(final k4f scope, final ze3 composer, final int changed) {
        if (composer.o((changed & 0x11) != 0x10, changed & 0x1)) {
            if (qf3.j()) {
                qf3.m(735477928, changed, -1, "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DaynotePremiumScreenDialogKt.lambda$735477928.<anonymous> (DaynotePremiumScreenDialog.kt:170)");
            }
            noj.h(zwi.i(awi.a2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        }
        else {
            composer.N();
        }
        return gpk.a;
    }
    
    /**
     * Shows ehh.w1(are.d.a) with a body identical to text198 except for the key.
     */
    public static gpk text173(final ze3 composer, final int changed) {
        if (composer.o((changed & 0x3) != 0x2, changed & 0x1)) {
            if (qf3.j()) {
                qf3.m(-1761729727, changed, -1, "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DaynotePremiumScreenDialogKt.lambda$-1761729727.<anonymous> (DaynotePremiumScreenDialog.kt:173)");
            }
            noj.h(zwi.i(ehh.w1(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        }
        else {
            composer.N();
        }
        return gpk.a;
    }
    
    /**
     * Shows jki.j2(are.d.a) under key 158787113.
     */
    public static gpk text231(final ze3 composer, final int changed) {
        if (composer.o((changed & 0x3) != 0x2, changed & 0x1)) {
            if (qf3.j()) {
                qf3.m(158787113, changed, -1, "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DaynotePremiumScreenDialogKt.lambda$158787113.<anonymous> (DaynotePremiumScreenDialog.kt:231)");
            }
            noj.h(zwi.i(jki.j2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        }
        else {
            composer.N();
        }
        return gpk.a;
    }
    
    /**
     * The one row item whose string is not awi.a2: it uses jki.o2(are.d.a).
     */
    public static gpk rowText217(final k4f scope, final ze3 composer, final int changed) {
        if (composer.o((changed & 0x11) != 0x10, changed & 0x1)) {
            if (qf3.j()) {
                qf3.m(1343503202, changed, -1, "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DaynotePremiumScreenDialogKt.lambda$1343503202.<anonymous> (DaynotePremiumScreenDialog.kt:217)");
            }
            noj.h(zwi.i(jki.o2(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        }
        else {
            composer.N();
        }
        return gpk.a;
    }
    
    /**
     * Shows blh.s1(are.d.a), the only string here that comes from blh.
     */
    public static gpk text174(final ze3 composer, final int changed) {
        if (composer.o((changed & 0x3) != 0x2, changed & 0x1)) {
            if (qf3.j()) {
                qf3.m(-1628142816, changed, -1, "com.prirelia.premium.ui.screens.premiumScreen.dayNotePremiumScreen.ComposableSingletons$DaynotePremiumScreenDialogKt.lambda$-1628142816.<anonymous> (DaynotePremiumScreenDialog.kt:174)");
            }
            noj.h(zwi.i(blh.s1(are.d.a), composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (qf3.j()) {
                qf3.l();
            }
        }
        else {
            composer.N();
        }
        return gpk.a;
    }
    
    /**
     * The getters are instance methods on INSTANCE that return the static fields as they are, with
     * no copy or check.
     */
    public final bd8 getText232Lambda() {
        return text232Lambda;
    }
    
    public final bd8 getText174Lambda() {
        return text174Lambda;
    }
    
    public final bd8 getText173Lambda() {
        return text173Lambda;
    }
    
    public final bd8 getText162Lambda() {
        return text162Lambda;
    }
    
    public final dd8 getProgressBoxLambda() {
        return progressBoxLambda;
    }
    
    public final dd8 getRowText217Lambda() {
        return rowText217Lambda;
    }
    
    public final bd8 getText231Lambda() {
        return text231Lambda;
    }
    
    public final dd8 getRowText159Lambda() {
        return rowText159Lambda;
    }
    
    public final dd8 getRowText228Lambda() {
        return rowText228Lambda;
    }
    
    public final bd8 getText199Lambda() {
        return text199Lambda;
    }
    
    public final dd8 getRowText170Lambda() {
        return rowText170Lambda;
    }
    
    public final bd8 getText198Lambda() {
        return text198Lambda;
    }
    
    public final dd8 getRowText195Lambda() {
        return rowText195Lambda;
    }
}
