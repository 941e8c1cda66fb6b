/*
 * Draws an animated full-screen screensaver: drifting, pulsing coloured particles joined by fading
 * lines, a bouncing logo with a glow, centred title text, an optional bouncing album cover and a
 * bouncing line of floating text. Sizes and start positions are set in onSizeChanged once the view
 * has dimensions. Each onDraw moves every element one step, paints it, then reposts itself every
 * FRAME_MS while the view is attached. Bounces drive the randomness: a logo bounce may swap the
 * logo and restart the cover, and a cover or text bounce recolours the floating text. Any key
 * press or touch is passed to the hosting ScreensaverActivity, if that is the context.
 */
package com.em.tkmusicandroid.ui.screensaver

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.em.tkmusicandroid.R
import com.em.tkmusicandroid.data.SettingsStore
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.random.Random

class ScreensaverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    companion object {
        /**
         * Floating text size as a fraction of the shorter screen side, before it is shrunk to fit
         * the width; a 1080 px side gives about 70 px.
         */
        private const val FLOATING_TAMANHO_BASE = 0.065f
        /**
         * Cap in pixels on the longer side of decoded logos, reached by power-of-two sampling, and
         * of the cover, reached by exact scaling.
         */
        private const val LOGO_MAX_PX = 512
        /**
         * Chance that a frame in which the logo touched an edge also swaps the logo.
         */
        private const val TROCA_LOGO_APLICADA = 0.60f
        /**
         * Per-frame speed of the logo, cover and floating text as a fraction of the shorter side;
         * 1080 px gives about 3.8 px per frame.
         */
        private const val VELOCIDADE_LOGO = 0.0035f
        /**
         * Delay between reposted frames; 33 ms is roughly 30 frames per second.
         */
        private const val FRAME_MS = 33L
    }

    private val particles = ArrayList<Particle>(40)

    /**
     * Advances a fixed 0.016 per drawn frame, not by real elapsed time, so all pulsing follows the
     * frame count.
     */
    private var time = 0f
    /**
     * True only between attach and detach; onDraw reposts the next frame only while it is set,
     * which ends the loop.
     */
    private var animating = false

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val particlePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val logoPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val glowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Texto flutuante com fundo transparente e cores aleatórias
    private val floatingPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    
    /**
     * Shared palette for particle colours and floating text colours.
     */
    private val colors = intArrayOf(
        Color.parseColor("#FFD600"),
        Color.parseColor("#FF5722"),
        Color.parseColor("#03A9F4"),
        Color.parseColor("#9C27B0"),
        Color.parseColor("#00E676"),
        Color.WHITE
    )

    /**
     * Filled once by carregarLogos; if both decodes fail it stays empty and no logo is moved or
     * drawn.
     */
    private val logos = mutableListOf<Bitmap>()
    private var logoIndex = 0
    private val rnd = Random(System.currentTimeMillis())

    // Estado do logo
    private var logoX = 0f
    private var logoY = 0f
    private var logoVx = 0f
    private var logoVy = 0f
    private var logoW = 0f
    private var logoH = 0f
    private var logoIniciado = false
    /**
     * Longer side of the drawn logo in pixels, 40% of the shorter screen side; it also sets the
     * glow radius.
     */
    private var logoBase = 0f

    // Capa de álbum (modo jukebox)
    private var coverBitmap: Bitmap? = null
    private var coverX = 0f
    private var coverY = 0f
    private var coverVx = 0f
    private var coverVy = 0f
    private var coverW = 0f
    private var coverH = 0f
    /**
     * atualizarLogo can clear this so that onDraw places the cover again at a new random spot and
     * direction.
     */
    private var coverIniciado = false

    // Settings
    private val settings = SettingsStore(context)
    /**
     * Read once at construction; later settings changes are not picked up by this view.
     */
    private val floatingTextoOriginal = settings.textoProtecaoTela
    private var floatingTexto = floatingTextoOriginal
    private var floatingX = 0f
    private var floatingY = 0f
    private var floatingVx = 0f
    private var floatingVy = 0f
    private var floatingW = 0f
    private var floatingH = 0f
    /**
     * Distance from the top of the text bounds down to the baseline, so floatingY can act as the
     * top edge of the box used for bouncing.
     */
    private var floatingBaselineOffset = 0f
    private var floatingCor = Color.WHITE
    private var floatingIniciado = false
    /**
     * Both rects are reused every frame so drawing allocates no new Rect.
     */
    private val coverDstRect = Rect()
    private val dstRect = Rect()

    private var widthPx = 0f
    private var heightPx = 0f

    /**
     * Particles closer than a quarter of the shorter side get a line; 1080 px gives 270 px.
     */
    private val maxDist: Float get() = min(widthPx, heightPx) * 0.25f
    /**
     * Squared distances are compared so the pair loop needs no square root.
     */
    private val maxDistSq: Float get() = maxDist * maxDist

    // Construtor sobrecarregado para modo jukebox
    // Quando título e/ou álbum são fornecidos, usa eles como texto flutuante (preferência demo).
    constructor(
        context: Context,
        coverPath: String?,
        title: String?,
        album: String?,
        isDemo: Boolean
    ) : this(context) {
        // Preferência demo: título + álbum substituem o texto flutuante configurado.
        if (isDemo) {
            // Null or whitespace-only title and album both become empty, and then the configured
            // text is kept.
            val t = title?.trim() ?: ""
            val a = album?.trim() ?: ""
            if (t.isNotEmpty() || a.isNotEmpty()) {
                // Title "A" and album "B" give "A - B"; only a title gives "A", only an album
                // gives "B".
                floatingTexto = buildString {
                    if (t.isNotEmpty()) append(t)
                    if (t.isNotEmpty() && a.isNotEmpty()) append(" - ")
                    if (a.isNotEmpty()) append(a)
                }
            }
        }
        // A null path, an empty path or a failed decode leaves coverBitmap null, and then the
        // cover is never placed or drawn.
        coverBitmap = coverPath?.let { loadCover(it) }
    }

    /**
     * Runs within the primary constructor, before the secondary constructor body, so the demo text
     * set there is not reset by this block.
     */
    init {
        // Configura os paints e carrega os logos
        floatingTexto = floatingTextoOriginal
        floatingCor = Color.WHITE
        initPaints()
        carregarLogos()
    }

    private fun initPaints() {
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = 1.5f

        textPaint.textAlign = Paint.Align.CENTER
        textPaint.isFakeBoldText = true
        // Yellow glow drawn around the title text.
        textPaint.setShadowLayer(14f, 0f, 0f, Color.argb(200, 255, 214, 0))

        glowPaint.style = Paint.Style.FILL

        floatingPaint.textAlign = Paint.Align.LEFT
        floatingPaint.isFakeBoldText = true
        floatingPaint.setShadowLayer(10f, 0f, 0f, Color.argb(200, 0, 0, 0))
    }

    /**
     * Scales by the tighter ratio to keep the aspect: 2000x1000 gives ratio 0.256 and a 512x256
     * bitmap. Any exception yields null.
     */
    private fun loadCover(path: String): Bitmap? {
        if (path.isEmpty()) return null
        return try {
            val bitmap = BitmapFactory.decodeFile(path) ?: return null
            // Redimensiona para no máximo LOGO_MAX_PX
            if (bitmap.width > LOGO_MAX_PX || bitmap.height > LOGO_MAX_PX) {
                val ratio = minOf(
                    LOGO_MAX_PX.toFloat() / bitmap.width,
                    LOGO_MAX_PX.toFloat() / bitmap.height
                )
                val newW = (bitmap.width * ratio).toInt()
                val newH = (bitmap.height * ratio).toInt()
                Bitmap.createScaledBitmap(bitmap, newW, newH, true)
            } else {
                bitmap
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        widthPx = w.toFloat()
        heightPx = h.toFloat()

        // Inicializar partículas se ainda não foram
        if (particles.isEmpty()) {
            // Particles are created only at the first layout; later size changes re-randomise the
            // same 35.
            repeat(35) { particles.add(Particle()) }
        }

        particles.forEach { it.reset(widthPx, heightPx) }

        // Ajusta tamanhos dependentes da tela
        textPaint.textSize = min(w, h) * 0.12f

        // iniciarLogo returns early while logos is empty or the size is zero, leaving logoIniciado
        // false so the next size change tries again.
        if (!logoIniciado) {
            iniciarLogo()
        } else {
            logoBase = min(widthPx, heightPx) * 0.4f
            ajustarDimensoesLogo()
            // coerceAtLeast(0) keeps the range valid when the logo is larger than the screen,
            // which pins it at 0.
            logoX = logoX.coerceIn(0f, (widthPx - logoW).coerceAtLeast(0f))
            logoY = logoY.coerceIn(0f, (heightPx - logoH).coerceAtLeast(0f))
        }

        // On later size changes the cover is rescaled to 40% of the new shorter side and clamped
        // back on screen.
        if (!coverIniciado && coverBitmap != null) {
            iniciarCapa()
        } else if (coverBitmap != null) {
            val baseSize = min(widthPx, heightPx) * 0.4f
            val scale = baseSize / max(coverBitmap!!.width, coverBitmap!!.height)
            coverW = coverBitmap!!.width * scale
            coverH = coverBitmap!!.height * scale
            coverX = coverX.coerceIn(0f, (widthPx - coverW).coerceAtLeast(0f))
            coverY = coverY.coerceIn(0f, (heightPx - coverH).coerceAtLeast(0f))
        }

        // Once started, the text keeps its size and box; only its position is clamped to the new
        // bounds.
        if (!floatingIniciado) {
            iniciarFloating()
        } else {
            floatingX = floatingX.coerceIn(0f, (widthPx - floatingW).coerceAtLeast(0f))
            floatingY = floatingY.coerceIn(0f, (heightPx - floatingH).coerceAtLeast(0f))
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        time += 0.016f

        // Limpa a tela
        canvas.drawColor(Color.argb(235, 0, 0, 0))

        val w = widthPx
        val h = heightPx

        // Partículas
        particles.forEach { it.update(w, h, time) }

        // Linhas entre partículas
        for (i in 0 until particles.size - 1) {
            val p1 = particles[i]
            for (j in i + 1 until particles.size) {
                val p2 = particles[j]
                val dx = p1.x - p2.x
                val dy = p1.y - p2.y
                val d2 = dx * dx + dy * dy
                // With 35 particles this checks 595 pairs per frame.
                if (d2 < maxDistSq) {
                    // Line opacity falls linearly from 60 at zero distance to 0 at maxDist, so
                    // links fade out as particles part.
                    val alpha = 1f - d2 / maxDistSq
                    linePaint.color = Color.argb((60f * alpha).toInt(), 255, 255, 255)
                    canvas.drawLine(p1.x, p1.y, p2.x, p2.y, linePaint)
                }
            }
        }

        // Desenha partículas
        particles.forEach { p ->
            val pulse = 0.65f + 0.35f * sin(time * p.pulse + p.phase)
            // Pulse swings between 0.3 and 1.0, so a particle with alpha 0.9 ranges from about 68
            // to 229; the clamp keeps it in byte range.
            particlePaint.color = Color.argb(
                (255f * p.alpha * pulse).toInt().coerceIn(0, 255),
                Color.red(p.color), Color.green(p.color), Color.blue(p.color)
            )
            canvas.drawCircle(p.x, p.y, p.radius, particlePaint)
        }

        // Logo bouncing
        atualizarLogo()

        val bmp = logos.getOrNull(logoIndex)
        // Skipped until ajustarDimensoesLogo has produced a positive size.
        if (bmp != null && logoW > 0f && logoH > 0f) {
            val cx = logoX + logoW * 0.5f
            val cy = logoY + logoH * 0.5f

            // Glow pulsante atrás do logo
            val glowAlpha = 0.55f + 0.25f * sin(time * 1.4f)
            // The glow factor runs from 0.3 to 0.8, giving an orange alpha from 21 to 56.
            glowPaint.color = Color.argb((70f * glowAlpha).toInt(), 255, 152, 0)
            val glowR = logoBase * 0.72f
            canvas.drawCircle(cx, cy, glowR, glowPaint)

            // Leve pulsação de alpha
            val pulseAlpha = (235 + (20f * sin(time * 2.2f))).toInt().coerceIn(170, 255)
            // The computed value ranges from 215 to 255.
            logoPaint.alpha = pulseAlpha

            canvas.drawBitmap(bmp, null, logoRectFor(), logoPaint)
        }

        // Textos originais (TKMusic + subtítulo)
        textPaint.color = Color.WHITE
        // Drawn after the logo, so the title sits over it but under the cover and the floating
        // text.
        canvas.drawText("TKMusic Jukebox & Karaokê", w * 0.5f, h * 0.5f, textPaint)
        // The subtitle uses 5% of the shorter side, then the 12% title size is restored for the
        // next frame.
        textPaint.textSize = min(w, h) * 0.05f
        canvas.drawText("Sua diversão garantida", w * 0.5f, h * 0.55f, textPaint)
        textPaint.textSize = min(w, h) * 0.12f

        // Capa de álbum bouncing (modo jukebox)
        val cover = coverBitmap
        if (cover != null) {
            // Re-places the cover when a logo bounce has cleared coverIniciado.
            if (!coverIniciado) iniciarCapa()
            atualizarCapa()
            if (cover != null && coverW > 0f && coverH > 0f) {
                val ccx = coverX + coverW * 0.5f
                val ccy = coverY + coverH * 0.5f
                val cGlowAlpha = 0.55f + 0.25f * sin(time * 1.4f)
                glowPaint.color = Color.argb((70f * cGlowAlpha).toInt(), 255, 152, 0)
                // Same glow radius as the logo, computed from the current screen size.
                val cGlowR = min(widthPx, heightPx) * 0.4f * 0.72f
                canvas.drawCircle(ccx, ccy, cGlowR, glowPaint)
                val cPulseAlpha = (235 + (20f * sin(time * 2.2f))).toInt().coerceIn(170, 255)
                // Shares logoPaint with the logo, so the alpha is set again here.
                logoPaint.alpha = cPulseAlpha
                canvas.drawBitmap(cover, null, coverRectFor(), logoPaint)
            }
        }

        // Texto flutuante
        atualizarFloating()
        // Blank text never gets started, so nothing is drawn for it.
        if (floatingIniciado) {
            floatingPaint.color = floatingCor
            // Adding the baseline offset turns the top edge of the box into the baseline that
            // drawText expects.
            canvas.drawText(floatingTexto, floatingX, floatingY + floatingBaselineOffset, floatingPaint)
        }

        // Each frame schedules the next one, which keeps the loop running.
        if (animating) postInvalidateDelayed(FRAME_MS)
    }

    private fun carregarLogos() {
        // Keeps the logos from being loaded twice.
        if (logos.isNotEmpty()) return
        listOfNotNull(
            carregarLogo(R.drawable.logo_tk_music),
            carregarLogo(R.drawable.logo_estudio_multimidia)
        ).forEach { logos.add(it) }
        if (logos.isNotEmpty()) {
            logoIndex = rnd.nextInt(logos.size)
        }
    }

    private fun carregarLogo(resId: Int): Bitmap? {
        return try {
            // The first pass reads only the dimensions into opts, without allocating pixels.
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeResource(resources, resId, opts)
            var sample = 1
            // Doubles the sample until both sides fit: 1500x900 tries 1 and 2, then stops at 4,
            // giving 375x225.
            while ((opts.outWidth / sample) > LOGO_MAX_PX || (opts.outHeight / sample) > LOGO_MAX_PX) {
                sample *= 2
            }
            val finalOpts = BitmapFactory.Options().apply {
                inSampleSize = sample
                // RGB_565 uses two bytes per pixel and has no alpha channel.
                inPreferredConfig = Bitmap.Config.RGB_565
            }
            BitmapFactory.decodeResource(resources, resId, finalOpts)
        } catch (e: Exception) {
            null
        }
    }

    private fun escolherLogoAleatorio() {
        // With fewer than two logos no different index exists, so the loop below could never end.
        if (logos.size < 2) return
        var novoIndex = logoIndex
        // Redraws indices until one differs from the current logo.
        while (novoIndex == logoIndex) novoIndex = rnd.nextInt(logos.size)
        logoIndex = novoIndex
        ajustarDimensoesLogo()
    }

    private fun ajustarDimensoesLogo() {
        val bmp = logos.getOrNull(logoIndex) ?: return
        // logoBase is zero before the first size change, so the logo is left unsized until then.
        if (bmp.width <= 0 || bmp.height <= 0 || logoBase <= 0f) return
        // A 432 px base and a 512x256 bitmap give a scale of 0.84375, so the logo is drawn at
        // 432x216.
        val escala = logoBase / max(bmp.width, bmp.height)
        logoW = bmp.width * escala
        logoH = bmp.height * escala
        logoX = logoX.coerceIn(0f, (widthPx - logoW).coerceAtLeast(0f))
        logoY = logoY.coerceIn(0f, (heightPx - logoH).coerceAtLeast(0f))
    }

    private fun iniciarLogo() {
        if (logos.isEmpty() || widthPx <= 0f || heightPx <= 0f) return
        logoBase = min(widthPx, heightPx) * 0.4f
        logoIndex = rnd.nextInt(logos.size)
        ajustarDimensoesLogo()
        // coerceAtLeast(1f) keeps the random range non-negative when the logo fills the screen.
        logoX = rnd.nextFloat() * (widthPx - logoW).coerceAtLeast(1f)
        logoY = rnd.nextFloat() * (heightPx - logoH).coerceAtLeast(1f)

        val angle = rnd.nextFloat() * 2f * PI.toFloat()
        val speed = min(widthPx, heightPx) * VELOCIDADE_LOGO
        logoVx = cos(angle) * speed
        logoVy = sin(angle) * speed
        // Only the horizontal part is raised: with speed 3.78, a vx of 1.0 is under 1.32 and
        // becomes 1.89.
        if (abs(logoVx) < speed * 0.35f) logoVx = if (logoVx >= 0f) speed * 0.5f else -speed * 0.5f
        logoIniciado = true
    }

    private fun atualizarLogo() {
        if (!logoIniciado || logos.isEmpty()) return

        logoX += logoVx
        logoY += logoVy

        var colidiu = false
        // Each edge hit puts the logo back on the edge and sets the sign of the velocity with abs,
        // so it cannot get stuck outside.
        if (logoX <= 0f) { logoX = 0f; logoVx = abs(logoVx); colidiu = true }
        else if (logoX + logoW >= widthPx) { logoX = widthPx - logoW; logoVx = -abs(logoVx); colidiu = true }

        if (logoY <= 0f) { logoY = 0f; logoVy = abs(logoVy); colidiu = true }
        else if (logoY + logoH >= heightPx) { logoY = heightPx - logoH; logoVy = -abs(logoVy); colidiu = true }

        // One draw decides the swap per frame, even when both axes hit at once.
        if (colidiu && rnd.nextFloat() < TROCA_LOGO_APLICADA) {
            escolherLogoAleatorio()
            // Half of the logo swaps also send the cover to a new random start on the next frame.
            if (coverBitmap != null && rnd.nextFloat() < 0.5f) {
                coverIniciado = false
            }
        }
    }

    private fun iniciarCapa() {
        if (coverBitmap == null || widthPx <= 0f || heightPx <= 0f) return
        val baseSize = min(widthPx, heightPx) * 0.4f
        val scale = baseSize / max(coverBitmap!!.width, coverBitmap!!.height)
        coverW = coverBitmap!!.width * scale
        coverH = coverBitmap!!.height * scale
        coverX = rnd.nextFloat() * (widthPx - coverW).coerceAtLeast(1f)
        coverY = rnd.nextFloat() * (heightPx - coverH).coerceAtLeast(1f)
        val angle = rnd.nextFloat() * 2f * PI.toFloat()
        val speed = min(widthPx, heightPx) * VELOCIDADE_LOGO
        coverVx = cos(angle) * speed
        coverVy = sin(angle) * speed
        if (abs(coverVx) < speed * 0.35f) coverVx = if (coverVx >= 0f) speed * 0.5f else -speed * 0.5f
        // Unlike the logo and the text, the cover raises both components, so it never moves nearly
        // straight along one axis.
        if (abs(coverVy) < speed * 0.35f) coverVy = if (coverVy >= 0f) speed * 0.5f else -speed * 0.5f
        coverIniciado = true
    }

    private fun atualizarCapa() {
        if (coverBitmap == null || !coverIniciado) return

        coverX += coverVx
        coverY += coverVy

        var colidiu = false
        if (coverX <= 0f) { coverX = 0f; coverVx = abs(coverVx); colidiu = true }
        else if (coverX + coverW >= widthPx) { coverX = widthPx - coverW; coverVx = -abs(coverVx); colidiu = true }

        if (coverY <= 0f) { coverY = 0f; coverVy = abs(coverVy); colidiu = true }
        else if (coverY + coverH >= heightPx) { coverY = heightPx - coverH; coverVy = -abs(coverVy); colidiu = true }

        // A cover bounce recolours the floating text as well.
        if (colidiu) {
            floatingCor = corFloatingAleatoria()
            floatingPaint.color = floatingCor
        }
    }

    /**
     * Truncates the float position and size to whole pixels in the reused rect.
     */
    private fun coverRectFor(): Rect {
        coverDstRect.set(
            coverX.toInt(),
            coverY.toInt(),
            (coverX + coverW).toInt(),
            (coverY + coverH).toInt()
        )
        return coverDstRect
    }

    private fun corFloatingAleatoria(): Int {
        // Retries up to 8 times to avoid the current colour; with 6 colours a repeat survives all
        // draws with chance (1/6)^9.
        var cor = colors[rnd.nextInt(colors.size)]
        var tries = 0
        while (cor == floatingCor && tries < 8) {
            cor = colors[rnd.nextInt(colors.size)]
            tries++
        }
        return cor
    }

    private fun iniciarFloating() {
        // Blank text or a zero size leaves floatingIniciado false, so each later size change tries
        // again.
        if (floatingTexto.isBlank() || widthPx <= 0f || heightPx <= 0f) return
        val textSize = min(widthPx, heightPx) * FLOATING_TAMANHO_BASE
        floatingPaint.textSize = textSize
        val maxLarguraTela = widthPx * 0.9f
        val textWidth = floatingPaint.measureText(floatingTexto)
        // On 1920x1080 the size is 70.2 and the limit 1728 px; text measuring 2000 px is scaled by
        // 0.864, to about 60.7.
        if (textWidth > maxLarguraTela && textWidth > 0f) {
            floatingPaint.textSize = textSize * (maxLarguraTela / textWidth)
        }
        val bounds = Rect()
        floatingPaint.getTextBounds(floatingTexto, 0, floatingTexto.length, bounds)
        // Measured after the size is final, so the bouncing box matches the drawn glyphs.
        floatingW = bounds.width().toFloat().coerceAtMost(widthPx)
        floatingH = bounds.height().toFloat()
        // bounds.top is negative above the baseline, so this gives a positive offset.
        floatingBaselineOffset = -bounds.top.toFloat()
        floatingX = rnd.nextFloat() * (widthPx - floatingW).coerceAtLeast(1f)
        floatingY = rnd.nextFloat() * (heightPx - floatingH).coerceAtLeast(1f)

        val angle = rnd.nextFloat() * 2f * PI.toFloat()
        val speed = min(widthPx, heightPx) * VELOCIDADE_LOGO
        floatingVx = cos(angle) * speed
        floatingVy = sin(angle) * speed
        // Same rule as the logo: only the horizontal component is raised to half speed.
        if (abs(floatingVx) < speed * 0.35f) floatingVx = if (floatingVx >= 0f) speed * 0.5f else -speed * 0.5f

        floatingCor = colors[rnd.nextInt(colors.size)]
        floatingIniciado = true
    }

    private fun atualizarFloating() {
        if (!floatingIniciado) return

        floatingX += floatingVx
        floatingY += floatingVy

        var colidiu = false
        if (floatingX <= 0f) { floatingX = 0f; floatingVx = abs(floatingVx); colidiu = true }
        else if (floatingX + floatingW >= widthPx) { floatingX = widthPx - floatingW; floatingVx = -abs(floatingVx); colidiu = true }

        if (floatingY <= 0f) { floatingY = 0f; floatingVy = abs(floatingVy); colidiu = true }
        else if (floatingY + floatingH >= heightPx) { floatingY = heightPx - floatingH; floatingVy = -abs(floatingVy); colidiu = true }

        if (colidiu) floatingCor = corFloatingAleatoria()
    }

    /**
     * Fills the reused dstRect from the logo position and size, truncated to whole pixels.
     */
    private fun logoRectFor(): Rect {
        dstRect.set(
            logoX.toInt(),
            logoY.toInt(),
            (logoX + logoW).toInt(),
            (logoY + logoH).toInt()
        )
        return dstRect
    }

    // ------------------------------------------------------------------ //
    //  Ciclo de vida
    // ------------------------------------------------------------------ //

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Set before the first frame is posted, so that frame's onDraw keeps the loop going.
        animating = true
        // Dispara o primeiro frame; o onDraw mantém o loop
        postInvalidateOnAnimation()
    }

    override fun onDetachedFromWindow() {
        // Cleared first, so no frame drawn after detach posts another one.
        animating = false
        super.onDetachedFromWindow()
    }

    // ------------------------------------------------------------------ //
    //  Interação → encerrar
    // ------------------------------------------------------------------ //

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        (context as? ScreensaverActivity)?.fecharPorInteracao()
        // Every key press is consumed after asking the activity to close.
        return true
    }

    /**
     * Key releases are consumed too, with no other action.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean = true

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        (context as? ScreensaverActivity)?.fecharPorInteracao()
        // Any touch event, of any action, asks the activity to close and is consumed.
        return true
    }

    // ------------------------------------------------------------------ //
    //  Classe interna — partícula
    // ------------------------------------------------------------------ //

    private inner class Particle {
        var x = 0f; var y = 0f
        var vx = 0f; var vy = 0f
        var radius = 2f
        var alpha = 0.5f
        var phase = 0f
        var pulse = 1f
        var color = Color.WHITE

        fun reset(w: Float, h: Float) {
            // The seed mixes the time, the identity hash and the previous x, so particles reset in
            // the same millisecond still differ.
            val local = Random(System.currentTimeMillis() + (hashCode() + x * 1000f).toLong())
            x = local.nextFloat() * w
            y = local.nextFloat() * h
            // vx falls in -0.3..0.3 and vy in -0.25..0.25 pixels per frame.
            vx = (local.nextFloat() - 0.5f) * 0.6f
            vy = (local.nextFloat() - 0.5f) * 0.5f
            radius = 2f + local.nextFloat() * 3f
            alpha = 0.4f + local.nextFloat() * 0.5f
            phase = local.nextFloat() * 6.28f
            // Pulse is the angular rate from 0.6 to 1.4 used with time in onDraw; phase offsets
            // each particle's pulse.
            pulse = 0.6f + local.nextFloat() * 0.8f
            color = colors[local.nextInt(colors.size)]
        }

        /**
         * A particle that leaves by more than its radius on one side reappears just outside the
         * opposite side.
         */
        fun update(w: Float, h: Float, t: Float) {
            x += vx; y += vy
            if (x < -radius) x = w + radius
            if (x > w + radius) x = -radius
            if (y < -radius) y = h + radius
            if (y > h + radius) y = -radius
        }
    }
}
