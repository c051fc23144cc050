package app.signature;

import java.security.MessageDigest;

import p6.Key;

/**
 * Shared instance that adds no bytes to a digest.
 */
public final class EmptySignature implements Key {
  public static final EmptySignature INSTANCE = new EmptySignature();

  @Override
  public void updateDigest(MessageDigest messageDigest) {
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
