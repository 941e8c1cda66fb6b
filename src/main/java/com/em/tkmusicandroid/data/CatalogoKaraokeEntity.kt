package com.em.tkmusicandroid.data

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** Entrada do catálogo de karaokê: o código fixo de uma faixa de karaokê. */
@Entity(
    tableName = "catalogo_karaoke",
    indices = [
        Index(value = ["codigo"], unique = true),
        Index(value = ["path"], unique = true),
        Index(value = ["artista"]),
        Index(value = ["titulo"]),
        Index(value = ["ativo"])
    ]
)
data class CatalogoKaraokeEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val codigo: Long,
    val path: String,
    val trackId: Long,
    val albumName: String,
    val nomeArquivo: String,
    val artista: String,
    val titulo: String,
    val ativo: Boolean,
    val dataCadastro: Long,
    val dataAtualizacao: Long
)
