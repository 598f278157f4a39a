/*
 * Builds a three-wheel province, city and county selector over the given province tree and tracks
 * the selection as three indices. getContentView creates the wheels once and fills them from the
 * current indices. It wires each wheel's listener to update its own index and refill the lower
 * wheels from cities() and counties(), which always read through the current province and city
 * indices. The getSelected methods read the same indices, so they follow the wheels. Style values
 * and setSelectedItem must be set before the first getContentView call, because the wheels read
 * them only when they are built.
 */
package com.valrinor.framework.view.picker.framework.picker;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valrinor.framework.view.picker.framework.entity.City;
import com.valrinor.framework.view.picker.framework.entity.County;
import com.valrinor.framework.view.picker.framework.entity.Province;
import com.valrinor.framework.view.picker.framework.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：省、市、区三级联动选择。getContentView 是三个并排的滚轮，由调用方放进自己的对话框；
 * 标题、取消/确定按钮与窗口位置也由对话框提供，setTitleText、setGravity 等设置在这里只被记下，不起作用。
 * 选中的省或市变化时，下级滚轮换成它的城市或区县并选中第一项。
 **/
public class AddressPicker {
    private final Activity activity;
    private final List<Province> provinces;
    /**
     * Indices into provinces, into the selected province's cities and into the selected city's
     * counties. They must stay within those lists, and the listeners keep them there by resetting
     * the lower levels to 0.
     */
    private int provinceIndex;
    private int cityIndex;
    private int countyIndex;
    private LinearLayout root;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView countyWheel;
    private int topPadding;
    /**
     * Number of rows shown above and below the selected one, so 2 gives a five-row wheel.
     */
    private int offset = 2;
    private int textSize = 16;
    private int textColor = Color.GRAY;
    private int focusTextColor = Color.BLACK;
    private boolean lineVisible = true;
    private float lineRatio;
    private int itemPaddingTopBottom = 10;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity;
    private int backgroundColor = Color.WHITE;
    private int cancelTextColor;
    private int submitTextColor;
    private String titleText;
    private int titleTextColor;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, List<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    /**
     * 按名称选中；找不到的一级及其下级选第一项
     */
    public void setSelectedItem(String province, String city, String county) {
        // Each level is looked up in the list chosen by the level above, so the order matters. A
        // province name that is not found gives index 0, and the city is then searched among the
        // first province's cities.
        provinceIndex = indexOf(provinces, province);
        cityIndex = indexOf(cities(), city);
        countyIndex = indexOf(counties(), county);
    }

    private static int indexOf(List<?> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            // Compares by toString, the same text the wheels show; a null name never matches,
            // since equals(null) is false.
            if (String.valueOf(list.get(i)).equals(name)) {
                return i;
            }
        }
        // A name that is not found and an empty list both give 0.
        return 0;
    }

    private List<City> cities() {
        // An empty tree gives a fresh empty list, so the wheels and getters see no cities instead
        // of failing on get(0).
        return provinces.isEmpty() ? new ArrayList<>() : provinces.get(provinceIndex).getCities();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return cities.isEmpty() ? new ArrayList<>() : cities.get(cityIndex).getCounties();
    }

    private static List<String> names(List<?> list) {
        List<String> names = new ArrayList<>();
        for (Object item : list) {
            // String.valueOf turns a null entry into the text null instead of throwing.
            names.add(String.valueOf(item));
        }
        return names;
    }

    public View getContentView() {
        // The view is built only once; later calls return the same root, so style fields changed
        // after this do not reach the wheels.
        if (root == null) {
            root = new LinearLayout(activity);
            root.setPadding(0, topPadding, 0, 0);
            root.setBackgroundColor(backgroundColor);
            root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // wheel() adds each wheel to root, so root must exist first; the creation order is the
            // left-to-right order.
            provinceWheel = wheel();
            cityWheel = wheel();
            countyWheel = wheel();
            // WheelView clamps the index it keeps to the list it is given, while the picker's own
            // index stays as set.
            provinceWheel.setItems(names(provinces), provinceIndex);
            cityWheel.setItems(names(cities()), cityIndex);
            countyWheel.setItems(names(counties()), countyIndex);
            // setItems does not fire the listener, so this cascade refills the city and county
            // wheels by hand. For example, choosing the third province sets provinceIndex to 2,
            // resets the others to 0, and loads that province's cities and its first city's
            // counties.
            provinceWheel.setOnWheelListener((isUserScroll, index, item) -> {
                provinceIndex = index;
                cityIndex = 0;
                countyIndex = 0;
                // cityIndex is reset before counties() runs, because the old index could point
                // past the end of the new province's city list.
                cityWheel.setItems(names(cities()), 0);
                countyWheel.setItems(names(counties()), 0);
            });
            cityWheel.setOnWheelListener((isUserScroll, index, item) -> {
                cityIndex = index;
                countyIndex = 0;
                countyWheel.setItems(names(counties()), 0);
            });
            countyWheel.setOnWheelListener((isUserScroll, index, item) -> countyIndex = index);
        }
        return root;
    }

    private WheelView wheel() {
        WheelView wheel = new WheelView(activity);
        WheelView.LineConfig lineConfig = new WheelView.LineConfig();
        lineConfig.setVisible(lineVisible);
        lineConfig.setRatio(lineRatio);
        wheel.setLineConfig(lineConfig);
        wheel.setTextSize(textSize, textSize);
        wheel.setTextColor(textColor, focusTextColor);
        wheel.setOffset(offset);
        // Row height in dp: textSize 16 plus 10 above and 10 below gives 36.
        wheel.setItemHeight(textSize + itemPaddingTopBottom * 2);
        // Zero width with weight 1 splits the row into three equal columns.
        root.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    public View getRootView() {
        return getContentView();
    }

    public Province getSelectedProvince() {
        // Returns null when there are no provinces; the city and county getters do the same for
        // empty lists.
        return provinces.isEmpty() ? null : provinces.get(provinceIndex);
    }

    public City getSelectedCity() {
        List<City> cities = cities();
        return cities.isEmpty() ? null : cities.get(cityIndex);
    }

    public County getSelectedCounty() {
        List<County> counties = counties();
        return counties.isEmpty() ? null : counties.get(countyIndex);
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setCycleDisable(boolean cycleDisable) {
    }

    /**
     * Takes the focused colour first, the reverse of WheelView.setTextColor; wheel() passes the
     * two colours back in WheelView's order.
     */
    public void setTextColor(int focusTextColor, int textColor) {
        this.focusTextColor = focusTextColor;
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setLineVisible(boolean lineVisible) {
        this.lineVisible = lineVisible;
    }

    public void setLineRatio(float lineRatio) {
        this.lineRatio = lineRatio;
    }

    public void setItemPaddingTopBottom(int itemPaddingTopBottom) {
        this.itemPaddingTopBottom = itemPaddingTopBottom;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getCancelTextColor() {
        return cancelTextColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public int getSubmitTextColor() {
        return submitTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
    }

    public OnAddressPickListener getOnAddressPickListener() {
        return onAddressPickListener;
    }

    public void setOnAddressPickListener(OnAddressPickListener onAddressPickListener) {
        this.onAddressPickListener = onAddressPickListener;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }
}
