// Stand-in for the ad service the editor shows ads through (a banner over the editor and an interstitial
// when it closes). No ad service is rebuilt: the banner draws nothing, nothing is loaded, and an
// interstitial closes as soon as it is shown.
package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object AdProvider {
    /** Loads the banner ad ahead of showing it: there is none to load. */
    fun bannerAd() {}

    fun interstitialAd(): InterstitialAd = InterstitialAd()
}

class InterstitialAd {
    fun show(onClosed: () -> Unit) = onClosed()
}

object AdUnits {
    fun editorBanner(): String = "editor_banner"
}

@Composable
fun AdBanner(adUnit: String, modifier: Modifier) {
    Spacer(modifier)
}
