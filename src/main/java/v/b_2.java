/*
 * Drives measurement of constraint widgets and the container's layout. a() copies a widget's two
 * dimension behaviours and other values into the shared a_2 record, passes it to the layout's
 * measurer, and writes the results back to the widget. b() raises the container's size to at least
 * the requested minimums and then lays it out, while c() collects the children that have a
 * match-constraint dimension into list a. The a_2 record in field b is reused by every call, so
 * measurements must run one at a time.
 */
package v;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import u.ConstraintWidget;
import u.ConstraintWidgetContainer;

/**
 * Measures widgets through the layout's measurer and lays out the container.
 */
public class b_2 {

    public interface b_3 {
    }

    // State for measurement parameters and results
    public static class a_2 {
        /**
         * a and b are the two behaviours handed to the measurer; a() fills c, d and j before the
         * call and reads e, f, g, h and i back after it.
         */
        public ConstraintWidget.DimensionBehaviour a;
        public ConstraintWidget.DimensionBehaviour b;
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;
        public boolean h;
        public boolean i;
        public int j;
    }

    /**
     * One record reused by every call to a(), so its contents are overwritten on each measurement.
     */
    public a_2 b = new a_2();

    public final boolean a(b_3 measureListener, ConstraintWidget widget, int measureStrategy) {
        this.b.a = widget.m();
        this.b.b = widget.q();
        this.b.c = widget.r();
        this.b.d = widget.l();
        // Cleared first, so the value returned reflects only what the measurer sets during this
        // call.
        this.b.i = false;
        this.b.j = measureStrategy;

        boolean horizontalMatchConstraints =
                this.b.a == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalMatchConstraints =
                this.b.b == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalDimensionFixed =
                horizontalMatchConstraints && widget.X > 0;
        boolean verticalDimensionFixed =
                verticalMatchConstraints && widget.X > 0;

        // With a positive ratio and mode 4, the dimension is measured as fixed
        if (horizontalDimensionFixed && widget.s_3[0] == 4) {
            // Only the copy in the record changes; the widget's own behaviour stays
            // MATCH_CONSTRAINT.
            this.b.a = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalDimensionFixed && widget.s_3[1] == 4) {
            this.b.b = ConstraintWidget.DimensionBehaviour.FIXED;
        }

        ((ConstraintLayout.c_2) measureListener).b(widget, this.b);

        widget.O(this.b.e);
        widget.J(this.b.f);
        widget.D = this.b.h;
        widget.G(this.b.g);
        // j is reset to 0 after measuring, so the strategy applies to this call only.
        this.b.j = 0;
        // Returns the i flag exactly as the measurer left it.
        return this.b.i;
    }

    public ConstraintWidgetContainer c;

    public b_2(ConstraintWidgetContainer container) {
        this.c = container;
    }

    /**
     * Solve the layout for the best dimensions available
     */
    public final void b(ConstraintWidgetContainer constraintWidgetContainer, int measureStrategy, int minWidth, int minHeight) {
        int prevMinWidth = constraintWidgetContainer.c0;
        int prevMinHeight = constraintWidgetContainer.d0;
        // Set the size with M and L at zero, then restore their previous values
        constraintWidgetContainer.M(0);
        constraintWidgetContainer.L(0);
        constraintWidgetContainer.V = minWidth;
        int maxWidth = constraintWidgetContainer.c0;
        // Keeps the larger value: with c0 reading 150, a minWidth of 100 sets V to 150, while a
        // minWidth of 200 leaves V at 200.
        if (minWidth < maxWidth) {
            constraintWidgetContainer.V =
                    constraintWidgetContainer.c0;
        }
        constraintWidgetContainer.W = minHeight;
        int maxHeight = constraintWidgetContainer.d0;
        // Same rule as the width: W ends up as the larger of minHeight and d0.
        if (minHeight < maxHeight) {
            constraintWidgetContainer.W =
                    constraintWidgetContainer.d0;
        }
        constraintWidgetContainer.M(prevMinWidth);
        constraintWidgetContainer.L(prevMinHeight);

        // The strategy is stored on the container before R() is called.
        this.c.t0 = measureStrategy;
        this.c.R();
    }

    /**
     * Collects the children that have a match-constraint dimension.
     */
    public void c(ConstraintWidgetContainer container) {
        // The list is rebuilt on every call, so widgets from an earlier scan do not remain.
        a.clear();
        int count = container.q0.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = container.q0.get(i);
            final ConstraintWidget.DimensionBehaviour horizontal = widget.m();
            if (horizontal == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
                    || widget.q()
                    == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                a.add(widget);
            }
        }
        // Z() runs after the scan whether or not any child matched.
        container.Z();
    }

    // widgets with a match-constraint dimension
    public final ArrayList<ConstraintWidget> a = new ArrayList<>();
}
