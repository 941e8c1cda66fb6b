/*
 * Declares an enum with three constants and no properties or behavior.
 */
package com.em.tkmusicandroid.ui

enum class FocoMover { CAMPO, LISTA, FECHAR }
