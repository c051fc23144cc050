/*
 * Glide cache key wrapping a non-null object. Equality and hashing defer to that object, and its
 * string form is fed into the disk cache digest.
 */
package app.signature;

import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.Key;

public final class ObjectKey implements Key {
  public final Object object;

  public ObjectKey(Object obj) {
    this.object = Objects.requireNonNull(obj, "Argument must not be null");
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // CHARSET comes from Key. Two objects with the same toString give the same disk key even when
    // equals differs.
    messageDigest.update(this.object.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof ObjectKey) {
      return this.object.equals(((ObjectKey)obj).object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return this.object.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder("ObjectKey{object=");
    stringBuilder.append(this.object);
    stringBuilder.append('}');
    return stringBuilder.toString();
  }
}
