package com.em.tkmusicandroid.player

/** Despeja os dados do aparelho. */
internal fun configurarDespejo() { VideoDiagnostics.despejarAparelho() }
