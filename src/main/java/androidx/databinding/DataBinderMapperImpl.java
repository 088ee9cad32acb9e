package androidx.databinding;

/**
 * The mapper DataBindingUtil creates, as the data-binding processor generates it: it merges the
 * app's mapper, which brings in the mappers of its dependencies.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velnovan.nf.x.DataBinderMapperImpl());
  }
}
