/*
 * The outcomes of the catalog startup check: counting down with the seconds left, found at a root
 * path, or missing with a message.
 */
package com.em.tkmusicandroid.data

sealed interface CatalogStartupState {
    data class Checking(
        val remaining: Int
    ) : CatalogStartupState

    data class Found(
        val rootPath: String
    ) : CatalogStartupState

    data class Missing(val message: String) : CatalogStartupState
}
