/*
 * Gives the lazy list the content type computed from the album at each index.
 */
package com.em.tkmusicandroid.ui

import com.em.tkmusicandroid.data.AlbumBusca

class MoverAlbunsItemContentType(private val contentType: Function1<AlbumBusca, Any?>, private val items: List<AlbumBusca>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
