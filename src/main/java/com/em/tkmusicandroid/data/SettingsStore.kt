package com.em.tkmusicandroid.data

// 0 = não ocultar, 1 = ocultar todos, 2 = ocultar só por configuração
const val MODO_OCULTAR_NENHUM = 0
const val MODO_OCULTAR_TODOS = 1
/**
 * Plain Int codes; any stored value outside 0..2 matches none.
 */
const val MODO_OCULTAR_SO_CONFIG = 2
