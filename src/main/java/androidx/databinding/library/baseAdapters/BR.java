package androidx.databinding.library.baseAdapters;

/** Binding variable ids (generated in a normal build). */
public class BR {
  public static final int _all = 0;
}
