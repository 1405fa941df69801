/*
 * Gives the merged mapper one child, the app's own mapper, added once when the class is
 * constructed.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it merges the app's mapper, which lists the library
 * mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.cynonia.recordingtwo.DataBinderMapperImpl());
  }
}
