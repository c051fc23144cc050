package model

/**
 * What an infected item's path names; stored by ordinal in infectedItem.itemType.
 */
enum class ItemType {
    APP, FILE
}
