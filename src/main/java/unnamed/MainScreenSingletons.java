/*
 * Holds one static bd8 per piece of main-screen content, and one static method per piece that its
 * lambda calls. Each field is built at class initialization by passing a key, false and a casting
 * lambda to zl2.b. Every method has the same shape: composer.o decides whether the body runs, and
 * qf3.m and qf3.l wrap the body only while qf3.j() holds. The body calls qb9.d or qb9.e, noj.h or
 * aza.c; otherwise composer.N() runs. The getters on Instance return the fields as they stand.
 */
package unnamed;

public final class MainScreenSingletons {

    /**
     * Gives callers an object for the instance getters; the fields and content methods are static
     * and need no instance.
     */
    public static final MainScreenSingletons Instance = new MainScreenSingletons();
    // Cached composable lambdas; each one calls the static content method of the same name below.
    public static bd8 progressIndicatorLambda =
            zl2.b(-419694597, false, (bd8) (composer, changed) -> progressIndicator((ze3) composer, (Integer) changed));
    /**
     * Key -752767568 also appears in iconButton's qf3.m call and in its trace string. Every field
     * here shares its key with its method in this way, so keep the values equal when editing.
     */
    public static bd8 iconButtonLambda =
            zl2.b(-752767568, false, (bd8) (composer, changed) -> iconButton((ze3) composer, (Integer) changed));
    /**
     * The lambda casts its first argument to ze3 and its second to Integer, which is then unboxed
     * for the int parameter. A null second argument therefore throws NullPointerException, and a
     * non-Integer throws ClassCastException.
     */
    public static bd8 titleTextLambda =
            zl2.b(-1209272883, false, (bd8) (composer, changed) -> titleText((ze3) composer, (Integer) changed));
    public static bd8 subtitleLambda =
            zl2.b(1019910394, false, (bd8) (composer, changed) -> subtitle((ze3) composer, (Integer) changed));
    public static bd8 listItemLambda =
            zl2.b(-1306067817, false, (bd8) (composer, changed) -> listItem((ze3) composer, (Integer) changed));
    public static bd8 headlineLambda =
            zl2.b(-1429165149, false, (bd8) (composer, changed) -> headline((ze3) composer, (Integer) changed));
    public static bd8 headerLambda =
            zl2.b(983735296, false, (bd8) (composer, changed) -> header((ze3) composer, (Integer) changed));
    public static bd8 labelLambda =
            zl2.b(495215746, false, (bd8) (composer, changed) -> label((ze3) composer, (Integer) changed));
    public static bd8 captionLambda =
            zl2.b(-1386851105, false, (bd8) (composer, changed) -> caption((ze3) composer, (Integer) changed));
    public static bd8 summaryLambda =
            zl2.b(-1290153255, false, (bd8) (composer, changed) -> summary((ze3) composer, (Integer) changed));
    public static bd8 footerLambda =
            zl2.b(-1905096778, false, (bd8) (composer, changed) -> footer((ze3) composer, (Integer) changed));
    public static bd8 emptyPlaceholderLambda =
            zl2.b(1941777915, false, (bd8) (composer, changed) -> emptyPlaceholder((ze3) composer, (Integer) changed));
    public static bd8 localizedDescriptionLambda =
            zl2.b(1911056615, false, (bd8) (composer, changed) -> localizedDescription((ze3) composer, (Integer) changed));
    public static bd8 localizedLabelLambda =
            zl2.b(1836228811, false, (bd8) (composer, changed) -> localizedLabel((ze3) composer, (Integer) changed));
    public static bd8 localizedTextLambda =
            zl2.b(-1960583998, false, (bd8) (composer, changed) -> localizedText((ze3) composer, (Integer) changed));
    public static bd8 localizedSubtitleLambda =
            zl2.b(1926680771, false, (bd8) (composer, changed) -> localizedSubtitle((ze3) composer, (Integer) changed));
    public static bd8 proBadgeLambda =
            zl2.b(-1917269968, false, (bd8) (composer, changed) -> proBadge((ze3) composer, (Integer) changed));
    public static bd8 backIconLambda =
            zl2.b(291067411, false, (bd8) (composer, changed) -> backIcon((ze3) composer, (Integer) changed));
    public static bd8 filterIconLambda =
            zl2.b(2054040668, false, (bd8) (composer, changed) -> filterIcon((ze3) composer, (Integer) changed));
    public static bd8 dateFilterButtonLambda =
            zl2.b(-383208732, false, (bd8) (composer, changed) -> dateFilterButton((ze3) composer, (Integer) changed));
    public static bd8 premiumButtonLambda =
            zl2.b(-1626200577, false, (bd8) (composer, changed) -> premiumButton((ze3) composer, (Integer) changed));
    public static bd8 premiumActionLambda =
            zl2.b(1565083447, false, (bd8) (composer, changed) -> premiumAction((ze3) composer, (Integer) changed));
    public static bd8 addEntryLambda =
            zl2.b(-2147198490, false, (bd8) (composer, changed) -> addEntry((ze3) composer, (Integer) changed));

    public static gpk backIcon(ze3 composer, int changed) {
        // (changed & 3) != 2 is false only when the two low bits are binary 10. So changed = 2 or
        // 6 goes to composer.N(), while 0, 1, 3 or 7 run the body; the low bit alone is passed as
        // the second argument.
        if (composer.o((changed & 3) != 2, changed & 1)) {
            // qf3.m runs only if qf3.j() is true, and qf3.l below checks qf3.j() again. The pair
            // stays balanced only if qf3.j() gives the same answer at both points, so keep content
            // calls between them.
            if (qf3.j()) {
                qf3.m(
                        291067411,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$291067411.<anonymous> (MainScreen.kt:1418)");
            }
            // qb9.d, used here and in addEntry, takes a value built by s60.a rather than a wf9.p
            // result. The trailing 4 has only bit 2 set, matching the null third argument, because
            // the fourth argument holds an xrj.a_4.b value.
            qb9.d(
                    s60.a(sb9.a.a_4.a()),
                    "Back",
                    null,
                    xrj.a_4.b(composer, 6),
                    composer,
                    48,
                    4);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            // In this branch there is no content call and no tracing, yet gpk.a is still returned
            // below.
            composer.N();
        }
        return gpk.a;
    }

    public static gpk progressIndicator(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            // The -1 in the third position is the same in every qf3.m call in this file.
            if (qf3.j()) {
                qf3.m(
                        -419694597,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$-419694597.<anonymous> (MainScreen.kt:303)");
            }
            // aza.c gets a null first argument and a trailing 1, with bit 0 set for that null
            // slot. This is the same placeholder-bit pattern that the qb9 and noj.h calls follow.
            aza.c(null, composer, 0, 1);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk dateFilterButton(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        -383208732,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$-383208732.<anonymous> (MainScreen.kt:1346)");
            }
            // In every qb9 call here, a literal description in the second slot comes with x2d.g |
            // 48, while a zwi.i(...) result comes with plain x2d.g. Keep that pairing when
            // swapping one for the other. The image is read through wf9.p from ns5.I1, which is
            // used nowhere else.
            qb9.e(
                    wf9.p(ns5.I1(((are.a) null).a), composer, 0),
                    "Date Filter Button",
                    null,
                    xrj.a_4.b(composer, 6),
                    composer,
                    x2d.g | 48,
                    4);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk localizedLabel(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        1836228811,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$1836228811.<anonymous> (MainScreen.kt:937)");
            }
            // Uses the same mw5.M1 image as headline, but with a literal description and an
            // xrj.a_4.b value. So the last argument is 4 (bit 2) instead of headline's 12 (bits 2
            // and 3), where the fourth slot holds 0L.
            qb9.e(
                    wf9.p(mw5.M1(((are.a) null).a), composer, 0),
                    "Localized description",
                    null,
                    xrj.a_4.b(composer, 6),
                    composer,
                    x2d.g | 48,
                    4);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk label(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        495215746,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$495215746.<anonymous> (MainScreen.kt:755)");
            }
            // Both arguments are computed: the image from mw5.J1 via wf9.p, and the description
            // from blh.F1(are.d.a) via zwi.i, the value caption shows as text. 12 sets bits 2 and
            // 3 for the null and 0L in slots 2 and 3, counted from 0.
            qb9.e(
                    wf9.p(mw5.J1(((are.a) null).a), composer, 0),
                    zwi.i(blh.F1(are.d.a), composer, 0),
                    null,
                    0L,
                    composer,
                    x2d.g,
                    12);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk emptyPlaceholder(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        1941777915,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$1941777915.<anonymous> (MainScreen.kt:785)");
            }
            // No content call sits between the trace calls, so when the body runs it only opens
            // and closes tracing.
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk header(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        983735296,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$983735296.<anonymous> (MainScreen.kt:745)");
            }
            // Only the first noj.h argument is given. The mask 262142 is 0x3FFFE: bits 1 to 17 are
            // set for the seventeen placeholders after the text, and bit 0 is clear for the text
            // itself. proBadge, which also fills slots 1, 2 and 17, clears exactly those bits.
            noj.h(
                    zwi.i(yoh.k2(are.d.a), composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk headline(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        -1429165149,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$-1429165149.<anonymous> (MainScreen.kt:740)");
            }
            // The description is the yoh.k2 text that header displays, paired here with the mw5.M1
            // image.
            qb9.e(
                    wf9.p(mw5.M1(((are.a) null).a), composer, 0),
                    zwi.i(yoh.k2(are.d.a), composer, 0),
                    null,
                    0L,
                    composer,
                    x2d.g,
                    12);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk localizedDescription(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        1911056615,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$1911056615.<anonymous> (MainScreen.kt:921)");
            }
            // The mw5.t1 image is also used by summary. The literal "Localized description" is
            // shared by four methods here, each with a different image: mw5.t1, mw5.M1, mw5.J1 and
            // ns5.F1.
            qb9.e(
                    wf9.p(mw5.t1(((are.a) null).a), composer, 0),
                    "Localized description",
                    null,
                    xrj.a_4.b(composer, 6),
                    composer,
                    x2d.g | 48,
                    4);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk filterIcon(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        2054040668,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$2054040668.<anonymous> (MainScreen.kt:1331)");
            }
            // This is the one qb9.e call that pairs a zwi.i description with an xrj.a_4.b value.
            // The flags stay plain x2d.g because the description is not a literal, and the last
            // argument drops to 4 because slot 3 is filled.
            qb9.e(
                    wf9.p(ns5.K1(((are.a) null).a), composer, 0),
                    zwi.i(v4i.N1(are.d.a), composer, 0),
                    null,
                    xrj.a_4.b(composer, 6),
                    composer,
                    x2d.g,
                    4);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk subtitle(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        1019910394,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$1019910394.<anonymous> (MainScreen.kt:725)");
            }
            // The ns5.F1 image is shared with localizedText. The text comes from gdh.Y0, which
            // listItem shows through noj.h instead.
            qb9.e(
                    wf9.p(ns5.F1(((are.a) null).a), composer, 0),
                    zwi.i(gdh.Y0(are.d.a), composer, 0),
                    null,
                    0L,
                    composer,
                    x2d.g,
                    12);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk footer(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        -1905096778,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$-1905096778.<anonymous> (MainScreen.kt:777)");
            }
            // The text comes from awi.i2, the value summary passes as its description.
            noj.h(
                    zwi.i(awi.i2(are.d.a), composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk localizedSubtitle(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        1926680771,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$1926680771.<anonymous> (MainScreen.kt:957)");
            }
            // Matches localizedLabel argument for argument, except for the mw5.J1 image in place
            // of mw5.M1.
            qb9.e(
                    wf9.p(mw5.J1(((are.a) null).a), composer, 0),
                    "Localized description",
                    null,
                    xrj.a_4.b(composer, 6),
                    composer,
                    x2d.g | 48,
                    4);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk titleText(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        -1209272883,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$-1209272883.<anonymous> (MainScreen.kt:712)");
            }
            // The text comes from v4i.q2, which iconButton passes as its description.
            noj.h(
                    zwi.i(v4i.q2(are.d.a), composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk iconButton(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        -752767568,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$-752767568.<anonymous> (MainScreen.kt:707)");
            }
            // mw5.o1 is read only here. With a zwi.i description and 0L in slot 3, the flags and
            // mask follow label's form (x2d.g and 12).
            qb9.e(
                    wf9.p(mw5.o1(((are.a) null).a), composer, 0),
                    zwi.i(v4i.q2(are.d.a), composer, 0),
                    null,
                    0L,
                    composer,
                    x2d.g,
                    12);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk proBadge(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        -1917269968,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$-1917269968.<anonymous> (MainScreen.kt:1311)");
            }
            // The modifier comes from d0d.n on fsb.a_4 with two rl5.g values, 8.0f then 2.0f, and
            // is passed as noj.h's second argument below.
            fsb modifier =
                    d0d.n(fsb.a_4, rl5.g(8.0f), rl5.g(2.0f));
            // The style is built by crj.c on zfb.a.e(composer, zfb.b).w() with two values filled
            // in: y58.b.c() in slot 2 and prj.g(1.5) in slot 7 of the 24 that follow. 16777083 is
            // 0xFFFF7B, with all 24 low bits set except bits 2 and 7, so the mask again marks
            // exactly the unfilled slots.
            crj textStyle =
                    crj.c(
                            zfb.a.e(composer, zfb.b).w(),
                            0L,
                            0L,
                            y58.b.c(),
                            null,
                            null,
                            null,
                            null,
                            prj.g(1.5),
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0,
                            0,
                            0L,
                            null,
                            null,
                            null,
                            0,
                            0,
                            null,
                            16777083,
                            null);
            // Passes the literal "PRO" with the modifier, an xrj.a_4.b value and the style. 131064
            // is 0x1FFF8: bits 0, 1, 2 and 17 are clear for the four filled slots and bits 3 to 16
            // are set, where the text-only calls pass 262142.
            noj.h(
                    "PRO",
                    modifier,
                    xrj.a_4.b(composer, 6),
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    composer,
                    54,
                    0,
                    131064);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk premiumButton(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        -1626200577,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$-1626200577.<anonymous> (MainScreen.kt:1379)");
            }
            // Uses the mw5.b1 image. premiumAction passes the same literal and flags with ns5.e1
            // instead, so the two differ only in that image.
            qb9.e(
                    wf9.p(mw5.b1(((are.a) null).a), composer, 0),
                    "Premium Button",
                    null,
                    xrj.a_4.b(composer, 6),
                    composer,
                    x2d.g | 48,
                    4);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk addEntry(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        -2147198490,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$-2147198490.<anonymous> (MainScreen.kt:1505)");
            }
            // The second qb9.d call takes ya.a(sb9.b.a) rather than backIcon's s60.a(...). 0L in
            // slot 3 makes the mask 12 (bits 2 and 3), against backIcon's 4.
            qb9.d(
                    ya.a(sb9.b.a),
                    "Add entry",
                    null,
                    0L,
                    composer,
                    48,
                    12);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk caption(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        -1386851105,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$-1386851105.<anonymous> (MainScreen.kt:760)");
            }
            // Shows blh.F1 text through the same all-defaults noj.h call as header, footer,
            // titleText and listItem; among those five, only the zwi.i argument differs.
            noj.h(
                    zwi.i(blh.F1(are.d.a), composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk premiumAction(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        1565083447,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$1565083447.<anonymous> (MainScreen.kt:1399)");
            }
            qb9.e(
                    wf9.p(ns5.e1(((are.a) null).a), composer, 0),
                    "Premium Button",
                    null,
                    xrj.a_4.b(composer, 6),
                    composer,
                    x2d.g | 48,
                    4);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        // gpk.a is returned from both branches, so the result never shows whether the body ran.
        return gpk.a;
    }

    public static gpk localizedText(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        -1960583998,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$-1960583998.<anonymous> (MainScreen.kt:947)");
            }
            // Uses the ns5.F1 image as subtitle does, but is described by the literal rather than
            // gdh.Y0 text. So the flags are x2d.g | 48 and the mask is 4, not x2d.g and 12.
            qb9.e(
                    wf9.p(ns5.F1(((are.a) null).a), composer, 0),
                    "Localized description",
                    null,
                    xrj.a_4.b(composer, 6),
                    composer,
                    x2d.g | 48,
                    4);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk listItem(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        -1306067817,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$-1306067817.<anonymous> (MainScreen.kt:730)");
            }
            // A text-only call for gdh.Y0; header explains how 262142 maps to its seventeen
            // placeholders.
            noj.h(
                    zwi.i(gdh.Y0(are.d.a), composer, 0),
                    null,
                    0L,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    public static gpk summary(ze3 composer, int changed) {
        if (composer.o((changed & 3) != 2, changed & 1)) {
            if (qf3.j()) {
                qf3.m(
                        -1290153255,
                        changed,
                        -1,
                        "com.prirelia.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$-1290153255.<anonymous> (MainScreen.kt:772)");
            }
            // Uses the mw5.t1 image with awi.i2 text, the value footer displays.
            qb9.e(
                    wf9.p(mw5.t1(((are.a) null).a), composer, 0),
                    zwi.i(awi.i2(are.d.a), composer, 0),
                    null,
                    0L,
                    composer,
                    x2d.g,
                    12);
            if (qf3.j()) {
                qf3.l();
            }
        } else {
            composer.N();
        }
        return gpk.a;
    }

    /**
     * Each getter returns the matching static field as it stands at call time. The fields are
     * public and not final, so an assignment made elsewhere is what these return.
     */
    public final bd8 getCaptionLambda() {
        return captionLambda;
    }

    public final bd8 getHeadlineLambda() {
        return headlineLambda;
    }

    public final bd8 getPremiumButtonLambda() {
        return premiumButtonLambda;
    }

    public final bd8 getFooterLambda() {
        return footerLambda;
    }

    public final bd8 getProBadgeLambda() {
        return proBadgeLambda;
    }

    public final bd8 getLocalizedTextLambda() {
        return localizedTextLambda;
    }

    public final bd8 getDateFilterButtonLambda() {
        return dateFilterButtonLambda;
    }

    public final bd8 getProgressIndicatorLambda() {
        return progressIndicatorLambda;
    }

    public final bd8 getIconButtonLambda() {
        return iconButtonLambda;
    }

    public final bd8 getSubtitleLambda() {
        return subtitleLambda;
    }

    public final bd8 getPremiumActionLambda() {
        return premiumActionLambda;
    }

    public final bd8 getLocalizedLabelLambda() {
        return localizedLabelLambda;
    }

    public final bd8 getLocalizedDescriptionLambda() {
        return localizedDescriptionLambda;
    }

    public final bd8 getLocalizedSubtitleLambda() {
        return localizedSubtitleLambda;
    }

    public final bd8 getEmptyPlaceholderLambda() {
        return emptyPlaceholderLambda;
    }

    public final bd8 getFilterIconLambda() {
        return filterIconLambda;
    }

    public final bd8 getBackIconLambda() {
        return backIconLambda;
    }

    public final bd8 getLabelLambda() {
        return labelLambda;
    }

    public final bd8 getHeaderLambda() {
        return headerLambda;
    }

    public final bd8 getTitleTextLambda() {
        return titleTextLambda;
    }

    public final bd8 getSummaryLambda() {
        return summaryLambda;
    }

    public final bd8 getListItemLambda() {
        return listItemLambda;
    }
}
