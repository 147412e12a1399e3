/*
 * Immutable view-model snapshot for the invoices screen, holding an optional list of screen items
 * plus loading and idle flags. toUiState maps it to one InvoicesUiState variant. copy and
 * copy$default derive updated snapshots, with bit masks choosing which arguments fall back to
 * defaults or to current values.
 */
package app.invoices;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InvoicesViewModelState {
	private final List invoicesUiScreenState;
	private final boolean isLoading;
	private final boolean isIdle;

	public InvoicesViewModelState(List invoicesUiScreenState, boolean isLoading, boolean isIdle) {
		this.invoicesUiScreenState = invoicesUiScreenState;
		this.isLoading = isLoading;
		this.isIdle = isIdle;
	}

	// Default-argument constructor: each set bit in mask replaces that argument with its default
	public InvoicesViewModelState(List invoicesUiScreenState, boolean isLoading, boolean isIdle, int mask, DefaultConstructorMarker marker) {
		// Bits: 1 is the list, 2 is isLoading, 4 is isIdle; e.g. mask 7 yields (null, false,
		// false).
		this((mask & 1) != 0 ? null : invoicesUiScreenState, (mask & 2) != 0 ? false : isLoading, (mask & 4) != 0 ? false : isIdle);
	}

	public final List getInvoicesUiScreenState() {
		return invoicesUiScreenState;
	}

	public final InvoicesUiState toUiState() {
		InvoicesUiState uistate;
		boolean isEmpty;
		// A null list counts as empty, so it never reaches InvoicesData.
		if (invoicesUiScreenState != null) {
			isEmpty = invoicesUiScreenState.isEmpty();
		} else {
			isEmpty = true;
		}

		// Data takes priority over loading: a non-empty list with isLoading true still yields
		// InvoicesData, and isIdle is not consulted here.
		if (!isEmpty) {
			uistate = new InvoicesUiState.InvoicesData(false, false, null, invoicesUiScreenState);
		} else if (isLoading) {
			uistate = new InvoicesUiState.LoadingState(true, false, null);
		} else {
			uistate = new InvoicesUiState.EmptyInvoicesState(false, false, null);
		}

		return uistate;
	}

	public final InvoicesViewModelState copy(List invoicesUiScreenState, boolean isLoading, boolean isIdle) {
		return new InvoicesViewModelState(invoicesUiScreenState, isLoading, isIdle);
	}

	// Each set bit in mask keeps the current value of that property
	public static InvoicesViewModelState copy$default(InvoicesViewModelState state, List invoicesUiScreenState, boolean isLoading, boolean isIdle, int mask, Object marker) {
		// E.g. mask 6 keeps the current isLoading and isIdle and takes only the passed list.
		if ((mask & 1) != 0) {
			invoicesUiScreenState = state.invoicesUiScreenState;
		}

		if ((mask & 2) != 0) {
			isLoading = state.isLoading;
		}

		if ((mask & 4) != 0) {
			isIdle = state.isIdle;
		}

		return state.copy(invoicesUiScreenState, isLoading, isIdle);
	}

	@Override
	public String toString() {
		return "InvoicesViewModelState(invoicesUiScreenState=" + invoicesUiScreenState + ", isLoading=" + isLoading + ", isIdle=" + isIdle + ")";
	}

	@Override
	public int hashCode() {
		List screenState = this.invoicesUiScreenState;
		// A null list contributes 0; e.g. null, true, false gives (0*31 + 1)*31 + 0 = 31.
		int result = (screenState == null ? 0 : screenState.hashCode()) * 31;
		int loading = this.isLoading ? 1 : 0;
		result = (result + loading) * 31;
		int idle = this.isIdle ? 1 : 0;
		return result + idle;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof InvoicesViewModelState) {
				InvoicesViewModelState other = (InvoicesViewModelState) o;
				// Null-safe comparison: two snapshots with null lists are equal on this field.
				if (!Intrinsics.areEqual(this.invoicesUiScreenState, other.invoicesUiScreenState)) {
					return false;
				}

				if (this.isLoading != other.isLoading) {
					return false;
				}

				if (this.isIdle != other.isIdle) {
					return false;
				}

				return true;
			}

			return false;
		} else {
			return true;
		}
	}
}
