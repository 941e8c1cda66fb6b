package com.em.tkmusicandroid.ui

import android.content.Context
import android.widget.Toast
import com.em.tkmusicandroid.TKMusicApp
import com.em.tkmusicandroid.data.SettingsStore

// Clique/D-pad-CENTER da linha "Reproduzir Videoclipe do Youtube":
//   ON  -> desliga SEM validar.
//   OFF -> exige Internet e um ping ao servidor do YouTube.
//          Sem essa disponibilidade, mantém OFF e avisa com um toast.
// Retorna true se o valor mudou.
internal suspend fun toggleYoutubeVideo(
    store: SettingsStore, app: TKMusicApp, context: Context,
): Boolean {
    // Turning it off needs no network check, so it returns at once.
    if (store.reproduzirVideoYoutube) { store.reproduzirVideoYoutube = false; return true }
    // Internet is checked before the ping, so no ping is tried offline. Either failure leaves the
    // setting off and returns false.
    if (!app.youtube.temInternet()) {
        Toast.makeText(context, "Sem conexão com a Internet. Não é possível ativar.", Toast.LENGTH_LONG).show()
        return false
    }
    if (!app.youtube.pingarServidor()) {
        Toast.makeText(context, "Sem resposta do servidor do YouTube. Verifique a conexão e tente novamente.", Toast.LENGTH_LONG).show()
        return false
    }
    // Only reached after both checks pass.
    store.reproduzirVideoYoutube = true; return true
}
