package app.common

import app.selvaro.SelvaRoCardDataItem

/**
 * The number of issues the resolution-center summary shows: one per card still listed.
 */
fun threatsCount(cards: List<SelvaRoCardDataItem>) = cards.size
