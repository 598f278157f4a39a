/*
 * Builds one mapper from the per-module binding mappers added in its constructor, so a layout
 * lookup can be answered by whichever module's mapper owns that layout.
 */
package android.databinding;

/**
 * The app-level mapper: merges the data-binding mappers of the app's modules.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Eight module mappers are registered here, one per addMapper call.
     */
    DataBinderMapperImpl() {
        addMapper(new com.garbenor.priviro.DataBinderMapperImpl());
        addMapper(new com.priviro.account.DataBinderMapperImpl());
        addMapper(new com.priviro.bc_base.DataBinderMapperImpl());
        addMapper(new com.priviro.im.DataBinderMapperImpl());
        addMapper(new io.rong.contactcard.DataBinderMapperImpl());
        addMapper(new com.valrinor.framework.DataBinderMapperImpl());
        addMapper(new com.priviro.mine.DataBinderMapperImpl());
        addMapper(new com.priviro.contacts.DataBinderMapperImpl());
    }
}
