/*
 * Immutable view-model snapshot for the Snodo screen, holding an optional SnodoUiScreenState plus
 * loading and idle flags. toUiState turns it into one SnodoUiState variant. copy$default builds
 * updated snapshots, keeping the current value of each masked property.
 */
package app.invoices;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import uistate.SnodoUiScreenState;

public final class SnodoViewModelState {
	private final SnodoUiScreenState snodoUiScreenState;
	private final boolean isLoading;
	private final boolean isIdle;

	public SnodoViewModelState(SnodoUiScreenState snodoUiScreenState, boolean isLoading, boolean isIdle) {
		this.snodoUiScreenState = snodoUiScreenState;
		this.isLoading = isLoading;
		this.isIdle = isIdle;
	}

	// Default-argument constructor: each set bit in mask replaces that argument with its default
	public SnodoViewModelState(SnodoUiScreenState snodoUiScreenState, boolean isLoading, boolean isIdle, int mask, DefaultConstructorMarker marker) {
		// Bits: 1 is the screen state, 2 is isLoading, 4 is isIdle; e.g. mask 1 yields (null,
		// isLoading, isIdle).
		this((mask & 1) != 0 ? null : snodoUiScreenState, (mask & 2) != 0 ? false : isLoading, (mask & 4) != 0 ? false : isIdle);
	}

	public final SnodoUiScreenState getSnodoUiScreenState() {
		return snodoUiScreenState;
	}

	public final SnodoUiState toUiState() {
		SnodoUiState snodouistate;
		// Data needs both a non-null screen state and at least one item. getItems is read as a
		// Collection to test for emptiness. The null check must come first so a missing state is
		// never dereferenced.
		if (snodoUiScreenState != null && !((Collection) snodoUiScreenState.getItems()).isEmpty()) {
			snodouistate = new SnodoUiState.SnodoData(false, false, null, snodoUiScreenState);
		} else if (isLoading) {
			snodouistate = new SnodoUiState.SnodoLoadingState(true, false, null);
		} else {
			snodouistate = new SnodoUiState.EmptySnodoState(false, false, null);
		}

		return snodouistate;
	}

	public final SnodoViewModelState copy(SnodoUiScreenState snodoUiScreenState, boolean isLoading, boolean isIdle) {
		return new SnodoViewModelState(snodoUiScreenState, isLoading, isIdle);
	}

	// Each set bit in mask keeps the current value of that property
	public static SnodoViewModelState copy$default(SnodoViewModelState state, SnodoUiScreenState snodoUiScreenState, boolean isLoading, boolean isIdle, int mask, Object marker) {
		// E.g. mask 3 keeps the screen state and isLoading and takes only the passed isIdle.
		if ((mask & 1) != 0) {
			snodoUiScreenState = state.snodoUiScreenState;
		}

		if ((mask & 2) != 0) {
			isLoading = state.isLoading;
		}

		if ((mask & 4) != 0) {
			isIdle = state.isIdle;
		}

		return state.copy(snodoUiScreenState, isLoading, isIdle);
	}

	@Override
	public String toString() {
		return "SnodoViewModelState(snodoUiScreenState=" + snodoUiScreenState + ", isLoading=" + isLoading + ", isIdle=" + isIdle + ")";
	}

	@Override
	public int hashCode() {
		SnodoUiScreenState screenState = this.snodoUiScreenState;
		// A null screen state hashes as 0, consistent with the null-safe equality below.
		int result = (screenState == null ? 0 : screenState.hashCode()) * 31;
		int loading = this.isLoading ? 1 : 0;
		result = (result + loading) * 31;
		int idle = this.isIdle ? 1 : 0;
		return result + idle;
	}

	@Override
	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof SnodoViewModelState) {
				SnodoViewModelState other = (SnodoViewModelState) o;
				if (!Intrinsics.areEqual(this.snodoUiScreenState, other.snodoUiScreenState)) {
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
