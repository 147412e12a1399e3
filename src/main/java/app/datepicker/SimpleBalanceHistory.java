package app.datepicker;

/**
 * The balance history a BalanceRepository resolves; BalanceHistoryViewModel only hands it to its
 * Loaded state.
 */
public final class SimpleBalanceHistory {
}
