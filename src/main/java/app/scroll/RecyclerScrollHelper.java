/*
 * Offers a static scrollTo that delegates to the Companion instance, which checks that the
 * RecyclerView is non-null and calls its scrollToPosition with the given index.
 */
package app.scroll;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RecyclerScrollHelper {

    public static final RecyclerScrollHelperCompanion Companion = new RecyclerScrollHelperCompanion((DefaultConstructorMarker) null);

    public static final void scrollTo(RecyclerView recyclerView, int i) {
        Companion.scrollToPosition(recyclerView, i);
    }

    public static final class RecyclerScrollHelperCompanion {

        /**
         * Public entry used by the Companion field; the marker argument is ignored, and
         * construction goes to the private constructor.
         */
        public RecyclerScrollHelperCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private RecyclerScrollHelperCompanion() {
        }

        public final void scrollToPosition(RecyclerView recyclerView, int i) {
            Intrinsics.checkNotNullParameter(recyclerView, "recycler");
            recyclerView.scrollToPosition(i);
        }
    }
}
