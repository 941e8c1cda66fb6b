package com.em.tkmusicandroid.ui

import android.graphics.SurfaceTexture
import android.view.Surface
import android.view.TextureView

import com.em.tkmusicandroid.TKMusicApp

/**
 * Anexa/remove a surface do TextureView ao player nativo.
 *
 * Fluxo:
 * - [onSurfaceTextureAvailable]: cria um [android.view.Surface] a partir do
 *   [SurfaceTexture] recebido e o anexa ao player via [TKMusicApp.queuePlayer].
 *   Isso faz o vídeo "pintar" no componente exibido em tela.
 * - [onSurfaceTextureDestroyed]: desanexa a surface (passa null) para evitar
 *   que o player continue escrevendo em uma surface inválida/liberada. Devolve
 *   true para que o sistema libere o SurfaceTexture associado.
 * - [onSurfaceTextureSizeChanged] e [onSurfaceTextureUpdated]: ignorados aqui,
 *   mas exigidos pela interface TextureView.SurfaceTextureListener.
 */
class VideoSurfaceListener(
    private val app: TKMusicApp,
) : TextureView.SurfaceTextureListener {
    override fun onSurfaceTextureAvailable(
        surface: android.graphics.SurfaceTexture,
        width: Int,
        height: Int,
    ) {
        // A new Surface wraps the given texture each time it becomes available, so the player
        // follows the current texture.
        app.queuePlayer.setSuperficieNativa(Surface(surface))
    }

    override fun onSurfaceTextureSizeChanged(
        surface: android.graphics.SurfaceTexture,
        width: Int,
        height: Int,
    ) {
    }

    override fun onSurfaceTextureDestroyed(surface: android.graphics.SurfaceTexture): Boolean {
        // Detaches before returning, because true lets the system release the SurfaceTexture right
        // after this call.
        app.queuePlayer.setSuperficieNativa(null)
        // Returning false would leave releasing the SurfaceTexture to this code.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: android.graphics.SurfaceTexture) {
    }
}
