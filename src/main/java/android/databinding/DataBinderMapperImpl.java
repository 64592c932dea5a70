/*
 * Folds the app module's binder mapper into the merged layout lookup.
 */
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.elvenia.ymall.DataBinderMapperImpl());
  }
}
