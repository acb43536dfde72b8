/*
 * Adapts an Android WebView to WebViewContract. Navigation, reload, stop, scroll position, state
 * saving and script evaluation pass straight through to the view. Two methods are exposed to page
 * JavaScript through @JavascriptInterface: both log what arrives, and call also decodes its
 * argument as a JSON JsCall. Setup runs once in the constructor, through the contract's default
 * initialize.
 */
package unnamed;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import co.touchlab.kermit.Severity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

import java.util.Map;

public final class WebViewBridge implements WebViewContract {
   public final WebView webView;
   public final WebViewListener listener;

   /**
    * Fields are assigned before init so that the contract's initialize can already see the view
    * and the listener.
    */
   public WebViewBridge(WebView webView, WebViewListener listener, BridgeEvent initialEvent) {
      this.webView = webView;
      this.listener = listener;
      this.init();
   }

   public void init() {
      WebViewContract.DefaultImpls.initialize(this);
   }

   public WebView getWebView() {
      return this.webView;
   }

   @Override
   public Bundle saveState2() {
      // Returns the filled bundle only when saveState reports a back-forward list; a null list
      // yields null instead of an empty bundle.
      Bundle state = new Bundle();
      WebBackForwardList backForwardList = this.getWebView().saveState(state);
      return backForwardList != null ? state : null;
   }

   /**
    * Invoked from page JavaScript on a WebView background thread, not on the main thread. The
    * argument is parsed with the default Json configuration, so decodeFromString throws on
    * malformed input or unknown keys.
    */
   @JavascriptInterface
   public final void call(String url) {
      Logger logger = Logger.Default;
      String tag = logger.getTag();
      Severity severity = Severity.Debug;
      // The severity check skips building the log string when debug logging is filtered out.
      if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
         logger.log(severity, tag, null, "call from JS: " + url);
      }

      Json json = Json.Default;
      json.getSerializersModule();
      JsCall event = (JsCall)json.decodeFromString((DeserializationStrategy)JsCall.Companion.serializer(), url);
      String eventTag = logger.getTag();
      if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
         logger.log(severity, eventTag, null, "call from JS: " + event);
      }

      this.currentEvent();
   }

   @JavascriptInterface
   public final void callAndroid(int id, String resolver, String data) {
      Logger logger = Logger.Default;
      String tag = logger.getTag();
      Severity severity = Severity.Debug;
      if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
         logger.log(severity, tag, null, "callAndroid call from JS: " + id + ", " + resolver + ", " + data);
      }

      this.currentEvent();
   }

   @Override
   public void loadUrl2(String url, Map additionalHttpHeaders) {
      this.getWebView().loadUrl(url, additionalHttpHeaders);
   }

   @Override
   public void reload2() {
      this.getWebView().reload();
   }

   @Override
   public void goBack() {
      this.getWebView().goBack();
   }

   @Override
   public void stopLoading2() {
      this.getWebView().stopLoading();
   }

   @Override
   public ScrollOffset getScrollPosition() {
      return new ScrollOffset(this.getWebView().getScrollX(), this.getWebView().getScrollY());
   }

   /**
    * Prefixes the script with "javascript:" before evaluating it; for example, "f()" becomes
    * "javascript:f()". A null callback means no ValueCallback is passed and the result is dropped.
    * Otherwise the result string is handed to the callback.
    */
   @Override
   public void evaluateJavascript2(String script, Function1 callback) {
      String finalScript = "javascript:" + script;
      Logger logger = Logger.Default;
      String tag = logger.getTag();
      Severity severity = Severity.Debug;
      if (logger.getConfig().getMinSeverity().compareTo(severity) <= 0) {
         logger.log(severity, tag, null, "evaluateJavaScript: " + finalScript);
      }

      ValueCallback valueCallback;
      if (callback != null) {
         valueCallback = (v) -> invokeCallback(callback, (String)v);
      } else {
         valueCallback = null;
      }

      this.getWebView().evaluateJavascript(finalScript, valueCallback);
   }

   @Override
   public BridgeEvent currentEvent() {
      return null;
   }

   @Override
   public Object dispatch(WebCommand message, Continuation continuation) {
      return WebViewContract.DefaultImpls.dispatch(this, message, continuation);
   }

   /**
    * Bridges a WebView ValueCallback result into the Kotlin function callback.
    */
   public static void invokeCallback(Function1 callback, String it) {
      callback.invoke(it);
   }
}
