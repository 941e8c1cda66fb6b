package com.em.tkmusicandroid.player

// Duração a exibir, corrigida por DuracaoRealFix a partir do arquivo e da duração do container.
internal suspend fun duracaoReal(path: String, container: Long): Long =
    DuracaoRealFix.duracaoExibir(path, container)
