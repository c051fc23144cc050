/*
 * Glide cache key that adds no bytes to the disk cache digest, shared as the single INSTANCE.
 */
package app.signature;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

public final class EmptySignature implements Key {
  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
