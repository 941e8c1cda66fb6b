/*
 * A content-type function that returns null for any item it is given.
 */
package com.em.tkmusicandroid.ui

internal object ResultadoItemsNullType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
