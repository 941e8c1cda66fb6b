/*
 * Plays a YouTube video by loading its embed page into a single remembered WebView, then polls the
 * page once per second with JS_PROGRESS. Each poll's result is parsed and sent to queuePlayer as
 * position and duration in milliseconds, along with the end-of-track signal. A separate effect
 * copies the app's youtubePaused flag onto the page's video element. criarWebView configures the
 * view and injects JS_INIT after every page load, which lets JS_PROGRESS fall back to state
 * captured from iframe messages. On disposal a shared disposed flag stops the loop and its
 * callbacks before the WebView is destroyed.
 */
package com.em.tkmusicandroid.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.em.tkmusicandroid.TKMusicApp
import kotlinx.coroutines.delay

/**
 * Reproduz uma música do YouTube carregando o embed (`youtube.com/embed/{id}`) em um WebView.
 *
 * Posição/duração/estado são lidos por polling de JS e repassados via
 * [com.em.tkmusicandroid.player.QueuePlayer.onYoutubeProgress] /
 * [com.em.tkmusicandroid.player.QueuePlayer.onYoutubeEnded]. Pedidos de pausa vindos do
 * app (`youtubePaused`) são aplicados ao `<video>` da página.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun YoutubeWebViewPlayer(
    app: TKMusicApp,
    videoId: String,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val queuePlayer = app.queuePlayer
    // Collected as Compose state so that each change of the flag restarts the pause/play effect
    // keyed on it.
    val webPaused by app.queuePlayer.youtubePaused.collectAsState()
    // remember keeps one WebView across recompositions, so a new videoId loads into the same
    // instance instead of creating another.
    val webView = remember { criarWebView(context) }
    // Shared by the polling loop, the JS callbacks and onDispose; once true, no further script is
    // evaluated against the destroyed view.
    var disposed by remember { mutableStateOf(false) }

    // Polling do progresso + estado
    LaunchedEffect(videoId) {
        // Carrega o embed do vídeo atual.
        val url = "https://www.youtube.com/embed/$videoId?" +
            "autoplay=1&playsinline=1&rel=0&controls=1&enablejsapi=1&origin=https%3A%2F%2Fwww.youtube.com"
        // identityHashCode shows in the log whether successive loads reuse the same WebView
        // instance.
        Log.d("TKMusicYouTube", "WebView loadUrl id=${System.identityHashCode(webView)} url=$url")
        // Cancels any load still in progress for the previous videoId before starting the new one.
        webView.stopLoading()
        webView.loadUrl(url)

        // Polling de progresso/estado a cada 1s
        var retries = 0
        // Gives the page a second before the first poll; retries is declared inside the effect, so
        // it starts at zero for every videoId.
        delay(1_000)
        // The loop also ends when LaunchedEffect is cancelled by a new videoId or by leaving
        // composition, because delay throws on cancellation.
        while (!disposed) {
            // runCatching only covers the call that queues the script; the callback runs later and
            // is not inside it.
            runCatching {
                // The callback is asynchronous and can arrive after dispose, hence the disposed
                // check at its start.
                webView.evaluateJavascript(JS_PROGRESS) { result ->
                    if (disposed) return@evaluateJavascript
                    // O resultado vem como string JSON, entre aspas
                    val parts = result?.trim('"')?.split('|') ?: return@evaluateJavascript
                    // A good result such as "215.3|12.5|0|0" splits into 4 parts. The string
                    // "null" leaves a single part and is dropped. Empty parts come from undefined
                    // values joined by JS.
                    if (parts.size != 4 || parts.any { it == "null" || it.isEmpty() }) return@evaluateJavascript
                    val duration = parts[0].toDoubleOrNull() ?: return@evaluateJavascript
                    // Values are in seconds; below, 12.5 becomes 12500 ms and 215.37 becomes
                    // 215370 ms, with toLong dropping any fraction.
                    val position = parts[1].toDoubleOrNull() ?: return@evaluateJavascript
                    val ended = parts[2] == "1"
                    val jsPaused = parts[3] == "1"

                    // Atualiza posição/duração na UI do mini/player
                    queuePlayer.onYoutubeProgress(
                        (position * 1000).toLong(),
                        (duration * 1000).toLong()
                    )
                    // Progress is reported first, and an ended video returns early so the resume
                    // step below is skipped.
                    if (ended) {
                        queuePlayer.onYoutubeEnded()
                        return@evaluateJavascript
                    }

                    // Se o app não está pausado mas o vídeo está, tenta retomar a reprodução
                    val appPaused = app.queuePlayer.youtubePaused.value
                    // retries is never reset inside the effect, so after 6 attempts a video left
                    // paused by the page stays paused until the next videoId.
                    if (!appPaused && jsPaused && retries < 6) {
                        // Auto-play pode falhar; tenta de novo a cada polling, no máximo 6 vezes.
                        retries++
                        if (!disposed) {
                            // The JS try/catch makes a missing video element fail silently instead
                            // of raising a page error.
                            webView.evaluateJavascript(
                                "try{document.querySelector('video').play()}catch(e){}", null
                            )
                        }
                    }
                }
            }
            delay(1_000)
        }
    }

    // Reage a pedidos de pausa vindos da UI (mini-player ou tela do player)
    LaunchedEffect(webPaused) {
        // Also runs once on first composition. When webPaused is false, it calls play before the
        // page exists, and the try/catch absorbs that.
        val js = if (webPaused)
            "try{document.querySelectorAll('video')[0].pause()}catch(e){}"
        else
            "try{document.querySelectorAll('video')[0].play()}catch(e){}"
        runCatching { webView.evaluateJavascript(js, null) }
    }

    // Keyed on Unit, so cleanup happens only when the composable leaves composition, not when
    // videoId changes.
    DisposableEffect(Unit) {
        onDispose {
            // Set before destroy so callbacks still queued see the flag and return early.
            disposed = true
            webView.stopLoading()
            webView.destroy()
        }
    }

    // The factory hands back the remembered instance rather than building a new view.
    AndroidView(factory = { webView }, modifier = modifier)
}

/**
 * Builds a WebView with JavaScript, DOM storage and gesture-free media playback enabled, and
 * attaches clients that log errors and console output and inject JS_INIT.
 */
private fun criarWebView(context: Context): WebView {
    val webView = WebView(context)

    Log.d("TKMusicYouTube", "WebView criado id=${System.identityHashCode(webView)}")

    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    webView.setBackgroundColor(Color.BLACK)

    val settings = webView.settings
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    // Without this, the embed's autoplay=1 would wait for a user tap.
    settings.mediaPlaybackRequiresUserGesture = false
    settings.allowFileAccess = true
    settings.allowContentAccess = true
    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    settings.useWideViewPort = true
    settings.loadWithOverviewMode = true
    settings.cacheMode = WebSettings.LOAD_DEFAULT

    webView.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            Log.d("", "Página carregada: $url")
            // Runs after every load. The __tkMusicYoutubeReady guard stops a repeat call in the
            // same document from adding a second listener, while a fresh load starts with a clean
            // window.
            view?.evaluateJavascript(JS_INIT, null)
        }

        override fun onReceivedError(
            view: WebView?,
            request: android.webkit.WebResourceRequest?,
            error: android.webkit.WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            Log.e("TKMusicYouTube", "${request?.url} description=${error?.description}")
        }

        override fun  onReceivedHttpError(
            view: WebView?,
            request: android.webkit.WebResourceRequest?,
            errorResponse: android.webkit.WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)

            Log.e(
                "TKMusicYouTube",
                "HTTP ERROR url=${request?.url} status=${errorResponse?.statusCode} message=${errorResponse?.reasonPhrase} mainFrame=${request?.isForMainFrame}"
            )
        }
    }

    webView.webChromeClient = object : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: android.webkit.ConsoleMessage?): Boolean {
            Log.d("", "YouTube: ${consoleMessage?.message()}")
            // Returning true marks the console message as handled by this client.
            return true
        }
    }

    return webView
}

/**
 * Registra na página um listener de `postMessage` que guarda duração/posição/estado
 * recebidos do iframe (eventos `infoDelivery` da IFrame Player API).
 */
private const val JS_INIT = """(function() {
    if (window.__tkMusicYoutubeReady) return;
    window.__tkMusicYoutubeReady = true;
    window.__tkMusicYoutubeState = {d: 0, p: 0, e: 0, paused: 1};
    window.addEventListener('message', function(event) {
        try {
            var data = typeof event.data === 'string' ? JSON.parse(event.data) : event.data;
            if (data && data.event === 'infoDelivery' && data.info) {
                var info = data.info;
                if (typeof info.duration === 'number' && isFinite(info.duration)) {
                    window.__tkMusicYoutubeState.d = info.duration;
                }
                if (typeof info.currentTime === 'number' && isFinite(info.currentTime)) {
                    window.__tkMusicYoutubeState.p = info.currentTime;
                }
                if (typeof info.playerState === 'number') {
                    window.__tkMusicYoutubeState.e = info.playerState === 0 ? 1 : 0;
                    window.__tkMusicYoutubeState.paused = info.playerState !== 1 ? 1 : 0;
                }
            }
        } catch (ignored) {}
    });
})()"""

/**
 * Lê o estado atual. Retorna "duration|position|ended|paused" ou "null".
 * Usa o `<video>` da página quando disponível; senão pede o estado ao iframe via
 * postMessage e devolve o último estado guardado por [JS_INIT].
 */
private const val JS_PROGRESS = """(function() {
    var v = document.querySelector('video');
    if (v && isFinite(v.duration) && v.duration > 0) {
        return [v.duration, v.currentTime, v.ended ? 1 : 0, v.paused ? 1 : 0].join('|');
    }
    var frame = document.querySelector('iframe');
    if (frame && frame.contentWindow) {
        var commands = ['getDuration', 'getCurrentTime', 'getPlayerState'];
        for (var i = 0; i < commands.length; i++) {
            frame.contentWindow.postMessage(JSON.stringify({event: 'command', func: commands[i], args: []}), '*');
        }
    }
    var state = window.__tkMusicYoutubeState;
    if (!state) return 'null';
    return [state.d, state.p, state.e, state.paused].join('|');
})()"""
