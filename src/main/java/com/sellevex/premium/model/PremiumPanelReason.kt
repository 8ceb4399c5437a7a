package com.sellevex.premium.model

/**
 * Why a premium panel was opened: the first start, a later start, the crown (go-premium) button,
 * or somewhere else.
 */
enum class PremiumPanelReason {
    FIRST,
    OTHER,
    CROWN,
    UNKNOWN
}
