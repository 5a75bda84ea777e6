package androidx.databinding;

// What the data-binding compiler writes for the app module: DataBindingUtil loads this class
// by name and it hands on to the app's own mapper.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new es.selsaren.q.applibros.DataBinderMapperImpl());
  }
}
