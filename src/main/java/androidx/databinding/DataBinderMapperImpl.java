package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil loads. It starts from the app module's mapper; addMapper
 * then adds the mappers each one lists in collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.rennenex.translator.core.DataBinderMapperImpl());
  }
}
