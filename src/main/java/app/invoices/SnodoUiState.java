/*
 * Closed set of immutable states for the Snodo screen: empty, loading, or holding a
 * SnodoUiScreenState. The three variants share loading and idle flags and an optional error. Each
 * defines field-by-field equality, hashing and string output, and SnodoViewModelState.toUiState
 * picks which variant to build.
 */
package app.invoices;

import kotlin.jvm.internal.Intrinsics;

import uistate.SnodoUiScreenState;

public interface SnodoUiState {

	/**
	 * Built when there is no screen state, or its items are empty, and nothing is loading, with
	 * both flags false and no error.
	 */
	final class EmptySnodoState implements SnodoUiState {
		private final boolean isLoading;
		private final boolean isIdle;
		/**
		 * Optional; compared with null-safe equality, where an exception that does not override
		 * equals matches only itself.
		 */
		private final Throwable throwable;

		public EmptySnodoState(boolean isLoading, boolean isIdle, Throwable throwable) {
			this.isLoading = isLoading;
			this.isIdle = isIdle;
			this.throwable = throwable;
		}

		@Override
		public String toString() {
			return "EmptySnodo(isLoading=" + isLoading + ", isIdle=" + isIdle + ", throwable=" + throwable + ")";
		}

		@Override
		public int hashCode() {
			// 31-multiplier hash; e.g. isLoading false, isIdle true and no error give (0*31 +
			// 1)*31 + 0 = 31.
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
				// Exact class test: an EmptySnodoState never equals a SnodoLoadingState, even when
				// every field matches.
				if (o instanceof SnodoUiState.EmptySnodoState) {
					SnodoUiState.EmptySnodoState other = (SnodoUiState.EmptySnodoState) o;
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

	/**
	 * toUiState builds this with isLoading true when no items are available and loading is
	 * flagged.
	 */
	final class SnodoLoadingState implements SnodoUiState {
		private final boolean isLoading;
		private final boolean isIdle;
		private final Throwable throwable;

		public SnodoLoadingState(boolean isLoading, boolean isIdle, Throwable throwable) {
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
			// Hashes the same way as EmptySnodoState, so instances of the two with equal fields
			// collide; equals separates them.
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
				if (o instanceof SnodoUiState.SnodoLoadingState) {
					SnodoUiState.SnodoLoadingState other = (SnodoUiState.SnodoLoadingState) o;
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

	final class SnodoData implements SnodoUiState {
		private final boolean isLoading;
		private final boolean isIdle;
		private final Throwable throwable;
		/**
		 * Required to be non-null at construction; the reference is stored and returned as is by
		 * the getter.
		 */
		private final SnodoUiScreenState snodoScreenUiState;

		public SnodoData(boolean isLoading, boolean isIdle, Throwable throwable, SnodoUiScreenState snodoScreenUiState) {
			// The Kotlin runtime check fails fast on a null screen state, before any field is set.
			Intrinsics.checkNotNullParameter(snodoScreenUiState, "snodoScreenUiState");
			this.isLoading = isLoading;
			this.isIdle = isIdle;
			this.throwable = throwable;
			this.snodoScreenUiState = snodoScreenUiState;
		}

		public final SnodoUiScreenState getSnodoScreenUiState() {
			return this.snodoScreenUiState;
		}

		@Override
		public String toString() {
			return "SnodoData(isLoading=" + isLoading + ", isIdle=" + isIdle + ", throwable=" + throwable + ", snodoScreenUiState=" + snodoScreenUiState + ")";
		}

		@Override
		public int hashCode() {
			int loading = this.isLoading ? 1 : 0;
			int result = loading * 31;
			int idle = this.isIdle ? 1 : 0;
			result = (result + idle) * 31;
			Throwable throwable = this.throwable;
			// Adds the screen state hash in a final 31 step; e.g. with both flags false and no
			// error the result is 0*31 + screenHash, which is just screenHash.
			return (result + (throwable == null ? 0 : throwable.hashCode())) * 31 + this.snodoScreenUiState.hashCode();
		}

		@Override
		public boolean equals(Object o) {
			if (this != o) {
				if (o instanceof SnodoUiState.SnodoData) {
					SnodoUiState.SnodoData other = (SnodoUiState.SnodoData) o;
					if (this.isLoading != other.isLoading) {
						return false;
					}

					if (this.isIdle != other.isIdle) {
						return false;
					}

					if (!Intrinsics.areEqual(this.throwable, other.throwable)) {
						return false;
					}

					// Delegates to SnodoUiScreenState.equals, so equality goes only as deep as
					// that class defines it.
					if (!Intrinsics.areEqual(this.snodoScreenUiState, other.snodoScreenUiState)) {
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
