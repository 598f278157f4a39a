package android.databinding;

/**
 * The app-level mapper: merges the data-binding mappers of the app's modules.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.priviro.account.DataBinderMapperImpl());
        addMapper(new com.priviro.bc_base.DataBinderMapperImpl());
        addMapper(new com.valrinor.framework.DataBinderMapperImpl());
        addMapper(new com.priviro.contacts.DataBinderMapperImpl());
    }
}
