package com.em.tkmusicandroid.ui

// Default content type for list items: none.
internal object ModuleTabsItemsDefault : (Any?) -> Nothing? {
    /**
     * Ignores the item; every item gets a null content type.
     */
    override fun invoke(ignored: Any?): Nothing? {
        return null
    }
}
