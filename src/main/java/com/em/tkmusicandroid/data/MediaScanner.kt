package com.em.tkmusicandroid.data

import java.io.File

/**
 * Varre uma pasta-raiz e devolve a árvore Gênero → Álbum → Músicas. Um álbum
 * é toda pasta com pelo menos um arquivo de mídia direto; o gênero vem do
 * primeiro nível abaixo da raiz (álbum no primeiro nível ou mídia solta na
 * raiz cai em GERAL). Pastas Karaoke_TK ficam todas no gênero KARAOKÊ.
 * I/O síncrono: chame em Dispatchers.IO.
 */
object MediaScanner {

    /** Profundidade máxima da descoberta abaixo da raiz. */
    private const val MAX_DEPTH = 4

    private const val DEFAULT_GENRE = "GERAL"
    private const val KARAOKE_GENRE = "KARAOKÊ"

    /** Intervalo mínimo entre emissões de progresso, em ms (~8/s). */
    internal const val EMIT_INTERVAL_MS = 120L

    /**
     * Varre [root]. [onProgress] recebe a pasta atual durante as duas fases
     * (descoberta e coleta), no máximo a cada [EMIT_INTERVAL_MS]; o total é
     * sempre -1.
     */
    fun scan(
        root: File,
        onProgress: (ScanProgress) -> Unit = {},
    ): List<ScannedGenre> {
        var count = 0
        var lastEmit = 0L
        val albumFolders = ArrayList<File>()
        walkDiscover(root, 0, albumFolders) {
            count++
            val now = System.currentTimeMillis()
            // The first visited folder is always reported.
            if (now - lastEmit >= EMIT_INTERVAL_MS || count == 1) {
                lastEmit = now
                onProgress(ScanProgress(message = it.absolutePath, done = count, total = -1))
            }
        }
        // An empty path marks the end of discovery, and done keeps the folder count.
        onProgress(ScanProgress(message = "", done = count, total = -1))

        val byGenre = linkedMapOf<String, MutableList<ScannedAlbum>>()
        var emitted = 0
        var lastTrackEmit = 0L
        albumFolders.forEach { folder ->
            emitted++
            val now = System.currentTimeMillis()
            // The first album is always reported because lastTrackEmit starts at 0, but the last
            // album may never be reported.
            if (now - lastTrackEmit >= EMIT_INTERVAL_MS) {
                lastTrackEmit = now
                onProgress(
                    ScanProgress(
                        message = folder.absolutePath, done = count + emitted, total = -1,
                    ),
                )
            }
            // The absolute path is tested, so a Karaoke_TK folder above the root marks every album
            // as karaoke.
            val karaoke = MediaRules.isKaraoke(folder.absolutePath)
            val tracks = folder.listFiles()
                .orEmpty()
                .filter { MediaRules.isMedia(it) }
                .sortedBy { MediaRules.normalize(MediaRules.displayName(it)) }
                .map {
                    ScannedTrack(
                        title = MediaRules.displayName(it),
                        path = it.absolutePath,
                        mediaType = MediaRules.mediaTypeFor(MediaRules.extensionOf(it.name)),
                    )
                }
            // The listing can be null or differ from what discovery saw.
            if (tracks.isEmpty()) return@forEach // pasta sem mídia válida: ignorada
            // The karaoke flag overrides the top-level folder.
            val genre = if (karaoke) KARAOKE_GENRE else genreOf(root, folder)
            byGenre.getOrPut(genre) { ArrayList() } += ScannedAlbum(
                name = albumName(folder, karaoke),
                path = folder.absolutePath,
                coverPath = MediaRules.findCover(folder),
                isKaraoke = karaoke,
                tracks = tracks,
            )
        }

        // false sorts before true, so KARAOKÊ always comes last and the others follow by
        // normalized name.
        return byGenre.entries
            .sortedWith(compareBy({ it.key == KARAOKE_GENRE }, { MediaRules.normalize(it.key) }))
            .map { (name, albums) ->
                ScannedGenre(name, albums.sortedBy { MediaRules.normalize(it.name) })
            }
    }

    /**
     * Descobre as pastas-álbum:
     * — pasta com mídia direta → é um álbum (folha; não desce);
     * — sem mídia → desce nas subpastas válidas, até [MAX_DEPTH] níveis.
     */
    private fun walkDiscover(
        dir: File,
        depth: Int,
        out: MutableList<File>,
        onFolder: (File) -> Unit,
    ) {
        // The root is depth 0, so at most five folder levels are visited.
        if (depth > MAX_DEPTH) return
        // An unreadable path or a non-directory is neither reported nor counted.
        val children = dir.listFiles() ?: return
        // Every visited folder is reported and counted, not only albums.
        onFolder(dir)
        val media = children.count { MediaRules.isMedia(it) }
        if (media > 0) { // pasta com mídia: subpastas não são visitadas
            out.add(dir)
            return
        }
        children
            .filter { it.isDirectory && isScannableDir(it.name) }
            .sortedBy { MediaRules.normalize(it.name) }
            .forEach { walkDiscover(it, depth + 1, out, onFolder) }
    }

    /**
     * Dot-folders, LOST.DIR and System Volume Information are never descended into.
     */
    private fun isScannableDir(name: String): Boolean =
        !name.startsWith(".") && name != "LOST.DIR" && name != "System Volume Information"

    /** O gênero é a pasta de TOPO (nível 1 abaixo da raiz), não a pasta-álbum. */
    private fun genreOf(root: File, folder: File): String {
        // With root "/sd/Musica", the folder "/sd/Musica/Rock/X" gives "Rock/X" and then "ROCK".
        val rel = folder.absolutePath.removePrefix(root.absolutePath).trim('/', '\\')
        val genre = rel.substringBefore('/')
            .substringBefore('\\')
            .takeIf { it.isNotEmpty() && it != rel } // mídia solta na raiz → GERAL
        return genre?.uppercase() ?: DEFAULT_GENRE
    }

    /** Nome do álbum em maiúsculas; pastas karaokê ganham o sufixo (KARAOKÊ)
     *  quando o nome ainda não o indica. */
    private fun albumName(folder: File, karaoke: Boolean): String {
        // "KARAOK" matches both "KARAOKE" and "KARAOKÊ".
        val base = folder.name.uppercase()
        return when {
            !karaoke -> base
            "KARAOK" in base -> base
            else -> "$base (KARAOKÊ)"
        }
    }
}
