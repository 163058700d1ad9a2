/*
 * Connects page JavaScript and Kotlin through a message bridge built into a WebView subclass. Page
 * scripts call the injected `_gdyNative` object: `callNative` runs a function that was registered
 * by name and sends the outcome back through `window._gdyBridge.postResult`. Going the other way,
 * `callJsFunction` gives each call a rising id and can store a callback under that id. It either
 * sends the call right away or queues it until the page calls `jsFunctionReady`; the page's
 * `returnValue` reply then takes that callback out and runs it. Loading a new page or reloading
 * clears the ready flag, the queue and any pending callbacks. Chrome-client events go to a
 * caller-supplied client if one is set, and otherwise to the defaults, with simple dialogs for
 * alert, confirm and prompt.
 */
package com.pelvator.jsbridge

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import org.json.JSONObject

import java.io.File

class GdyBridgeWebView : WebView {

    companion object {
        /**
         * Both templates get `%s` replaced by a JSON-quoted string, so the page function receives
         * one string argument rather than an object literal.
         */
        private const val JS_HANDLE_MESSAGE_FROM_NATIVE = "window._gdyBridge.handleMessageFromNative(%s)"
        private const val JS_POST_RESULT = "window._gdyBridge.postResult(%s)"
    }

    /**
     * Names that `callNative` may invoke. Registering a name a second time replaces the earlier
     * function.
     */
    private val functionMap = HashMap<String, GdyNativeFunction>()
    /**
     * Callbacks waiting for a `returnValue` reply, keyed by the id from `callJsFunction`. An entry
     * leaves the map only when a matching reply arrives or navigation clears the map, so
     * unanswered callbacks stay here until then.
     */
    private val callbackMap = HashMap<Int, GdyReturnValue>()
    /**
     * Calls made before the page reported ready. They are kept in call order and sent by
     * `dispatchQueue`.
     */
    private val callInfoList = ArrayList<GdyCallInfo>()
    /**
     * Incremented before use, so the first id is 1. `returnValue` falls back to 0 when a reply has
     * no usable id, and 0 does not match these early ids.
     */
    private var callbackId = 0
    /**
     * Set only by the page through `jsFunctionReady`. Reset by `reload` and by `loadUrl` for
     * non-`javascript:` URLs, so calls made during navigation are queued.
     */
    private var isJsReady = false
    private lateinit var appCacheDirName: String
    /**
     * Set through the overridden `setWebChromeClient`. The client the WebView actually uses is
     * always `mWebChromeClient`, which checks this field on every event.
     */
    private var userWebChromeClient: WebChromeClient? = null
    /**
     * Every override first looks for a user client and, if there is one, hands the call over
     * completely, including its return value. Otherwise it uses the `WebChromeClient` default,
     * except for alert, confirm and prompt, which show dialogs here.
     */
    private val mWebChromeClient = object : WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap? {
            if (userWebChromeClient != null) {
                return userWebChromeClient?.getDefaultVideoPoster()
            }
            return super.getDefaultVideoPoster()
        }

        override fun getVideoLoadingProgressView(): View? {
            if (userWebChromeClient != null) {
                return userWebChromeClient?.getVideoLoadingProgressView()
            }
            return super.getVideoLoadingProgressView()
        }

        override fun getVisitedHistory(callback: ValueCallback<Array<String>>?) {
            if (userWebChromeClient != null) {
                userWebChromeClient?.getVisitedHistory(callback)
            } else {
                super.getVisitedHistory(callback)
            }
        }

        override fun onCloseWindow(window: WebView?) {
            if (userWebChromeClient != null) {
                userWebChromeClient?.onCloseWindow(window)
            } else {
                super.onCloseWindow(window)
            }
        }

        override fun onConsoleMessage(message: String?, lineNumber: Int, sourceID: String?) {
            if (userWebChromeClient != null) {
                userWebChromeClient?.onConsoleMessage(message, lineNumber, sourceID)
            } else {
                super.onConsoleMessage(message, lineNumber, sourceID)
            }
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            if (userWebChromeClient != null) {
                return userWebChromeClient!!.onConsoleMessage(consoleMessage)
            }
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
        ): Boolean {
            if (userWebChromeClient != null) {
                return userWebChromeClient!!.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
            }
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
        }

        override fun onExceededDatabaseQuota(
                url: String?,
                databaseIdentifier: String?,
                quota: Long,
                estimatedDatabaseSize: Long,
                totalQuota: Long,
                quotaUpdater: WebStorage.QuotaUpdater?
        ) {
            if (userWebChromeClient != null) {
                userWebChromeClient?.onExceededDatabaseQuota(
                        url,
                        databaseIdentifier,
                        quota,
                        estimatedDatabaseSize,
                        totalQuota,
                        quotaUpdater
                )
            } else {
                super.onExceededDatabaseQuota(
                        url,
                        databaseIdentifier,
                        quota,
                        estimatedDatabaseSize,
                        totalQuota,
                        quotaUpdater
                )
            }
        }

        override fun onGeolocationPermissionsHidePrompt() {
            if (userWebChromeClient != null) {
                userWebChromeClient?.onGeolocationPermissionsHidePrompt()
            } else {
                super.onGeolocationPermissionsHidePrompt()
            }
        }

        override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
            if (userWebChromeClient != null) {
                userWebChromeClient?.onGeolocationPermissionsShowPrompt(origin, callback)
            } else {
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }
        }

        override fun onHideCustomView() {
            if (userWebChromeClient != null) {
                userWebChromeClient?.onHideCustomView()
            } else {
                super.onHideCustomView()
            }
        }

        override fun onJsAlert(webView: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            if (userWebChromeClient != null) {
                return userWebChromeClient!!.onJsAlert(webView, url, message, result)
            } else {
                // Returning true means this code handles the alert, so the `JsResult` must be
                // settled. Because the dialog cannot be cancelled, the only way out is OK, which
                // calls `confirm` and lets the page's `alert()` return.
                AlertDialog.Builder(context)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        result?.confirm()
                    }
                    .create()
                    .show()
                return true
            }
        }

        override fun onJsBeforeUnload(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            if (userWebChromeClient != null) {
                return userWebChromeClient!!.onJsBeforeUnload(view, url, message, result)
            }
            return super.onJsBeforeUnload(view, url, message, result)
        }

        override fun onJsConfirm(webView: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            if (userWebChromeClient != null) {
                return userWebChromeClient!!.onJsConfirm(webView, url, message, result)
            } else {
                // One listener serves both buttons, and `which` tells them apart. OK confirms, so
                // `confirm()` returns true in the page. Cancel cancels, so it returns false. The
                // dialog cannot be dismissed any other way, so exactly one of them runs.
                val listener = DialogInterface.OnClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        result?.confirm()
                    } else {
                        result?.cancel()
                    }
                }
                AlertDialog.Builder(context)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, listener)
                    .create()
                    .show()
                return true
            }
        }

        override fun onJsPrompt(
                webView: WebView?,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?
        ): Boolean {
            if (userWebChromeClient != null) {
                return userWebChromeClient!!.onJsPrompt(webView, url, message, defaultValue, result)
            } else {
                // The field starts with the page's default value.
                val editText = EditText(context)
                editText.setText(defaultValue)
                // The cursor is moved to the end of the default value. This is skipped when there
                // is no default, because a null string has no length.
                defaultValue?.let {
                    editText.setSelection(it.length)
                }
                val listener = DialogInterface.OnClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // OK returns the field's current text to the page's `prompt()` call.
                        // Cancel makes `prompt()` return null, as the web standard specifies.
                        result?.confirm(editText.text.toString())
                    } else {
                        result?.cancel()
                    }
                }
                AlertDialog.Builder(context)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, listener)
                    .create()
                    .show()
                return true
            }
        }

        override fun onJsTimeout(): Boolean {
            if (userWebChromeClient != null) {
                return userWebChromeClient!!.onJsTimeout()
            }
            return super.onJsTimeout()
        }

        override fun onPermissionRequest(request: PermissionRequest?) {
            if (userWebChromeClient != null) {
                userWebChromeClient?.onPermissionRequest(request)
            } else {
                super.onPermissionRequest(request)
            }
        }

        override fun onPermissionRequestCanceled(request: PermissionRequest?) {
            if (userWebChromeClient != null) {
                userWebChromeClient?.onPermissionRequestCanceled(request)
            } else {
                super.onPermissionRequestCanceled(request)
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            if (userWebChromeClient != null) {
                userWebChromeClient!!.onProgressChanged(view, newProgress)
            } else {
                super.onProgressChanged(view, newProgress)
            }
        }

        override fun onReachedMaxAppCacheSize(requiredStorageBytes: Long, quota: Long, quotaUpdater: WebStorage.QuotaUpdater?) {
            if (userWebChromeClient != null) {
                userWebChromeClient?.onReachedMaxAppCacheSize(requiredStorageBytes, quota, quotaUpdater)
            } else {
                super.onReachedMaxAppCacheSize(requiredStorageBytes, quota, quotaUpdater)
            }
        }

        override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
            if (userWebChromeClient != null) {
                userWebChromeClient?.onReceivedIcon(view, icon)
            } else {
                super.onReceivedIcon(view, icon)
            }
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            if (userWebChromeClient != null) {
                userWebChromeClient?.onReceivedTitle(view, title)
            } else {
                super.onReceivedTitle(view, title)
            }
        }

        override fun onReceivedTouchIconUrl(view: WebView?, url: String?, precomposed: Boolean) {
            if (userWebChromeClient != null) {
                userWebChromeClient?.onReceivedTouchIconUrl(view, url, precomposed)
            } else {
                super.onReceivedTouchIconUrl(view, url, precomposed)
            }
        }

        override fun onRequestFocus(view: WebView?) {
            if (userWebChromeClient != null) {
                userWebChromeClient?.onRequestFocus(view)
            } else {
                super.onRequestFocus(view)
            }
        }

        override fun onShowCustomView(view: View?, requestedOrientation: Int, callback: CustomViewCallback?) {
            if (userWebChromeClient != null) {
                userWebChromeClient?.onShowCustomView(view, requestedOrientation, callback)
            } else {
                super.onShowCustomView(view, requestedOrientation, callback)
            }
        }

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            if (userWebChromeClient != null) {
                userWebChromeClient?.onShowCustomView(view, callback)
            } else {
                super.onShowCustomView(view, callback)
            }
        }

        override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
        ): Boolean {
            if (userWebChromeClient != null) {
                return userWebChromeClient!!.onShowFileChooser(webView, filePathCallback, fileChooserParams)
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }

    }


    /**
     * Both constructors run `init`, so settings, the chrome client and the injected object are set
     * up whether the view is made in code or inflated from a layout.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        // Path under the app-specific external files directory. It is used only by `clearCache`,
        // which deletes it.
        appCacheDirName = "${context.getExternalFilesDir(null)?.path}${File.separator}GdyWebCache"
        settings.apply {
            setDomStorageEnabled(true)
            // Third-party cookies are allowed only for this view instance, through the
            // process-wide `CookieManager`.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this@GdyBridgeWebView, true)
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE//允许加载http与https混合的页面
            allowFileAccess = false  //禁止webview访问file
            setAppCacheEnabled(false)
            cacheMode = WebSettings.LOAD_NO_CACHE  //不使用缓存
            // Required for the bridge: without JavaScript the page cannot reach `_gdyNative` or
            // run the `_gdyBridge` scripts.
            javaScriptEnabled = true
            useWideViewPort = true//设定支持viewport
            // Adds a marker to the default user agent, so the page can find " GdyBridgeWebView" in
            // `navigator.userAgent`.
            userAgentString += " GdyBridgeWebView"
        }
        // This calls `super` because this class's own `setWebChromeClient` only stores a user
        // client. Calling it here would never install the forwarding client.
        super.setWebChromeClient(mWebChromeClient)

        //注册内部方法
        addInternalObject()
    }

    private fun addInternalObject() {
        // Exposed to pages as `window._gdyNative`. Only methods marked `@JavascriptInterface` can
        // be called from script, and such calls arrive on a WebView background thread, not the UI
        // thread.
        addJavascriptInterface(object {
            @JavascriptInterface
            fun callNative(callInfoString: String?) {
                // `result` carries an error message to the final check. After a successful call it
                // is set back to null so that check leaves `data` alone. Example:
                // `{"methodName":"getUser","id":3,"args":[5]}` runs
                // `functionMap["getUser"].onInvoke([5])` and posts callBackId 3, success true,
                // data set to the returned value.
                var result: Any? = null
                val resultInfo = GdyResultInfo(0, null, false)
                if (callInfoString == null) {
                    result = "callInfo is null"
                } else {
                    var method = ""
                    var id = 0
                    // These defaults survive a parse failure. If `methodName` is missing,
                    // `getString` throws, `method` stays empty and the reply reports it as not
                    // registered. `id` stays 0 unless the id was read before the throw.
                    var args: Array<Any?> = arrayOfNulls(0)
                    try {
                        val callInfo = JSONObject(callInfoString)
                        method = callInfo.getString("methodName")
                        id = callInfo.getInt("id")
                        // `args` is optional. Without it, the function receives an empty array,
                        // never null.
                        val jsonArgs = callInfo.optJSONArray("args")
                        if (jsonArgs != null) {
                            val parsedArgs = arrayOfNulls<Any>(jsonArgs.length())
                            for (i in parsedArgs.indices) {
                                // Elements keep their org.json types: `JSONObject`, `JSONArray`,
                                // `String`, `Number`, `Boolean`, or `JSONObject.NULL` for a JSON
                                // null, which is not a Kotlin null.
                                val arg = jsonArgs.get(i)
                                parsedArgs[i] = arg
                            }
                            args = parsedArgs
                        }
                    } catch (e: Exception) {
                        Log.e(this@GdyBridgeWebView.javaClass.simpleName, e.message ?: "", e);
                        e.printStackTrace();
                    }
                    // The id is set before the lookup so that error replies can still be matched
                    // by the page.
                    resultInfo.callBackId = id
                    if (method.isEmpty() || functionMap[method] == null) {
                        Log.e(this@GdyBridgeWebView.javaClass.simpleName, "no native function '$method'")
                        result = "function '$method' has not been registered"
                    } else {
                        Log.i(this@GdyBridgeWebView.javaClass.simpleName, "js call nativeFunction'$method'")
                        try {
                            val nativeFun = functionMap[method]!!
                            // The function runs on the JavaScript bridge thread, not the UI
                            // thread.
                            result = nativeFun.onInvoke(args)
                            resultInfo.data = result
                            resultInfo.success = true
                            resultInfo.callBackId = id
                            result = null
                        } catch (e: Exception) {
                            Log.e(this@GdyBridgeWebView.javaClass.simpleName, e.message ?: "", e)
                            // The exception text becomes the reply data with success false. If the
                            // message is null, `data` stays null too.
                            result = e.message
                        }
                    }
                }
                // Reached only on error paths, where `data` becomes the error message and
                // `success` stays false.
                if (result != null) {
                    resultInfo.data = result
                }
                // This always replies, whether the call succeeded or not, through
                // `evaluateJavascript`, which moves the work to the UI thread.
                postInvokeResult(resultInfo)
            }

            @JavascriptInterface
            fun jsFunctionReady() {
                // The page calls this once its handlers are set up. Queued native calls are then
                // sent in the order they were made.
                isJsReady = true;
                dispatchQueue();
            }

            @JavascriptInterface
            fun returnValue(string: String?) {
                (context as Activity).runOnUiThread {
                    var id = 0
                    var success = false
                    var data: Any? = null
                    if (string != null) {
                        try {
                            val json = JSONObject(string)
                            // A missing or malformed field falls back to id 0, success false and
                            // null data. A reply that cannot be parsed therefore matches no stored
                            // callback.
                            id = json.optInt("callBackId", 0)
                            success = json.optBoolean("success", false)
                            data = json.opt("data")
                        } catch (e: Exception) {
                            Log.e(GdyBridgeWebView::class.java.simpleName, e.message ?: "", e)
                            e.printStackTrace()
                        }
                    }
                    // Removing the callback makes it fire at most once. A second reply with the
                    // same id finds nothing and is ignored.
                    val returnValue = callbackMap.remove(id)
                    returnValue?.onValue(success, data)
                }
            }
        }, "_gdyNative")
    }

    override fun loadUrl(url: String) {
        (context as Activity).runOnUiThread {
            // A `javascript:` URL runs inside the current page, so the bridge state is kept. A
            // real navigation drops queued calls and pending callbacks, because the new page must
            // signal ready again and cannot answer ids from the old page.
            if (url.isNotEmpty() && !url.startsWith("javascript:")) {
                isJsReady = false;
                callInfoList.clear()
                callbackMap.clear()
            }
            super.loadUrl(url)
        }
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        (context as Activity).runOnUiThread {
            // Same reset rule as the single-argument `loadUrl`.
            if (url.isNotEmpty() && !url.startsWith("javascript:")) {
                isJsReady = false;
                callInfoList.clear()
                callbackMap.clear()
            }
            super.loadUrl(url, additionalHttpHeaders)
        }
    }

    override fun reload() {
        (context as Activity).runOnUiThread {
            // A reload always starts a fresh page, so the bridge state is cleared without any URL
            // check.
            isJsReady = false;
            callInfoList.clear()
            callbackMap.clear()
            super.reload()
        }
    }

    /**
     * Deletes depth-first, children before their directory, because `File.delete` fails on a
     * non-empty directory. Individual failures are ignored.
     */
    private fun deleteFile(file: File) {
        if (!file.exists())
            return
        if (file.isFile) {
            file.delete()
            return
        }
        if (file.isDirectory) {
            val childFiles = file.listFiles()
            if (childFiles == null || childFiles.isEmpty()) {
                file.delete()
                return
            }
            childFiles.forEach {
                deleteFile(it);
            }
            file.delete()
        }
    }

    override fun clearCache(includeDiskFiles: Boolean) {
        super.clearCache(includeDiskFiles)
        // Clears every cookie held by the shared `CookieManager`, not just those of this view.
        // Passing null means no completion callback.
        CookieManager.getInstance().removeAllCookies(null)
        deleteFile(File(appCacheDirName))
    }

    /**
     * Every script call, including bridge replies made from the JavaScript thread, is posted to
     * the UI thread. `runOnUiThread` runs the call at once when already on that thread.
     */
    override fun evaluateJavascript(script: String, resultCallback: ValueCallback<String?>?) {
        (context as Activity).runOnUiThread {
            super.evaluateJavascript(script, resultCallback)
        }
    }

    override fun setWebChromeClient(client: WebChromeClient?) {
        // The client is only stored here, and passing null brings back the default behaviour.
        // Installing it on the WebView would bypass the forwarding client and the bridge's
        // dialogs.
        userWebChromeClient = client
    }

    private fun dispatchJavascriptCall(info: GdyCallInfo) {
        // `JSONObject.quote` escapes quotes and backslashes in `info.toString()`, so a text such
        // as `a"b` becomes the literal `"a\"b"` and the script stays well-formed.
        val script =
            String.format(JS_HANDLE_MESSAGE_FROM_NATIVE, JSONObject.quote(info.toString()))
        evaluateJavascript(script, null)
    }

    private fun dispatchQueue() {
        // Sends in insertion order, then empties the queue so no call is sent twice.
        callInfoList.forEach {
            dispatchJavascriptCall(it)
        }
        callInfoList.clear()
    }

    private fun postInvokeResult(info: GdyResultInfo) {
        val script =
            String.format(JS_POST_RESULT, JSONObject.quote(info.toString()))
        evaluateJavascript(script, null)
    }

    /**
     * Makes `methodName` callable from page script through `callNative`.
     */
    fun register(methodName: String, function: GdyNativeFunction) {
        functionMap[methodName] = function
    }

    fun unRegister(methodName: String) {
        // Later page calls to this name get the "has not been registered" error.
        functionMap.remove(methodName)
    }

    fun callJsFunction(method: String) {
        callJsFunction(method, null, null)
    }

    fun callJsFunction(method: String, args: Array<Any?>?) {
        callJsFunction(method, args, null)
    }

    fun callJsFunction(method: String, callBack: GdyReturnValue?) {
        callJsFunction(method, null, callBack)
    }

    /**
     * Every call takes a new id, even without a callback. Example: calling with callback `cb`
     * before the page is ready stores `cb` under id 1 and queues the call. After `jsFunctionReady`
     * the call is sent, and a reply with `callBackId` 1 runs `cb.onValue`.
     */
    fun callJsFunction(method: String, args: Array<Any?>?, callBack: GdyReturnValue?) {
        Log.i("GdyBridgeWebView", "native call jsFunction'$method'")
        val info = GdyCallInfo(method, ++callbackId, args)
        if (callBack != null) {
            // The callback is stored before the call is sent, so a fast reply always finds it.
            callbackMap[callbackId] = callBack
        }
        if (isJsReady) {
            dispatchJavascriptCall(info)
        } else {
            callInfoList.add(info);
        }
    }
}
