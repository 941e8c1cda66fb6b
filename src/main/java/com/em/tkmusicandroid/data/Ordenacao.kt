package com.em.tkmusicandroid.data

/** Ordena pela chave [MediaRules.chaveOrdenacao] do nome (sem acentos, em
 *  maiúsculas); em empate, pelo nome original. */
fun <T> ordenarPorNome(lista: List<T>, nome: (T) -> String): List<T> {
    // The same list instance is returned.
    if (lista.size < 2) return lista // 0/1 itens
    return lista.map { MediaRules.chaveOrdenacao(nome(it)) to it }
        .sortedWith(compareBy({ it.first }, { nome(it.second) }))
        .map { it.second }
}
