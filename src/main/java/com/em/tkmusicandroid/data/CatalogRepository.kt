package com.em.tkmusicandroid.data

import androidx.room.withTransaction
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Catálogo (gêneros, álbuns e faixas) e fila de reprodução, incluindo a
 * indexação do disco.
 */
class CatalogRepository(internal val db: AppDatabase) {

    // Leituras reativas para a UI
    val genres = db.genreDao().observeAll()
    // Gêneros com contagem
    val genresWithCount = db.genreDao().observeWithCount()

    // Acervo único: todos os álbuns, de todos os gêneros
    val allAlbums = db.albumDao().observeAll()
    fun albums(genreId: Long) = db.albumDao().observeByGenre(genreId)
    fun tracks(albumId: Long) = db.trackDao().observeByAlbum(albumId)
    val queue = db.queueDao().observeAll()
    fun search(query: String, genreId: Long? = null) = db.trackDao().search(query, genreId)

    // Leituras pontuais (fora de Flow)
    suspend fun albumsNow(genreId: Long?) = withContext(Dispatchers.IO) {
        // A null id and id 0 both mean every album, across all genres.
        if (genreId == null || genreId == 0L) db.albumDao().observeAllOnce() else db.albumDao().observeByGenre(genreId).first()
    }
    suspend fun tracksNow(albumId: Long) = withContext(Dispatchers.IO) { db.trackDao().listByAlbum(albumId) }
    suspend fun queueCount() = withContext(Dispatchers.IO) { db.queueDao().count() }
    /**
     * This takes a single snapshot of the queue flow and returns its first item in DAO order, or
     * null when the queue is empty.
     */
    suspend fun queueHead() = withContext(Dispatchers.IO) { db.queueDao().observeAll().first().firstOrNull() }

    suspend fun coverForAlbum(albumName: String): String? = withContext(Dispatchers.IO) {
        db.albumDao().coverByName(albumName)
    }

    suspend fun genreByName(name: String): GenreEntity? = withContext(Dispatchers.IO) {
        db.genreDao().byName(name)
    }

    suspend fun albumById(id: Long): AlbumEntity? = withContext(Dispatchers.IO) {
        db.albumDao().byId(id)
    }

    private val _scanning = MutableStateFlow(false)
    val scanning: StateFlow<Boolean> = _scanning

    // ── Acervo indexado e pasta da raiz ────────────────────────────────

    /** Já existe algum álbum indexado? */
    suspend fun temCatalogo(): Boolean = withContext(Dispatchers.IO) {
        db.albumDao().contar() > 0
    }

    /**
     * A pasta-raiz de onde o acervo indexado foi escaneado: o ancestral comum
     * mais profundo de todos os paths de álbum persistidos (paths em branco são
     * ignorados). null se não há acervo, se não há ancestral comum ou se ele
     * não existe mais no disco.
     */
    suspend fun raizDoCatalogo(): String? = withContext(Dispatchers.IO) {
        val paths = db.albumDao().todosPaths().filter { it.isNotBlank() }
        if (paths.isEmpty()) return@withContext null
        // Start from the first album's own folder, so a catalog of one album uses that album's
        // folder as its root.
        var ans: File? = File(paths.first()).absoluteFile
        for (p in paths) {
            var f: File? = File(p).absoluteFile
            // Climb from each path until the running answer sits at or under it, so `ans` only
            // ever moves up. For example, /m/rock/a and /m/pop/b give /m. Reaching the top of the
            // tree with no match means the paths share no ancestor.
            while (f != null && !contem(f.path, ans?.path)) f = f.parentFile
            if (f == null) return@withContext null
            ans = f
        }
        // Ancestral comum que não existe mais no disco não serve de raiz.
        ans?.takeIf { it.exists() }?.path
    }

    /** [filho] é o próprio [pai] ou está abaixo dele? */
    private fun contem(pai: String, filho: String?): Boolean = if (filho == null) false
        else filho == pai || filho.startsWith(pai + File.separator)

    /** Apaga álbuns, músicas e a fila numa única transação. */
    suspend fun clearCatalog(): Unit = withContext(Dispatchers.IO) {
        db.withTransaction {
            db.trackDao().deleteAll()
            db.albumDao().deleteAll()
            db.queueDao().deleteAll()
        }
    }

    /**
     * Indexa o acervo começando limpo: limpa o catálogo, depois escaneia a
     * árvore e grava álbuns/faixas em uma única transação.
     */
    suspend fun scan(rootPath: String, onProgress: (ScanProgress) -> Unit = {}): ScanResult =
        withContext(Dispatchers.IO) {
            _scanning.value = true
            try {
                val started = System.currentTimeMillis()

                // Estado inicial limpo (evita duplicatas).
                clearCatalog()

                val scanned = MediaScanner.scan(File(rootPath), onProgress)

                var a = 0; var t = 0; var g = 0
                // The total counts albums across all genres, so progress runs from 1 to total over
                // the whole scan rather than per genre.
                val total = scanned.sumOf { it.albums.size }
                var lastProgress = 0L

                db.withTransaction {
                    for (sg in scanned) {
                        val genreId = db.genreDao().byName(sg.name)?.id
                            ?: db.genreDao().insert(GenreEntity(name = sg.name, sortOrder = g))
                        val tracksByAlbum = ArrayList<List<TrackEntity>>(sg.albums.size)
                        for (sa in sg.albums) {
                            a++; t += sa.tracks.size
                            // Progress is throttled to one report every 120 ms or more.
                            // `lastProgress` starts at 0, so the first album always reports.
                            if (System.currentTimeMillis() - lastProgress > MediaScanner.EMIT_INTERVAL_MS) {
                                lastProgress = System.currentTimeMillis()
                                onProgress(ScanProgress(sa.name, a, total))
                            }
                            val albumId = db.albumDao().insert(
                                AlbumEntity(
                                    name = sa.name,
                                    path = sa.path,
                                    genreId = genreId,
                                    coverPath = sa.coverPath,
                                    isKaraoke = sa.isKaraoke,
                                    trackCount = sa.tracks.size
                                )
                            )
                            // sortOrder is the 0-based position in the order the scanner
                            // returned, not a tag read from the file.
                            tracksByAlbum.add(sa.tracks.mapIndexed { i, st ->
                                TrackEntity(
                                    albumId = albumId,
                                    title = st.title,
                                    path = st.path,
                                    mediaType = st.mediaType,
                                    sortOrder = i
                                )
                            })
                        }
                        // All tracks of this genre go in as one batch, after the loop has assigned
                        // every album id they point to. A genre with no tracks skips the insert.
                        val flatTracks = tracksByAlbum.flatten()
                        if (flatTracks.isNotEmpty()) db.trackDao().insertAll(flatTracks)
                        g++
                    }
                }
                // This final report has an empty name and a == total, and it is sent even when the
                // last album was throttled. It fires only after the transaction commits.
                onProgress(ScanProgress("", a, total))
                ScanResult(rootPath, a, t, g, System.currentTimeMillis() - started)
            } finally {
                _scanning.value = false
            }
        }

    // ── Acervo da fila ──────────────────────────────────────────────────

    /**
     * Coloca uma faixa no final da fila. Sem [podeMidiaRepetida], uma faixa que
     * já está na fila (fora o item [currentId]) não entra de novo. Devolve
     * quantos itens entraram na fila.
     */
    suspend fun enqueue(
        track: TrackEntity,
        albumName: String,
        podeMidiaRepetida: Boolean,
        currentId: Long? = null
    ): Int = withContext(Dispatchers.IO) {
        if (!podeMidiaRepetida) {
            val fila = db.queueDao().observeAll().first()
            // Duplicates are matched by file path. The entry with id [currentId] is ignored, so
            // the track already at that spot can be queued again. If the track is skipped, this
            // returns 0 and nothing is inserted.
            if (fila.any { it.path == track.path && it.id != currentId }) return@withContext 0
        }
        db.queueDao().insert(
            QueueEntity(
                title = track.title,
                path = track.path,
                albumName = albumName,
                mediaType = track.mediaType,
                addedAt = System.currentTimeMillis()
            )
        )
        1
    }

    /** Encarte inteiro na fila, nas faixas em ordem de disco. */
    suspend fun enqueueAlbum(album: AlbumEntity): Unit =
        withContext(Dispatchers.IO) {
            // Each track gets a distinct, increasing addedAt (agora, agora+1, …) in disc order,
            // even when every insert lands in the same millisecond.
            val agora = System.currentTimeMillis()
            val tracks = db.trackDao().listByAlbum(album.id)
            tracks.forEachIndexed { i, st ->
                db.queueDao().insert(
                    QueueEntity(
                        title = st.title, path = st.path,
                        albumName = album.name, mediaType = st.mediaType,
                        addedAt = agora + i)
                )
            }
        }

    suspend fun removeFromQueue(item: QueueEntity) = withContext(Dispatchers.IO) {
        db.queueDao().delete(item)
        item
    }

    suspend fun removeFromQueueById(id: Long): Unit = withContext(Dispatchers.IO) {
        db.queueDao().deleteById(id)
    }

    suspend fun clearQueue(): Unit = withContext(Dispatchers.IO) {
        db.queueDao().deleteAll()
    }

    suspend fun renameGenre(id: Long, name: String): Unit = withContext(Dispatchers.IO) {
        // The name is trimmed here but, unlike in addGenre, it is not uppercased.
        db.genreDao().rename(id, name.trim())
    }

    // Ligar/desligar um gênero mexe só no cadastro; o catálogo indexado fica intacto.
    suspend fun setGenreAtivo(id: Long, ativo: Boolean): Unit = withContext(Dispatchers.IO) {
        db.genreDao().setAtivo(id, ativo)
    }

    suspend fun deleteGenre(id: Long): Unit = withContext(Dispatchers.IO) {
        db.genreDao().deleteById(id)
    }

    // ── Mover álbuns entre gêneros ──────────────────────────────────────

    /** Busca álbuns para o seletor de álbuns a mover para o gênero. */
    fun buscarAlbunsParaGenero(genreId: Long, q: String) = db.albumDao().searchParaGenero(q.trim(), genreId)

    /**
     * Move álbuns para outro gênero, numa única transação. Não mexe nas faixas
     * (a junção é por id), nem na fila. Devolve quantos foram movidos.
     */
    suspend fun moverAlbunsParaGenero(albumIds: Collection<Long>, genreId: Long): Int =
        withContext(Dispatchers.IO) {
            var feitos = 0
            db.withTransaction {
                for (id in albumIds) {
                    // Albums already in the target genre are skipped and are not counted in the
                    // returned total.
                    if (db.albumDao().byId(id)?.genreId == genreId) continue
                    db.albumDao().updateGenre(id, genreId)
                    feitos++
                }
            }
            feitos
        }

    // ── Adicionar gêneros sem apagar o indexado ─────────────────────────

    /** Cria um gênero só com o nome (sem álbuns), em maiúsculas e no fim da ordem. */
    suspend fun addGenre(genreName: String): Long = withContext(Dispatchers.IO) {
        db.genreDao().insert(
            GenreEntity(name = genreName.trim().uppercase(), sortOrder = (db.genreDao().maxSortOrder() ?: -1) + 1)
        )
    }

    /** Indexa uma pasta como NOVO gênero e devolve a contagem dessa pasta. */
    suspend fun addGenreFromFolder(genreName: String, folderPath: String, onProgress: (ScanProgress) -> Unit = {}):
        ScanResult = withContext(Dispatchers.IO) {
        val started = System.currentTimeMillis()
        val nome = genreName.trim().uppercase()
        // The disk scan runs before the transaction opens, so a scan failure leaves the database
        // untouched.
        val scanned = MediaScanner.scan(File(folderPath), onProgress)
        var r = ScanResult(folderPath, 0, 0, 0, 0)
        db.withTransaction {
            // Reading the max inside the transaction puts the new genre last in the order, after
            // every genre that already exists.
            val sortOrder = (db.genreDao().maxSortOrder() ?: -1) + 1
            val genreId = db.genreDao().insert(GenreEntity(name = nome, sortOrder = sortOrder))
            // Every genre folder found under [folderPath] is merged into this single new genre.
            // The scanner's own grouping is dropped.
            gravarAlbums(genreId, scanned.flatMap { it.albums }, onProgress) { albumCount, trackCount, karaokeCount ->
                r = ScanResult(folderPath, albumCount, trackCount, karaokeCount, System.currentTimeMillis() - started)
            }
        }
        r
    }

    /**
     * Re-escaneia uma pasta para um gênero EXISTENTE e traz só os álbuns que
     * ainda não estão nele (compara pela pasta do álbum). A fila atual é preservada.
     */
    suspend fun addAlbumsFromFolder(genreId: Long, folderPath: String, onProgress: (ScanProgress) -> Unit = {}):
        ScanResult = withContext(Dispatchers.IO) {
        val started = System.currentTimeMillis()
        val scanned = MediaScanner.scan(File(folderPath), onProgress)
        // Existing folders come from one snapshot of the genre. Matching is by exact path
        // string, so the same folder written differently would be imported twice.
        val existentes = db.albumDao().observeByGenre(genreId).first().map { it.path }.toHashSet()
        val novos = scanned.flatMap { it.albums }.filter { it.path !in existentes }
        var r = ScanResult(folderPath, 0, 0, 0, 0)
        db.withTransaction {
            gravarAlbums(genreId, novos, onProgress) { albumCount, trackCount, karaokeCount ->
                r = ScanResult(folderPath, albumCount, trackCount, karaokeCount, System.currentTimeMillis() - started)
            }
        }
        r
    }

    /**
     * Grava os álbuns e suas faixas no gênero [genreId], avisando o progresso no
     * máximo a cada 120 ms (e sempre no último). Ao fim, [onContagem] recebe
     * quantos álbuns, faixas e álbuns de karaokê foram gravados.
     */
    internal suspend fun gravarAlbums(
        genreId: Long,
        albums: List<ScannedAlbum>,
        onProgress: (ScanProgress) -> Unit,
        onContagem: (albums: Int, tracks: Int, karaokes: Int) -> Unit
    ) {
        val total = albums.size
        var albumCount = 0; var trackCount = 0; var karaokeCount = 0
        var last = 0L
        for (sa in albums) {
            val aid = db.albumDao().insert(
                AlbumEntity(name = sa.name, path = sa.path, genreId = genreId,
                    coverPath = sa.coverPath, isKaraoke = sa.isKaraoke, trackCount = sa.tracks.size)
            )
            db.trackDao().insertAll(sa.tracks.mapIndexed { j, st ->
                TrackEntity(albumId = aid, title = st.title, path = st.path,
                    mediaType = st.mediaType, sortOrder = j) })
            albumCount++; trackCount += sa.tracks.size; if (sa.isKaraoke) karaokeCount++
            val agora = System.currentTimeMillis()
            if (agora - last >= MediaScanner.EMIT_INTERVAL_MS || albumCount == total) {
                onProgress(ScanProgress("Gravando álbuns...", albumCount, total))
                last = agora
            }
        }
        onProgress(ScanProgress("", albumCount, total))
        onContagem(albumCount, trackCount, karaokeCount)
    }
}
