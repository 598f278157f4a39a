/*
 * Holds the image picker's settings in one instance created when the class loads, behind plain
 * getters and setters. Also defines the intent extra keys and the result code passed between
 * picker screens. No setter checks its value and no access is synchronised. Settings only matter
 * where other code reads them from getInstance, so they have to be set before that code runs.
 */
package com.valrinor.framework.imagepicker;

import com.valrinor.framework.imagepicker.loader.ImageLoader;
import com.valrinor.framework.imagepicker.view.CropImageView;

/**
 * 描述：图片选择器的全局配置
 **/
public class ImagePicker {
    /**
     * 选择结果：ArrayList&lt;MediaItem&gt;
     */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /**
     * 预览的图片：ArrayList&lt;MediaItem&gt;；预览返回时是删除后的列表
     */
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    /**
     * Intent extra key; unlike the other keys it has no extra_ prefix.
     */
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    /**
     * Another intent extra key; none of the shown code reads it.
     */
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";
    /**
     * 预览页返回的结果码
     */
    public static final int RESULT_CODE_BACK = 1005;
    /**
     * Created at class load, so getInstance never returns null and every caller shares these
     * fields.
     */
    private static final ImagePicker INSTANCE = new ImagePicker();

    /**
     * No default; stays null until setImageLoader is called.
     */
    private ImageLoader imageLoader;
    /**
     * Defaults to true, like crop and multiMode; saveRectangle is the only boolean that starts
     * false.
     */
    private boolean showCamera = true;
    private boolean crop = true;
    private boolean saveRectangle = false;
    /**
     * Defaults to 9; setSelectLimit stores any int unchanged, zero and negatives included.
     */
    private int selectLimit = 9;
    /**
     * Defaults to RECTANGLE; setStyle accepts null without a check.
     */
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    /**
     * The focus and output sizes all default to 800, and each setter stores its value as given.
     */
    private int focusWidth = 800;
    private int focusHeight = 800;
    private int outPutX = 800;
    private int outPutY = 800;
    private boolean multiMode = true;
    /**
     * Left at the int default 0 until setMediaType is called.
     */
    private int mediaType;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isSaveRectangle() {
        return saveRectangle;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        // Stored as given; nothing here clamps it against the number of images.
        this.selectLimit = selectLimit;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
