package com.em.tkmusicandroid.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface CatalogoKaraokeDao {
    /**
     * Returns the new row id; with the default conflict strategy, a constraint clash throws.
     */
    @Insert
    suspend fun inserir(item: CatalogoKaraokeEntity): Long

    @Insert
    suspend fun inserirTodos(itens: List<CatalogoKaraokeEntity>)

    /**
     * Rows are soft-deleted. Reads filter on ativo = 1, and dataAtualizacao records when the row
     * last changed.
     */
    @Query("UPDATE catalogo_karaoke SET ativo = 0, dataAtualizacao = :agora WHERE id = :id")
    suspend fun desativar(id: Long, agora: Long)

    @Query("UPDATE catalogo_karaoke SET ativo = 1, dataAtualizacao = :agora WHERE id = :id")
    suspend fun reativar(id: Long, agora: Long)

    /**
     * Rewrites the metadata and timestamp whether the row is active or not; codigo and ativo are
     * left unchanged.
     */
    @Query("UPDATE catalogo_karaoke SET trackId = :trackId, albumName = :albumName, nomeArquivo = :nomeArquivo, artista = :artista, titulo = :titulo, dataAtualizacao = :agora WHERE id = :id")
    suspend fun atualizarMeta(id: Long, trackId: Long, albumName: String, nomeArquivo: String, artista: String, titulo: String, agora: Long)

    /**
     * Null when no active row has that codigo; LIMIT 1 keeps one row if several match.
     */
    @Query("SELECT * FROM catalogo_karaoke WHERE codigo = :codigo AND ativo = 1 LIMIT 1")
    suspend fun porCodigo(codigo: Long): CatalogoKaraokeEntity?

    @Query("SELECT * FROM catalogo_karaoke ORDER BY codigo")
    suspend fun todos(): List<CatalogoKaraokeEntity>

    @Query("SELECT * FROM catalogo_karaoke WHERE ativo = 1 ORDER BY codigo LIMIT :limite OFFSET :offset")
    suspend fun listarPaginaAtivos(limite: Int, offset: Int): List<CatalogoKaraokeEntity>

    @Query("SELECT * FROM catalogo_karaoke WHERE ativo = 1 ORDER BY codigo LIMIT :limite OFFSET :offset")
    fun listar(limite: Int, offset: Int): Flow<List<CatalogoKaraokeEntity>>

    /**
     * q is matched as a substring of artista, titulo or albumName, so a % or _ typed in q acts as
     * a wildcard.
     */
    @Query("SELECT * FROM catalogo_karaoke WHERE ativo = 1 AND (artista LIKE '%' || :q || '%' OR titulo LIKE '%' || :q || '%' OR albumName LIKE '%' || :q || '%') ORDER BY codigo LIMIT :limite OFFSET :offset")
    suspend fun buscarPagina(q: String, limite: Int, offset: Int): List<CatalogoKaraokeEntity>

    @Query("SELECT * FROM catalogo_karaoke WHERE ativo = 1 AND (artista LIKE '%' || :q || '%' OR titulo LIKE '%' || :q || '%' OR albumName LIKE '%' || :q || '%') ORDER BY codigo LIMIT :limite OFFSET :offset")
    fun buscar(q: String, limite: Int, offset: Int): Flow<List<CatalogoKaraokeEntity>>

    /**
     * Includes deactivated rows; null when the table is empty.
     */
    @Query("SELECT MAX(codigo) FROM catalogo_karaoke")
    suspend fun maxCodigo(): Long?

    @Query("SELECT COUNT(*) FROM catalogo_karaoke WHERE ativo = 1")
    suspend fun contarAtivosAgora(): Int

    @Query("SELECT COUNT(*) FROM catalogo_karaoke WHERE ativo = 1")
    fun contarAtivos(): Flow<Int>
}
