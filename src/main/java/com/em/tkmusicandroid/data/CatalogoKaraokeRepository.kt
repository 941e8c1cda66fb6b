/*
 * Keeps a numbered karaoke catalog in Room in step with the library's karaoke tracks, and serves
 * it as live flows, pages or one full list. Reads go straight to the DAO, and the suspend variants
 * run on the IO dispatcher. sincronizar matches tracks to existing rows by path: it inserts new
 * rows with codes above the current maximum, reactivates or updates matched rows, and deactivates
 * rows whose path is gone. It then publishes the outcome through resultado and ultimaAtualizacao
 * and saves the timestamp in shared preferences. gerando is true only while a sync runs.
 */
package com.em.tkmusicandroid.data

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CatalogoKaraokeRepository(
    private val db: AppDatabase,
    context: Context
) {
    private val dao = db.catalogoKaraokeDao()
    /**
     * Uses the application context, so the repository does not keep a shorter-lived context alive.
     */
    private val prefs = context.applicationContext.getSharedPreferences("catalogo_karaoke", Context.MODE_PRIVATE)

    private val _gerando = MutableStateFlow(false)
    val gerando: StateFlow<Boolean> = _gerando

    private val _resultado = MutableStateFlow<KaraokeSyncResult?>(null)
    val resultado: StateFlow<KaraokeSyncResult?> = _resultado

    /**
     * Starts from the saved timestamp, or 0 when no sync has ever finished.
     */
    private val _ultimaAtualizacao = MutableStateFlow(prefs.getLong("ultima_atualizacao", 0L))
    val ultimaAtualizacao: StateFlow<Long> = _ultimaAtualizacao

    val totalAtivos: Flow<Int> = dao.contarAtivos()

    fun listar(limite: Int = 100, offset: Int = 0): Flow<List<CatalogoKaraokeEntity>> =
        dao.listar(limite, offset)

    fun buscar(termo: String, limite: Int = 50, offset: Int = 0): Flow<List<CatalogoKaraokeEntity>> =
        dao.buscar(termo.trim(), limite, offset)

    suspend fun listarPagina(limite: Int = 50, offset: Int = 0): List<CatalogoKaraokeEntity> =
        withContext(Dispatchers.IO) { dao.listarPaginaAtivos(limite, offset) }

    /**
     * Carrega todos os karaokes ativos em blocos de 500, informando o progresso a cada bloco.
     */
    suspend fun listarTodosAtivos(
        onProgress: (carregados: Int, total: Int) -> Unit = { _, _ -> }
    ): List<CatalogoKaraokeEntity> = withContext(Dispatchers.IO) {
        // The total is counted once. The loop ends when it is reached or when a page comes back
        // empty. With 1200 active rows, it reads pages of 500, 500 and 200 and reports (500,1200),
        // (1000,1200) and (1200,1200).
        val total = dao.contarAtivosAgora()
        val out = ArrayList<CatalogoKaraokeEntity>(total)
        var offset = 0
        val blocoSqlite = 500
        while (offset < total) {
            val pagina = dao.listarPaginaAtivos(blocoSqlite, offset)
            if (pagina.isEmpty()) break
            out.addAll(pagina)
            // Advances by the rows actually returned, not by the block size, so a short final page
            // still moves the offset correctly.
            offset += pagina.size
            onProgress(out.size, total)
        }
        out
    }

    suspend fun buscarPagina(termo: String, limite: Int = 50, offset: Int = 0): List<CatalogoKaraokeEntity> =
        withContext(Dispatchers.IO) { dao.buscarPagina(termo.trim(), limite, offset) }

    suspend fun porCodigo(codigo: Long): CatalogoKaraokeEntity? = withContext(Dispatchers.IO) {
        // New codes start at 1, so zero or negative codes return null without a query.
        if (codigo <= 0L) null else dao.porCodigo(codigo)
    }

    /**
     * Dado o path de uma track, devolve (track, nomeAlbum), com nome vazio quando o álbum
     * não existe; devolve null se a track não for encontrada.
     */
    suspend fun faixaDaFaixa(path: String): Pair<TrackEntity, String>? = withContext(Dispatchers.IO) {
        val track = db.trackDao().porPath(path) ?: return@withContext null
        val album = db.albumDao().byId(track.albumId)
        track to (album?.name ?: "")
    }

    /**
     * Resolve a capa pelo álbum onde a faixa está hospedada.
     */
    suspend fun capaDaFaixa(path: String): String? = withContext(Dispatchers.IO) {
        val track = db.trackDao().porPath(path) ?: return@withContext null
        db.albumDao().byId(track.albumId)?.coverPath
    }

    /**
     * Sincroniza o catálogo com as tracks de karaokê.
     * Adiciona novos, reativa ou atualiza existentes e desativa removidos, preservando o código.
     */
    suspend fun sincronizar(onProgress: (Int, Int) -> Unit): KaraokeSyncResult =
        withContext(Dispatchers.IO) {
            // Set before the try so that the finally block always pairs it with a reset.
            _gerando.value = true
            try {
                val inicio = System.currentTimeMillis()
                val tracks = db.trackDao().listarKaraoke()
                val albums = db.albumDao().observeAllOnce().associateBy { it.id }
                val existentes = dao.todos().associateBy { it.path }
                // New codes continue from the highest code the DAO reports, or from 0 on an empty
                // table, so existing codes are never reused or renumbered.
                var codigoAtual = dao.maxCodigo() ?: 0L

                val novos = mutableListOf<CatalogoKaraokeEntity>()
                val pathsAtuais = HashSet<String>(tracks.size)
                var reativados = 0
                var atualizados = 0
                var desativados = 0

                var processados = 0
                val agora = System.currentTimeMillis()
                tracks.forEach { track ->
                    pathsAtuais.add(track.path)
                    // Strips both slash styles, so "C:\k\A - B.mp3" and "/k/A - B.mp3" both give
                    // "A - B.mp3".
                    val nomeArquivo = track.path.substringAfterLast('/').substringAfterLast('\\')
                    val (artista, titulo) = KaraokeNomeParser.parse(nomeArquivo)
                    val albumName = albums[track.albumId]?.name ?: ""
                    val existente = existentes[track.path]
                    if (existente == null) {
                        codigoAtual++
                        novos += CatalogoKaraokeEntity(
                            codigo = codigoAtual,
                            path = track.path,
                            trackId = track.id,
                            albumName = albumName,
                            nomeArquivo = nomeArquivo,
                            artista = artista,
                            titulo = titulo,
                            ativo = true,
                            dataCadastro = agora,
                            dataAtualizacao = agora
                        )
                    } else {
                        // A row that is reactivated is not checked for metadata changes in the
                        // same pass. Only rows that were already active get their fields compared.
                        if (!existente.ativo) {
                            dao.reativar(existente.id, agora)
                            reativados++
                        } else if (
                            existente.trackId != track.id ||
                            existente.albumName != albumName ||
                            existente.artista != artista ||
                            existente.titulo != titulo ||
                            existente.nomeArquivo != nomeArquivo
                        ) {
                            dao.atualizarMeta(existente.id, track.id, albumName, nomeArquivo, artista, titulo, agora)
                            atualizados++
                        }
                    }
                    // Reports progress at tracks 1, 101, 201 and so on. When processados is 0, the
                    // call is onProgress(1, n).
                    if (processados % 100 == 0) {
                        onProgress(processados + 1, tracks.size)
                    }
                    processados++
                }
                // New rows are inserted in one batch after the loop, each with a code taken from
                // the counter above.
                if (novos.isNotEmpty()) dao.inserirTodos(novos)

                // Desativa os que sumiram da biblioteca (preserva código).
                existentes.values.forEach { old ->
                    if (old.ativo && old.path !in pathsAtuais) {
                        dao.desativar(old.id, agora)
                        desativados++
                    }
                }

                // Reports completion even when the periodic calls stopped short of the last track.
                onProgress(tracks.size, tracks.size)
                val result = KaraokeSyncResult(
                    tracks.size,
                    novos.size,
                    reativados,
                    desativados,
                    tracks.size,
                    System.currentTimeMillis() - inicio
                )
                // Published only on success. If an exception occurs, the previous result and
                // timestamp are kept.
                _resultado.value = result
                _ultimaAtualizacao.value = agora
                // apply() writes the preference asynchronously, while the in-memory flow above
                // already holds the new value.
                prefs.edit().putLong("ultima_atualizacao", agora).apply()
                result
            } finally {
                // Runs even when the sync throws, so gerando never stays true after a failure.
                _gerando.value = false
            }
        }
}
