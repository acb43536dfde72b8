/*
 * Wraps a caller's content in a chosen visual theme. applyTheme packs its three arguments into a
 * bit mask and resolves the style, using MODERN when the theme or its style is null. It publishes
 * that style through ThemeStyleLocal and passes pickThemeWrapper a lambda that closes over the
 * content. pickThemeWrapper switches on the AppTheme constant to pick one of fourteen named theme
 * appliers, each given a lambda that calls a matching content method. A null or unlisted theme
 * uses its own colours if its style is PASTEL and the Serene Depth applier otherwise.
 * applyThemeAgain re-enters applyTheme with the first call's arguments.
 */
package unnamed;

/**
 * Holds only static methods; being abstract, it cannot be instantiated directly.
 */
public abstract class ThemeManager {

  /**
   * $default bit 2 means isDarkTheme was not supplied, so it is recomputed from s44.a before use;
   * $changed carries three two-bit fields, one per argument, which are filled into $dirty below.
   */
  public static final void applyTheme(
      AppTheme theme, boolean isDarkTheme, bd8 content, ze3 $composer,
      int $changed, int $default) {
    ze3 $composer2;
    int $dirty;
    // The key 1481436271 passed here is the same one passed to qf3.m further down.
    $composer2 = $composer.h(1481436271);
    if (($changed & 6) == 0) {
      // Bits at mask 6 hold the theme field: 4 when d returns true for the ordinal, else 2. A null
      // theme is passed as -1 so ordinal() is never called on null. Bits the caller already set
      // are kept as given.
      $dirty = ($composer2.d(theme == null ? -1 : theme.ordinal()) ? 4 : 2) | $changed;
    } else {
      $dirty = $changed;
    }
    if (($changed & 48) == 0) {
      // Bits at mask 48 hold the dark-mode field: 32 only when isDarkTheme was supplied and b
      // returns true. Because of the short-circuit, b is never called when $default bit 2 is set,
      // and the field is then 16.
      $dirty |= ($default & 2) == 0 && $composer2.b(isDarkTheme) ? 32 : 16;
    }
    if (($changed & 384) == 0) {
      // Bits at mask 384 hold the content field: 256 when G returns true, else 128.
      $dirty |= $composer2.G(content) ? 256 : 128;
    }
    // 147 selects bits 1, 2, 16 and 128, so the first argument is false only for the exact pattern
    // 2|16|128 = 146. Example: $changed 0, d true, isDarkTheme defaulted, G true gives 4|16|256 =
    // 276; 276 & 147 = 16, which is not 146, so the test is true.
    if ($composer2.o(($dirty & 147) != 146, $dirty & 1)) {
      $composer2.H();
      if (($changed & 1) != 0 && !$composer2.P()) {
        $composer2.N();
        if (($default & 2) != 0) {
          // -113 is ~112, which clears bits 16, 32 and 64, so the dark-mode field computed above
          // does not outlive the defaulted value.
          $dirty &= -113;
        }
      } else if (($default & 2) != 0) {
        // The defaulted dark flag is read here and the field bits are cleared. Continuing the
        // example, 276 becomes 260.
        isDarkTheme = s44.a($composer2, 0);
        $dirty &= -113;
      }
      $composer2.x();
      if (qf3.j()) {
        qf3.m(1481436271, $dirty, -1, "com.prirelia.ui.theme.ThemeManager (ThemeManager.kt:26)");
      }
      ThemeStyle style;
      // The assignment inside the condition only runs when theme is non-null, so both a null theme
      // and a theme whose style is null end up as MODERN.
      if (theme == null || (style = theme.getStyle()) == null) {
        style = ThemeStyle.MODERN;
      }
      // isDarkTheme may be reassigned above, so the lambda needs this effectively final copy.
      boolean darkTheme = isDarkTheme;
      // The resolved style goes to ThemeStyleLocal's d and wraps the theme-specific content built
      // in pickThemeWrapper.
      ug3.c(ThemeStyleLocal.getLocalThemeStyle().d(style),
          zl2.d(412671919, true,
              (bd8) (composer, changed) -> ThemeManager.pickThemeWrapper(theme, darkTheme, content, (ze3) composer, (Integer) changed),
              $composer2, 54),
          $composer2, c2e.i | 48);
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer2.N();
    }
    // This is a fresh copy taken after any recompute, so a rerun receives the resolved flag with
    // the original $default.
    boolean darkTheme = isDarkTheme;
    bgf endRestartGroup = $composer2.k();
    // When k returns null, no rerun lambda is registered and the method just ends.
    if (endRestartGroup != null) {
      // The lambda hands applyThemeAgain the original $changed and $default, not $dirty.
      endRestartGroup.a((composer, changed) -> ThemeManager.applyThemeAgain(theme, darkTheme, content, $changed, $default, (ze3) composer, (Integer) changed));
    }
  }


  /**
   * Picks the theme applier for the given constant and returns gpk.a on every path, including the
   * skipped one.
   */
  public static gpk pickThemeWrapper(AppTheme theme, boolean isDarkTheme, final bd8 $content, ze3 $composer, int $changed) {
    ze3 $composer2;
    $composer2 = $composer;
    // ($changed & 3) != 2 is false only when the low two bits are exactly 2, for example $changed
    // 2 or 6. In that case nothing is built.
    if ($composer2.o(($changed & 3) != 2, $changed & 1)) {
      if (qf3.j()) {
        qf3.m(412671919, $changed, -1, "com.prirelia.ui.theme.ThemeManager.<anonymous> (ThemeManager.kt:30)");
      }
      // Because of the null case label, a null theme reaches the last branch instead of throwing
      // NullPointerException.
      switch (theme) {
        case VIVID_HARMONY:
          // Each branch uses its own W key and calls Q once before break. Any new case should keep
          // that W/Q pairing.
          $composer2.W(1440727586);
          // The zl2.d key here, 1251444706, is the same key vividHarmonyContent passes to qf3.m.
          // Every other case follows the same pairing.
          VividHarmonyTheme.apply(isDarkTheme, zl2.d(1251444706, true,
              (bd8) (composer, changed) -> ThemeManager.vividHarmonyContent($content, (ze3) composer, (Integer) changed), $composer2, 54),
              $composer2, 48, 0);
          $composer2.Q();
          break;
        case LEMON_MERINGUE:
          $composer2.W(1440730526);
          LemonMeringueTheme.apply(isDarkTheme, zl2.d(2147325999, true,
              (bd8) (composer, changed) -> ThemeManager.lemonMeringueContent($content, (ze3) composer, (Integer) changed), $composer2, 54),
              $composer2, 48, 0);
          $composer2.Q();
          break;
        case SERENE_DEPTH:
          $composer2.W(1440733281);
          SereneDepthTheme.apply(isDarkTheme, zl2.d(1628004543, true,
              (bd8) (composer, changed) -> ThemeManager.sereneDepthContent($content, (ze3) composer, (Integer) changed), $composer2, 54),
              $composer2, 48, 0);
          $composer2.Q();
          break;
        case MOONLIT_MEADOW:
          $composer2.W(1440736190);
          MoonlitMeadowTheme.apply(isDarkTheme, zl2.d(-81481245, true,
              (bd8) (composer, changed) -> ThemeManager.moonlitMeadowContent($content, (ze3) composer, (Integer) changed), $composer2, 54),
              $composer2, 48, 0);
          $composer2.Q();
          break;
        case GOLDEN_MELODY:
          $composer2.W(1440738978);
          GoldenMelodyTheme.apply(isDarkTheme, zl2.d(-751403571, true,
              (bd8) (composer, changed) -> ThemeManager.goldenMelodyContent($content, (ze3) composer, (Integer) changed), $composer2, 54),
              $composer2, 48, 0);
          $composer2.Q();
          break;
        case TRANQUIL_WATERS:
          $composer2.W(1440741951);
          TranquilWatersTheme.apply(isDarkTheme, zl2.d(-1296767594, true,
              (bd8) (composer, changed) -> ThemeManager.tranquilWatersContent($content, (ze3) composer, (Integer) changed), $composer2, 54),
              $composer2, 48, 0);
          $composer2.Q();
          break;
        case CRIMSON_SKY:
          $composer2.W(1440744704);
          CrimsonSkyTheme.apply(isDarkTheme, zl2.d(-297535816, true,
              (bd8) (composer, changed) -> ThemeManager.crimsonSkyContent($content, (ze3) composer, (Integer) changed), $composer2, 54),
              $composer2, 48, 0);
          $composer2.Q();
          break;
        case CITY_SKY_LINE:
          $composer2.W(1440747553);
          CitySkyLineTheme.apply(isDarkTheme, zl2.d(-2102669145, true,
              (bd8) (composer, changed) -> ThemeManager.citySkyLineContent($content, (ze3) composer, (Integer) changed), $composer2, 54),
              $composer2, 48, 0);
          $composer2.Q();
          break;
        case FLORAL_DREAM:
          $composer2.W(1440750396);
          FloralDreamTheme.apply(isDarkTheme, zl2.d(1169646348, true,
              (bd8) (composer, changed) -> ThemeManager.floralDreamContent($content, (ze3) composer, (Integer) changed), $composer2, 54),
              $composer2, 48, 0);
          $composer2.Q();
          break;
        case WILLOW_WEEP:
          $composer2.W(1440753056);
          WillowWeepTheme.apply(isDarkTheme, zl2.d(-154180724, true,
              (bd8) (composer, changed) -> ThemeManager.willowWeepContent($content, (ze3) composer, (Integer) changed), $composer2, 54),
              $composer2, 48, 0);
          $composer2.Q();
          break;
        case NIGHT_JOURNEY:
          $composer2.W(1440755906);
          NightJourneyTheme.apply(isDarkTheme, zl2.d(448496929, true,
              (bd8) (composer, changed) -> ThemeManager.nightJourneyContent($content, (ze3) composer, (Integer) changed), $composer2, 54),
              $composer2, 48, 0);
          $composer2.Q();
          break;
        case SUNRISE_SERENITY:
          $composer2.W(1440758912);
          SunriseSerenityTheme.apply(isDarkTheme, zl2.d(-847029317, true,
              (bd8) (composer, changed) -> ThemeManager.sunriseSerenityContent($content, (ze3) composer, (Integer) changed), $composer2, 54),
              $composer2, 48, 0);
          $composer2.Q();
          break;
        case EMERALD_LAKE:
          $composer2.W(1440761729);
          EmeraldLakeTheme.apply(isDarkTheme, zl2.d(-925947630, true,
              (bd8) (composer, changed) -> ThemeManager.emeraldLakeContent($content, (ze3) composer, (Integer) changed), $composer2, 54),
              $composer2, 48, 0);
          $composer2.Q();
          break;
        case PASTEL_BLOSSOM:
          $composer2.W(1440767107);
          // This case calls PastelBlossomThemeKt.PastelBlossomTheme rather than an apply method,
          // but with the same argument shape.
          PastelBlossomThemeKt.PastelBlossomTheme(isDarkTheme, zl2.d(177370140, true,
              (bd8) (composer, changed) -> ThemeManager.pastelBlossomContent($content, (ze3) composer, (Integer) changed), $composer2, 54),
              $composer2, 48, 0);
          $composer2.Q();
          break;
        case null, default:
          // Pastel themes supply their own colours; everything else falls back to the Serene Depth wrapper.
          $composer2.W(1714355297);
          // A null theme gives null here, which is not PASTEL, so it takes the Serene Depth
          // branch.
          if ((theme != null ? theme.getStyle() : null) == ThemeStyle.PASTEL) {
            $composer2.W(1714410880);
            // theme is non-null here because its style matched PASTEL. isDarkTheme picks the dark
            // or light colour set, and $content is passed directly with no wrapper lambda.
            ggb.g(isDarkTheme ? theme.getDarkColors() : theme.getLightColors(), null, AppTypography.typography($composer2, 0), $content, $composer2, 0, 2);
            $composer2.Q();
          } else {
            $composer2.W(1714808455);
            SereneDepthTheme.apply(isDarkTheme, zl2.d(824172922, true,
                (bd8) (composer, changed) -> ThemeManager.fallbackThemeContent($content, (ze3) composer, (Integer) changed), $composer2, 54),
                $composer2, 48, 0);
            $composer2.Q();
          }
          // This outer Q closes W(1714355297) after whichever inner W/Q pair ran.
          $composer2.Q();
          break;
      }
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer.N();
    }
    return gpk.a;
  }


  /**
   * Used only by the Serene Depth fallback in the default branch. It invokes the content with 0
   * unless the low two bits of $changed are exactly 2.
   */
  public static final gpk fallbackThemeContent(bd8 $content, ze3 $composer, int $changed) {
    ze3 $composer2;
    $composer2 = $composer;
    if ($composer2.o(($changed & 3) != 2, $changed & 1)) {
      if (qf3.j()) {
        qf3.m(824172922, $changed, -1, "com.prirelia.ui.theme.ThemeManager.<anonymous>.<anonymous> (ThemeManager.kt:64)");
      }
      $content.invoke($composer2, 0);
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer.N();
    }
    return gpk.a;
  }


  /**
   * Rerun entry. it2 is ignored, $changed is passed through zhe.a with bit 1 set, and $default is
   * forwarded unchanged.
   */
  public static gpk applyThemeAgain(AppTheme theme, boolean isDarkTheme, bd8 $content, int $changed, int $default, ze3 $composer, int it2) {
    applyTheme(theme, isDarkTheme, $content, $composer, zhe.a($changed | 1), $default);
    return gpk.a;
  }


  /**
   * Wrapper for VIVID_HARMONY. Like every content method below, it runs $content with 0, or calls
   * N when ($changed & 3) is exactly 2.
   */
  public static final gpk vividHarmonyContent(bd8 $content, ze3 $composer, int $changed) {
    if ($composer.o(($changed & 3) != 2, $changed & 1)) {
      if (qf3.j()) {
        qf3.m(1251444706, $changed, -1, "com.prirelia.ui.theme.ThemeManager.<anonymous>.<anonymous> (ThemeManager.kt:32)");
      }
      $content.invoke($composer, 0);
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer.N();
    }
    return gpk.a;
  }


  /**
   * Wrapper for LEMON_MERINGUE; its key 2147325999 matches the zl2.d call in that case.
   */
  public static final gpk lemonMeringueContent(bd8 $content, ze3 $composer, int $changed) {
    if ($composer.o(($changed & 3) != 2, $changed & 1)) {
      if (qf3.j()) {
        qf3.m(2147325999, $changed, -1, "com.prirelia.ui.theme.ThemeManager.<anonymous>.<anonymous> (ThemeManager.kt:33)");
      }
      $content.invoke($composer, 0);
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer.N();
    }
    return gpk.a;
  }


  /**
   * Wrapper for SERENE_DEPTH, separate from fallbackThemeContent even though both end in the same
   * applier.
   */
  public static final gpk sereneDepthContent(bd8 $content, ze3 $composer, int $changed) {
    if ($composer.o(($changed & 3) != 2, $changed & 1)) {
      if (qf3.j()) {
        qf3.m(1628004543, $changed, -1, "com.prirelia.ui.theme.ThemeManager.<anonymous>.<anonymous> (ThemeManager.kt:34)");
      }
      $content.invoke($composer, 0);
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer.N();
    }
    return gpk.a;
  }


  /**
   * Wrapper for MOONLIT_MEADOW; its key -81481245 matches its case.
   */
  public static final gpk moonlitMeadowContent(bd8 $content, ze3 $composer, int $changed) {
    if ($composer.o(($changed & 3) != 2, $changed & 1)) {
      if (qf3.j()) {
        qf3.m(-81481245, $changed, -1, "com.prirelia.ui.theme.ThemeManager.<anonymous>.<anonymous> (ThemeManager.kt:35)");
      }
      $content.invoke($composer, 0);
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer.N();
    }
    return gpk.a;
  }


  /**
   * Wrapper for GOLDEN_MELODY; its key -751403571 matches its case.
   */
  public static final gpk goldenMelodyContent(bd8 $content, ze3 $composer, int $changed) {
    if ($composer.o(($changed & 3) != 2, $changed & 1)) {
      if (qf3.j()) {
        qf3.m(-751403571, $changed, -1, "com.prirelia.ui.theme.ThemeManager.<anonymous>.<anonymous> (ThemeManager.kt:36)");
      }
      $content.invoke($composer, 0);
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer.N();
    }
    return gpk.a;
  }


  /**
   * Wrapper for TRANQUIL_WATERS; its key -1296767594 matches its case.
   */
  public static final gpk tranquilWatersContent(bd8 $content, ze3 $composer, int $changed) {
    if ($composer.o(($changed & 3) != 2, $changed & 1)) {
      if (qf3.j()) {
        qf3.m(-1296767594, $changed, -1, "com.prirelia.ui.theme.ThemeManager.<anonymous>.<anonymous> (ThemeManager.kt:37)");
      }
      $content.invoke($composer, 0);
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer.N();
    }
    return gpk.a;
  }


  /**
   * Wrapper for CRIMSON_SKY; its key -297535816 matches its case.
   */
  public static final gpk crimsonSkyContent(bd8 $content, ze3 $composer, int $changed) {
    if ($composer.o(($changed & 3) != 2, $changed & 1)) {
      if (qf3.j()) {
        qf3.m(-297535816, $changed, -1, "com.prirelia.ui.theme.ThemeManager.<anonymous>.<anonymous> (ThemeManager.kt:38)");
      }
      $content.invoke($composer, 0);
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer.N();
    }
    return gpk.a;
  }


  /**
   * Wrapper for CITY_SKY_LINE; its key -2102669145 matches its case.
   */
  public static final gpk citySkyLineContent(bd8 $content, ze3 $composer, int $changed) {
    if ($composer.o(($changed & 3) != 2, $changed & 1)) {
      if (qf3.j()) {
        qf3.m(-2102669145, $changed, -1, "com.prirelia.ui.theme.ThemeManager.<anonymous>.<anonymous> (ThemeManager.kt:39)");
      }
      $content.invoke($composer, 0);
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer.N();
    }
    return gpk.a;
  }


  /**
   * Wrapper for FLORAL_DREAM; its key 1169646348 matches its case.
   */
  public static final gpk floralDreamContent(bd8 $content, ze3 $composer, int $changed) {
    if ($composer.o(($changed & 3) != 2, $changed & 1)) {
      if (qf3.j()) {
        qf3.m(1169646348, $changed, -1, "com.prirelia.ui.theme.ThemeManager.<anonymous>.<anonymous> (ThemeManager.kt:40)");
      }
      $content.invoke($composer, 0);
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer.N();
    }
    return gpk.a;
  }


  /**
   * Wrapper for WILLOW_WEEP; its key -154180724 matches its case.
   */
  public static final gpk willowWeepContent(bd8 $content, ze3 $composer, int $changed) {
    if ($composer.o(($changed & 3) != 2, $changed & 1)) {
      if (qf3.j()) {
        qf3.m(-154180724, $changed, -1, "com.prirelia.ui.theme.ThemeManager.<anonymous>.<anonymous> (ThemeManager.kt:41)");
      }
      $content.invoke($composer, 0);
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer.N();
    }
    return gpk.a;
  }


  /**
   * Wrapper for NIGHT_JOURNEY; its key 448496929 matches its case.
   */
  public static final gpk nightJourneyContent(bd8 $content, ze3 $composer, int $changed) {
    if ($composer.o(($changed & 3) != 2, $changed & 1)) {
      if (qf3.j()) {
        qf3.m(448496929, $changed, -1, "com.prirelia.ui.theme.ThemeManager.<anonymous>.<anonymous> (ThemeManager.kt:42)");
      }
      $content.invoke($composer, 0);
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer.N();
    }
    return gpk.a;
  }


  /**
   * Wrapper for SUNRISE_SERENITY; its key -847029317 matches its case.
   */
  public static final gpk sunriseSerenityContent(bd8 $content, ze3 $composer, int $changed) {
    if ($composer.o(($changed & 3) != 2, $changed & 1)) {
      if (qf3.j()) {
        qf3.m(-847029317, $changed, -1, "com.prirelia.ui.theme.ThemeManager.<anonymous>.<anonymous> (ThemeManager.kt:43)");
      }
      $content.invoke($composer, 0);
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer.N();
    }
    return gpk.a;
  }


  /**
   * Wrapper for EMERALD_LAKE; its key -925947630 matches its case.
   */
  public static final gpk emeraldLakeContent(bd8 $content, ze3 $composer, int $changed) {
    if ($composer.o(($changed & 3) != 2, $changed & 1)) {
      if (qf3.j()) {
        qf3.m(-925947630, $changed, -1, "com.prirelia.ui.theme.ThemeManager.<anonymous>.<anonymous> (ThemeManager.kt:44)");
      }
      $content.invoke($composer, 0);
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer.N();
    }
    return gpk.a;
  }


  /**
   * Wrapper for PASTEL_BLOSSOM, used only by the named case. Unlisted themes with a PASTEL style
   * skip this method and receive $content directly.
   */
  public static final gpk pastelBlossomContent(bd8 $content, ze3 $composer, int $changed) {
    if ($composer.o(($changed & 3) != 2, $changed & 1)) {
      if (qf3.j()) {
        qf3.m(177370140, $changed, -1, "com.prirelia.ui.theme.ThemeManager.<anonymous>.<anonymous> (ThemeManager.kt:47)");
      }
      $content.invoke($composer, 0);
      if (qf3.j()) {
        qf3.l();
      }
    } else {
      $composer.N();
    }
    return gpk.a;
  }
}
