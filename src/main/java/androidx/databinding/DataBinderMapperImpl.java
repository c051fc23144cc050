package androidx.databinding;

/** The lookup that DataBindingUtil loads (generated in a normal build): the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new co.peldator.android.DataBinderMapperImpl());
  }
}
