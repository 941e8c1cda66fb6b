package com.em.tkmusicandroid.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

// Suspende até a superfície do ExoPlayer ficar disponível.
private suspend fun aguardarSuperficieExo(superficiePronta: Flow<Boolean>): Boolean =
    superficiePronta.first { it }
