package androidx.databinding;

/**
 * The mapper DataBindingUtil creates on first use. It hands every layout to the app's own mapper,
 * which in turn brings in the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can create it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.tordavio.tordavio_v3.DataBinderMapperImpl());
  }
}
