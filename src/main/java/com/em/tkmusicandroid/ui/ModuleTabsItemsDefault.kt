package com.em.tkmusicandroid.ui

// Default content type for list items: none.
private object ModuleTabsItemsDefault : (Any?) -> Nothing? {
    /**
     * Ignores the item; every item gets a null content type.
     */
    override fun invoke(ignored: Any?): Nothing? {
        return null
    }
}
