// Stand-in for the app-level mapper that the data-binding compiler generates: it registers the
// app module's mapper, whose collectDependencies() brings in the others.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.garraro.wallpapercomponent.DataBinderMapperImpl());
    }
}
