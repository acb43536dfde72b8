// The web view library's types under the names WebViewBridge uses: WebViewContract is its web view contract
// (DefaultImpls its default members), WebViewListener the bridge's coroutine scope, BridgeEvent its
// JavaScript bridge, JsCall the JSON message a page sends, WebCommand the content to load, ScrollOffset the
// scroll position. Logger is Kermit's Logger (Logger.Default the web view's own logger).
package unnamed

import android.os.Bundle
import android.webkit.WebView
import co.touchlab.kermit.mutableLoggerConfigInit
import co.touchlab.kermit.platformLogWriter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.Serializable

interface WebViewContract {
    fun getWebView(): WebView
    fun saveState2(): Bundle?
    fun loadUrl2(url: String, additionalHttpHeaders: Map<String, String>)
    fun reload2()
    fun goBack()
    fun stopLoading2()
    fun getScrollPosition(): ScrollOffset
    fun evaluateJavascript2(script: String, callback: ((String) -> Unit)?)
    fun currentEvent(): BridgeEvent?
    fun dispatch(message: WebCommand, continuation: Continuation<Unit>): Any?

    class DefaultImpls private constructor() {
        companion object {
            /** Lets the page's JavaScript call the bridge as `androidJsBridge`. */
            @JvmStatic
            fun initialize(contract: WebViewContract) {
                contract.getWebView().settings.javaScriptEnabled = true
                contract.getWebView().addJavascriptInterface(contract, "androidJsBridge")
            }

            /** Loads the content. */
            @JvmStatic
            fun dispatch(contract: WebViewContract, message: WebCommand, continuation: Continuation<Unit>): Any {
                contract.loadUrl2(message.url, message.additionalHttpHeaders)
                return Unit
            }
        }
    }
}

interface WebViewListener : CoroutineScope

open class BridgeEvent

class WebCommand(val url: String, val additionalHttpHeaders: Map<String, String> = emptyMap())

data class ScrollOffset(val x: Int, val y: Int)

@Serializable
data class JsCall(val callbackId: Int, val methodName: String, val params: String)

open class Logger(config: co.touchlab.kermit.LoggerConfig, tag: String) : co.touchlab.kermit.Logger(config, tag) {
    companion object {
        @JvmField
        val Default = Logger(mutableLoggerConfigInit(listOf(platformLogWriter())), "WebView")
    }
}
