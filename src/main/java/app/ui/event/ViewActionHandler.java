package app.ui.event;

import android.view.View;

public interface ViewActionHandler {

    /**
     * These action classes carry no data, so a handler can tell them apart only by their runtime
     * type.
     */
    final class DragAction extends GestureEvent {
    }

    final class PinchAction extends GestureEvent {
    }

    final class SwipeAction extends GestureEvent {
    }

    final class LongPressAction extends GestureEvent {
    }

    final class TapAction extends GestureEvent {
    }

    final class ClickAction extends GestureEvent {
    }

    final class ScrollAction extends GestureEvent {
    }

    abstract class GestureEvent {
    }

    /**
     * Called for an action performed on a view.
     *
     * @param affectedView the view the action applies to
     * @param event the action's arguments
     */
    boolean onGesture(View affectedView, GestureEvent event);
}
