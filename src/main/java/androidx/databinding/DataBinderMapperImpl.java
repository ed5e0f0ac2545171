package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates: it hands every layout lookup to the app's
 * LayoutBinderMapper (which adds the base adapters mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.bravazo.stories.LayoutBinderMapper());
    }
}
