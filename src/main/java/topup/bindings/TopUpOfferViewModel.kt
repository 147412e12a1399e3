package topup.bindings

/**
 * The offer step's variable (layout topup_offer_state, topUpModel). Its binding shows the footer
 * or the double text by the offer's action.
 */
class TopUpOfferViewModel {

    enum class OfferAction { GIFT_DETAILS, OFFER_AGAIN }
}
