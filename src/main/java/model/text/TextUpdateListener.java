/*
 * Declares notifyChange, which takes KeyPath segments and a count, and a generic dispatch that
 * pairs a value with a LottieValueCallback of the same type.
 */
package model.text;

import java.util.List;

import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public interface TextUpdateListener {

    void notifyChange(KeyPath oldSegment, int nSegments, List<KeyPath> newSegments, KeyPath nextSegment);

    <T> void dispatch(T glyphs, LottieValueCallback<T> entity);
}
