// The app's string and drawable resources under the short names of Compose Multiplatform's generated
// Res accessors: are is Res (are.a.a its drawables, are.d.a its strings), each accessor file (awi, blh, ehh,
// gdh, jki, v4i, y0i, yoh for strings; mw5, ns5 for drawables) hands the Android resource of that key;
// zwi.i is stringResource, wf9.p painterResource. The labels say what each element does (res/values/strings_ui.xml);
// the drawables are plain placeholder shapes.
package unnamed

import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.prirelia.R

/** Res: a is its drawables (a.a the one instance), d its strings (d.a). */
class are {
    /**
     * Both nested classes have private constructors, so each companion's a is the one instance;
     * these are the arguments the accessor objects below take.
     */
    class a private constructor() {
        companion object {
            @JvmField
            val a = a()
        }
    }

    class d private constructor() {
        companion object {
            @JvmField
            val a = d()
        }
    }
}

/** stringResource. */
object zwi {
    /**
     * id must be an R.string id such as the string accessors below return; stringResource reads it
     * in the current configuration, so the text follows a locale change on recomposition.
     */
    @JvmStatic
    fun i(id: Int, composer: ze3, changed: Int): String = composer.composed { stringResource(id) }
}

/** painterResource. */
object wf9 {
    /**
     * Takes an R.drawable id such as mw5 and ns5 return.
     */
    @JvmStatic
    fun p(id: Int, composer: ze3, changed: Int): Painter = composer.composed { painterResource(id) }

    /**
     * This overload reads the id held by resource and hands the painter back inside an x2d.
     */
    @JvmStatic
    fun p(resource: md6, composer: ze3, changed: Int): x2d = composer.composed { x2d(painterResource(resource.id)) }
}

// Strings.

object awi {
    @JvmStatic fun a2(res: are.d) = R.string.ok
    @JvmStatic fun i2(res: are.d) = R.string.backup_and_restore
}

object blh {
    @JvmStatic fun s1(res: are.d) = R.string.purchase_failed
    @JvmStatic fun F1(res: are.d) = R.string.privacy
}

object ehh {
    @JvmStatic fun L1(res: are.d) = R.string.premium_active
    @JvmStatic fun w1(res: are.d) = R.string.purchase_failed_title
}

object gdh {
    @JvmStatic fun Y0(res: are.d) = R.string.theme
}

object jki {
    @JvmStatic fun o2(res: are.d) = R.string.lifetime_offer
    @JvmStatic fun j2(res: are.d) = R.string.lifetime_title
    @JvmStatic fun i2(res: are.d) = R.string.lifetime_text
}

object v4i {
    @JvmStatic fun q2(res: are.d) = R.string.new_entry
    @JvmStatic fun n2(res: are.d) = R.string.nothing_to_restore
    @JvmStatic fun N1(res: are.d) = R.string.delete
    @JvmStatic fun Q1(res: are.d) = R.string.delete_entry_question
    @JvmStatic fun U1(res: are.d) = R.string.cancel
}

object y0i {
    /**
     * Same string as PrimaryActionStrings.getPrimaryActionText: both return
     * R.string.continue_label.
     */
    @JvmStatic fun j2(res: are.d) = R.string.continue_label
}

object yoh {
    @JvmStatic fun k2(res: are.d) = R.string.mood_set
}

// Drawables.

object mw5 {
    /**
     * All of these return R.drawable ids, which wf9.p turns into painters.
     */
    @JvmStatic fun o1(res: are.a) = R.drawable.ic_edit
    @JvmStatic fun M1(res: are.a) = R.drawable.ic_mood
    @JvmStatic fun J1(res: are.a) = R.drawable.ic_privacy
    @JvmStatic fun t1(res: are.a) = R.drawable.ic_backup
    @JvmStatic fun b1(res: are.a) = R.drawable.ic_premium_button
    @JvmStatic fun Z0(res: are.a) = R.drawable.ic_share
}

object ns5 {
    @JvmStatic fun d1(res: are.a) = R.drawable.ic_next
    @JvmStatic fun I1(res: are.a) = R.drawable.ic_date_filter
    @JvmStatic fun e1(res: are.a) = R.drawable.ic_premium
    @JvmStatic fun F1(res: are.a) = R.drawable.ic_theme
    @JvmStatic fun K1(res: are.a) = R.drawable.ic_delete
}

// DayNotePremiumSingletons' names for the same (Res.Strings and its accessors, stringResource, sp).

object Res {
    /**
     * A bare object: it is the argument type the action-string accessors below take.
     */
    object Strings
}

object SecondaryActionStrings {
    @JvmStatic fun getSecondaryActionText(res: Res.Strings) = R.string.restore_purchases
}

object TertiaryActionStrings {
    @JvmStatic fun getTertiaryActionText(res: Res.Strings) = R.string.not_now
}

object PrimaryActionStrings {
    @JvmStatic fun getPrimaryActionText(res: Res.Strings) = R.string.continue_label
}

object StringResources {
    /**
     * Wraps the raw Composer in a ze3 and forwards to zwi.i, so both sets of names resolve text
     * through the one path.
     */
    @JvmStatic
    fun stringResource(id: Int, composer: androidx.compose.runtime.Composer, changed: Int) = zwi.i(id, ze3(composer), changed)
}
