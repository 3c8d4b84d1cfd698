package androidx.databinding;

/**
 * Written by hand in the form the data-binding compiler generates: DataBindingUtil instantiates
 * androidx.databinding.DataBinderMapperImpl, which the runtime AAR does not contain.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.android.papershiftstempeluhr.DataBinderMapperImpl());
    }
}
