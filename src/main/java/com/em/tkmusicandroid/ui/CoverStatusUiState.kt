package com.em.tkmusicandroid.ui

/**
 * Status das capas. O app só o cria (TKMusicApp.covers); nenhuma tela lê membros dele.
 */
class CoverStatusUiState
