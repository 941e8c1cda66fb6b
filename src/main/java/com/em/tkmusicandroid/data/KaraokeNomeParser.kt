package com.em.tkmusicandroid.data

import java.util.Locale

object KaraokeNomeParser {
    // separador com espaços em volta (" - ", " – ", " _ "); palavras compostas sem espaço em volta são preservadas
    private val COM_ESPACOS = Regex("""\s+[-‐-―_]\s+""")
    private val SO_UNDERSCORE = Regex("""_+""")

    /** Devolve (autor, música). Se não houver separador, tudo vai pra música (autor vazio). */
    fun parse(nomeCompleto: String): Pair<String, String> {
        // Drops only the last extension and keeps a dotless name whole, so "Autor - Musica.mp3"
        // becomes "Autor - Musica".
        val semExt = nomeCompleto.substringBeforeLast('.', nomeCompleto).trim()
        if (semExt.isBlank()) return "" to ""

        COM_ESPACOS.find(semExt)?.let { m ->
            val autor = semExt.substring(0, m.range.first).trim()
            val musica = semExt.substring(m.range.last + 1).trim()
            // A separator at either end yields an empty side and falls through to the underscore
            // rule.
            if (autor.isNotEmpty() && musica.isNotEmpty()) return autor to musica
        }
        // Tried only when no spaced separator split both sides; "Autor_Musica" gives ("Autor",
        // "Musica").
        SO_UNDERSCORE.find(semExt)?.let { m ->
            val autor = semExt.substring(0, m.range.first).trim()
            val musica = semExt.substring(m.range.last + 1).trim()
            if (autor.isNotEmpty() && musica.isNotEmpty()) return autor to musica
        }
        return "" to semExt
    }

    /** Formata o código com pelo menos 4 dígitos (zeros à esquerda). */
    fun formatar(codigo: Long): String = String.format(Locale.ROOT, "%04d", codigo)
}
