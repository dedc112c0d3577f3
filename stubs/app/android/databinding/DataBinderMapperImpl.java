// Stand-in for the mapper that the data binding compiler generates into the app as
// android.databinding.DataBinderMapperImpl: it merges the app module's mapper
// (com.alsaza.phamthiyentchq.DataBinderMapperImpl) with the mappers it depends on.
package android.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.alsaza.phamthiyentchq.DataBinderMapperImpl());
    }
}
