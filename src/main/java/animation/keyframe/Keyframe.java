/*
 * Describes one animation segment between a start and an end value over a frame span, eased by one
 * interpolator or by separate x and y interpolators. Frame positions are turned into progress
 * normalized to the composition's length. That progress is computed lazily and kept in the two
 * cache fields, and getEndProgress builds on getStartProgress. isInRange uses both to test whether
 * a composition progress falls inside the segment, and isStatic reports when no interpolator is
 * set. Without a composition the keyframe spans the whole 0 to 1 range.
 */
package animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {

  /**
   * Single-interpolator form; the x and y interpolators are left null.
   */
  public Keyframe(LottieComposition composition, T startValue, T endValue,
      Interpolator interpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
    }

  /**
   * Split form for separate axes; the shared interpolator is left null, so isStatic is false only
   * when xInterpolator or yInterpolator is non-null.
   */
  public Keyframe(LottieComposition composition, T startValue, T endValue,
                  Interpolator xInterpolator, Interpolator yInterpolator, float startFrame,
                  Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  public Keyframe(LottieComposition composition, T startValue, T endValue,
                  Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator,
                  float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }
  /**
   * Constant keyframe: start and end values are the same object and there are no interpolators, so
   * isStatic is true. With no composition the progresses are fixed at 0 and 1, so the frame fields
   * are never used for progress.
   */
  public Keyframe(T startValue) {
    this.composition = null;
    this.startValue = startValue;
    this.endValue = startValue;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  /**
   * Half-open range: a keyframe from 0.5 to 0.75 contains 0.5 but not 0.75, so a shared boundary
   * belongs to the later keyframe. A keyframe with no composition therefore does not contain
   * progress 1.
   */
  public boolean isInRange(float progress) {
    return progress >= getStartProgress() && progress < getEndProgress();
  }

  /**
   * @return The normalized progress(by composition) that this keyframe ends at.
   */
  public float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    // Float.MIN_VALUE, the smallest positive float, marks the cache as empty. Once filled, the
    // value is not recomputed, so a later change to the public endFrame field is not reflected.
    if (endProgressCache == Float.MIN_VALUE) {
      // A null endFrame means the segment runs to the end of the composition.
      if (endFrame == null) {
        endProgressCache = 1f;
      } else {
        float startProgress = getStartProgress();
        // Example: a composition starting at frame 0 with 60 frames and a keyframe from frame 30
        // to 45 give a start of 0.5, plus 15/60 = 0.25, so the end is 0.75.
        float endValueFloat = (endFrame - startFrame) / composition.getDurationFrames();
        endProgressCache = startProgress + endValueFloat;
      }
    }
    return endProgressCache;
  }

  /**
   * @return The normalized progress (by composition) that this keyframe starts at.
   */
  public float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgressCache == Float.MIN_VALUE) {
      // Offsets by the composition's own start frame: with a start frame of 10 and 60 frames, a
      // keyframe at frame 40 starts at 0.5.
      startProgressCache = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
    }
    return startProgressCache;
  }

  public boolean isStatic() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override
  public String toString() {
    return "Keyframe{" +
        "startValue=" + startValue +
        ", endValue=" + endValue +
        ", startFrame=" + startFrame +
        ", endFrame=" + endFrame +
        ", interpolator=" + interpolator +
        '}';
  }

  public final LottieComposition composition;
  public final T startValue;
  /**
   * endValue and endFrame are not final and may be reassigned after construction.
   */
  public T endValue;
  public final float startFrame;
  public Float endFrame;
  public final Interpolator interpolator;
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;

  // sentinel values mark these as unset
  public float startProgress = -3.9876458E06F;
  public float endProgress = -3.9876458E06F;

  public int startFrameInt = 784923401;
  public int endFrameInt = 784923401;

  public float startProgressCache = Float.MIN_VALUE;
  public float endProgressCache = Float.MIN_VALUE;

  public PointF pathStart = null;
  public PointF pathEnd = null;

}
