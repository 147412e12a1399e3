/*
 * Closed set of immutable screen states for the invoices list: empty, loaded with data, or
 * loading. Each variant carries loading and idle flags plus an optional error. Each defines
 * equality, hashing and string output field by field, so two states built from equal values
 * compare equal.
 */
package app.invoices;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import uistate.InvoicesUiScreenState;

public interface InvoicesUiState {

	/**
	 * InvoicesViewModelState.toUiState builds this when the list is null or empty and nothing is
	 * loading, always with both flags false and no error.
	 */
	final class EmptyInvoicesState implements InvoicesUiState {
		private final boolean isLoading;
		private final boolean isIdle;
		/**
		 * May be null and is compared with null-safe equality. Throwable does not override equals,
		 * so distinct exception instances match only if a subclass overrides it.
		 */
		private final Throwable throwable;

		public EmptyInvoicesState(boolean isLoading, boolean isIdle, Throwable throwable) {
			this.isLoading = isLoading;
			this.isIdle = isIdle;
			this.throwable = throwable;
		}

		@Override
		public String toString() {
			return "EmptyInvoices(isLoading=" + isLoading + ", isIdle=" + isIdle + ", throwable=" + throwable + ")";
		}

		@Override
		public int hashCode() {
			// Standard 31-multiplier hash; e.g. isLoading true, isIdle false and no error give
			// (1*31 + 0)*31 + 0 = 961.
			int loading = this.isLoading ? 1 : 0;
			int result = loading * 31;
			int idle = this.isIdle ? 1 : 0;
			result = (result + idle) * 31;
			Throwable throwable = this.throwable;
			return result + (throwable == null ? 0 : throwable.hashCode());
		}

		@Override
		public boolean equals(Object o) {
			// The same instance returns true at once; null or another variant fails the instanceof
			// test.
			if (this != o) {
				if (o instanceof InvoicesUiState.EmptyInvoicesState) {
					InvoicesUiState.EmptyInvoicesState other = (InvoicesUiState.EmptyInvoicesState) o;
					if (this.isLoading != other.isLoading) {
						return false;
					}

					if (this.isIdle != other.isIdle) {
						return false;
					}

					if (!Intrinsics.areEqual(this.throwable, other.throwable)) {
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

	final class InvoicesData implements InvoicesUiState {
		private final boolean isLoading;
		private final boolean isIdle;
		private final Throwable throwable;
		/**
		 * Required to be non-null; equality uses List.equals, so lists with equal elements in the
		 * same order match.
		 */
		private final List invoicesScreenUiState;

		public InvoicesData(boolean isLoading, boolean isIdle, Throwable throwable, List invoicesScreenUiState) {
			Intrinsics.checkNotNullParameter(invoicesScreenUiState, "invoicesScreenUiState");
			this.isLoading = isLoading;
			this.isIdle = isIdle;
			this.throwable = throwable;
			this.invoicesScreenUiState = invoicesScreenUiState;
		}

		public final List<InvoicesUiScreenState> getInvoicesScreenUiState() {
			return this.invoicesScreenUiState;
		}

		@Override
		public String toString() {
			return "InvoicesData(isLoading=" + isLoading + ", isIdle=" + isIdle + ", throwable=" + throwable + ", invoicesScreenUiState=" + invoicesScreenUiState + ")";
		}

		@Override
		public int hashCode() {
			int loading = this.isLoading ? 1 : 0;
			int result = loading * 31;
			int idle = this.isIdle ? 1 : 0;
			result = (result + idle) * 31;
			Throwable throwable = this.throwable;
			// Adds one more 31 step with the list hash; a null error adds 0 before that multiply.
			return (result + (throwable == null ? 0 : throwable.hashCode())) * 31 + this.invoicesScreenUiState.hashCode();
		}

		@Override
		public boolean equals(Object o) {
			if (this != o) {
				if (o instanceof InvoicesUiState.InvoicesData) {
					InvoicesUiState.InvoicesData other = (InvoicesUiState.InvoicesData) o;
					if (this.isLoading != other.isLoading) {
						return false;
					}

					if (this.isIdle != other.isIdle) {
						return false;
					}

					if (!Intrinsics.areEqual(this.throwable, other.throwable)) {
						return false;
					}

					if (!Intrinsics.areEqual(this.invoicesScreenUiState, other.invoicesScreenUiState)) {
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

	/**
	 * toUiState builds this with isLoading true and isIdle false when the list is empty and
	 * loading is flagged.
	 */
	final class LoadingState implements InvoicesUiState {
		private final boolean isLoading;
		private final boolean isIdle;
		private final Throwable throwable;

		public LoadingState(boolean isLoading, boolean isIdle, Throwable throwable) {
			this.isLoading = isLoading;
			this.isIdle = isIdle;
			this.throwable = throwable;
		}

		@Override
		public String toString() {
			return "LoadingState(isLoading=" + isLoading + ", isIdle=" + isIdle + ", throwable=" + throwable + ")";
		}

		@Override
		public int hashCode() {
			// Uses the same formula as EmptyInvoicesState, so an empty state and a loading state
			// with equal fields hash alike; equals still tells them apart by class.
			int loading = this.isLoading ? 1 : 0;
			int result = loading * 31;
			int idle = this.isIdle ? 1 : 0;
			result = (result + idle) * 31;
			Throwable throwable = this.throwable;
			return result + (throwable == null ? 0 : throwable.hashCode());
		}

		@Override
		public boolean equals(Object o) {
			if (this != o) {
				if (o instanceof InvoicesUiState.LoadingState) {
					InvoicesUiState.LoadingState other = (InvoicesUiState.LoadingState) o;
					if (this.isLoading != other.isLoading) {
						return false;
					}

					if (this.isIdle != other.isIdle) {
						return false;
					}

					if (!Intrinsics.areEqual(this.throwable, other.throwable)) {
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
}
