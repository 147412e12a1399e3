/*
 * Defines a dashboard card: its layout id, key, title, subtitle, result, clickability, view
 * creation, and callbacks for visibility changes and progress. CardDefaults holds static fallbacks
 * that take the card as an explicit receiver and reject a null one through Intrinsics before
 * returning a fixed value. These values are a success status, null strings, the shared layout id,
 * false for selectability, and callbacks that do nothing.
 */
package app.dashboard;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import resources.Dimens;

import result.OperationResult;

public interface DashboardCard {
    int getLayoutId();

    Boolean isClickable(View view);

    View createView(Context context);

    String getKey();

    String getTitle();

    String getSubtitle();

    OperationResult getResult();

    void setVisibility(View view, Visibility visibility);

    void onProgress(View view, float f);

    abstract class CardDefaults {
        public static OperationResult getStatus(DashboardCard widget) {
            Intrinsics.checkNotNullParameter(widget, "this");
            return OperationResult.SUCCESS;
        }

        public static String getDescription(DashboardCard widget) {
            Intrinsics.checkNotNullParameter(widget, "this");
            return null;
        }

        public static String getKey(DashboardCard widget) {
            Intrinsics.checkNotNullParameter(widget, "this");
            return null;
        }

        public static String getSubtitle(DashboardCard widget) {
            Intrinsics.checkNotNullParameter(widget, "this");
            return null;
        }

        public static int getLayoutId(DashboardCard widget) {
            Intrinsics.checkNotNullParameter(widget, "this");
            // Falls back to the shared card layout from Dimens.
            return Dimens.cardLayoutId;
        }

        public static void onScrolled(DashboardCard widget, View view, float viewY) {
            Intrinsics.checkNotNullParameter(widget, "this");
        }

        /**
         * Also rejects a null view, so callers must pass a real view even though the answer is
         * always false.
         */
        public static Boolean isSelectable(DashboardCard widget, View v) {
            Intrinsics.checkNotNullParameter(widget, "this");
            Intrinsics.checkNotNullParameter(v, "view");
            return Boolean.FALSE;
        }

        /**
         * The status must be non-null, but the view is not checked, and the body does nothing.
         */
        public static void onVisibilityChanged(DashboardCard widget, View view, Visibility status) {
            Intrinsics.checkNotNullParameter(widget, "this");
            Intrinsics.checkNotNullParameter(status, "status");
        }
    }
}
