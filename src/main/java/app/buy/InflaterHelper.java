/*
 * Returns a layout inflater built from a view group's context, throwing with the given message
 * when the group is null.
 */
package app.buy;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Objects;

public final class InflaterHelper {
    public static LayoutInflater inflaterFrom(ViewGroup receiver, String from) {
        Objects.requireNonNull(receiver, from);
        return LayoutInflater.from(receiver.getContext());
    }
}
