package model

/**
 * Threat category of an infected item; stored by ordinal in infectedItem.infectionType.
 */
enum class InfectionType {
    ADWARE, POTENTIAL_UNWANTED_APP
}
