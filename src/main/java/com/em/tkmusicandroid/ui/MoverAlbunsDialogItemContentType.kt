/*
 * Gives every dialog list item a null content type, so all items share one type.
 */
package com.em.tkmusicandroid.ui

object MoverAlbunsDialogItemContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
