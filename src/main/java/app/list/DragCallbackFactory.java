/*
 * No-argument function that builds a fresh DragTouchCallback on each call; DraggableListAdapter's
 * lazy delegate uses INSTANCE, so each adapter gets one callback.
 */
package app.list;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class DragCallbackFactory extends Lambda implements Function0 {
    public static final DragCallbackFactory INSTANCE = new DragCallbackFactory();

    DragCallbackFactory() {
        super(0);
    }

    @Override
    public final DragTouchCallback invoke() {
        return new DragTouchCallback();
    }
}
