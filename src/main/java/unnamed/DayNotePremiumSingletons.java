/*
 * Holds three shared composable lambdas that draw the text labels of buttons laid out in a row.
 * Each lambda is created once in a static field and handed out through a getter. Each one forwards
 * to a static method of the same name, which looks up a string resource, draws it with Text and
 * returns Unit. The key given to composableLambdaInstance is the same number the matching method
 * passes to traceEventStart, so a lambda and its trace events share one identity.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DayNotePremiumSingletons {
   public static final DayNotePremiumSingletons INSTANCE = new DayNotePremiumSingletons();
   /**
    * Receives the row scope of a TextButton; the scope is passed through to the method but the
    * label does not use it.
    */
   public static Function3 secondaryActionLabel = ComposableLambdaKt.composableLambdaInstance(1806823767, false, (Function3)(rowScope, composer, changed) -> secondaryActionLabel((RowScope)rowScope, (Composer)composer, (Integer)changed));
   public static Function3 tertiaryActionLabel = ComposableLambdaKt.composableLambdaInstance(1205223475, false, (Function3)(rowScope, composer, changed) -> tertiaryActionLabel((RowScope)rowScope, (Composer)composer, (Integer)changed));
   public static Function3 primaryActionLabel = ComposableLambdaKt.composableLambdaInstance(-1991527972, false, (Function3)(rowScope, composer, changed) -> primaryActionLabel((RowScope)rowScope, (Composer)composer, (Integer)changed));

   public final Function3 getSecondaryActionLabel() {
      return secondaryActionLabel;
   }

   public final Function3 getTertiaryActionLabel() {
      return tertiaryActionLabel;
   }

   public final Function3 getPrimaryActionLabel() {
      return primaryActionLabel;
   }

   /**
    * Draws the secondary label in the content color of the current MaterialTheme color scheme, so
    * the color follows the theme on recomposition.
    */
   public static Unit secondaryActionLabel(RowScope $this$TextButton, Composer $composer, int $changed) {
      // The changed flags are masked with 17. When the result is 16 the composer is told nothing
      // changed and may skip, and skipToGroupEnd then keeps the earlier output. Example: changed =
      // 16 gives 16 and may skip; changed = 17 gives 17 and runs the body.
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         // Tracing is opt-in: this start and the end below are emitted only while a trace is in
         // progress.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1806823767, $changed, -1, "com.prirelia.premium.ui.components.ComposableSingletons$DayNotePremiumBottomActionBarKt.lambda$1806823767.<anonymous> (DayNotePremiumBottomActionBar.kt:150)");
         }

         TextKt.Text(StringResources.stringResource(SecondaryActionStrings.getSecondaryActionText(Res.Strings.INSTANCE), $composer, 0), null, ColorSchemeColors.getContentColor(MaterialTheme.INSTANCE.getColorScheme($composer, MaterialTheme.$stable)), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 262138);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public static Unit tertiaryActionLabel(RowScope $this$TextButton, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1205223475, $changed, -1, "com.prirelia.premium.ui.components.ComposableSingletons$DayNotePremiumBottomActionBarKt.lambda$1205223475.<anonymous> (DayNotePremiumBottomActionBar.kt:161)");
         }

         // Unlike the secondary label, this one keeps Text's default color and sets a 12 sp font
         // size. The different trailing masks tell Text which of its parameters were supplied.
         TextKt.Text(StringResources.stringResource(TertiaryActionStrings.getTertiaryActionText(Res.Strings.INSTANCE), $composer, 0), null, 0L, null, TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 0, 262126);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public static Unit primaryActionLabel(RowScope $this$Button, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1991527972, $changed, -1, "com.prirelia.premium.ui.components.ComposableSingletons$DayNotePremiumBottomActionBarKt.lambda$-1991527972.<anonymous> (DayNotePremiumBottomActionBar.kt:169)");
         }

         // Same 12 sp styling as the tertiary label; only the string resource differs.
         TextKt.Text(StringResources.stringResource(PrimaryActionStrings.getPrimaryActionText(Res.Strings.INSTANCE), $composer, 0), null, 0L, null, TextUnits.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 24576, 0, 262126);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
