/*
 * Shows a bottom-sheet dialog with two wheels for picking a start hour and an end hour, and passes
 * both to a listener as two-digit strings on confirm. Start hours run from 01 to 24. After each
 * start selection, the end list is rebuilt as the next 24 hours, so end values above 24 mean
 * next-day hours and HourAdapter shows them wrapped. The wheel listeners keep the chosen indices
 * in fields, and these are clamped when read. The getters need initialize to have filled both
 * lists first.
 */
package com.priviro.mine.window;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.priviro.mine.R;
import com.priviro.mine.databinding.FragmentTimeHourMinuteBinding;
import com.valrinor.framework.abs.AbsDialogFragment;
import com.valrinor.framework.abs.contract.BaseContract;
import com.valrinor.framework.view.picker.base.util.DateUtils;
import com.valrinor.framework.view.picker.framework.widget.WheelView;

import java.util.ArrayList;

public class HourMinuteDialogFragment extends AbsDialogFragment {

    private FragmentTimeHourMinuteBinding binding;


    public interface OnSelectDateListener {
        public void onSelectDate(String startHourString, String endHourString);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the bottom-sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog window only exists once the dialog is built, which is why this is done here
        // rather than in onCreate. The window is pinned to the bottom at full width and content
        // height.
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_time_hour_minute;
    }


    private OnSelectDateListener selectDateListener;

    public void setSelectDateListener(OnSelectDateListener selectDateListener) {
        this.selectDateListener = selectDateListener;
    }


    /**
     * 01 is an octal literal with the same value as 1.
     */
    private static final int MinHour = 01;
    private static final int MaxHour = 24;

    private ArrayList<String> startHours = new ArrayList<>();// 开始时间段小时列表
    private ArrayList<String> endHours = new ArrayList<>();// 结束时间段的小时信息
    private int selectedStartHourIndex = 0;// 选择开始时间的下标
    private int selectedEndHourIndex = 0;// 结束时间的默认选择下标

    @Override
    protected void initialize() {
        binding = (FragmentTimeHourMinuteBinding) rootDataBinding;

        WheelView.LineConfig lineConfig = new WheelView.LineConfig();
        lineConfig.setVisible(false);

        // Builds 24 start entries, 01 to 24, in that order.
        initStartHours(MinHour, MaxHour);
        // Until the start wheel fires, the end list covers the 24 hours after the first start hour.
        initEndHours(MinHour + 1, MinHour + MaxHour);

        int OffsetSize = 1;// 偏移量
        int textSize = 16;// 设置字体大小
        int itemHeight = 50;//设置每一项的高度

        //startHourWheelView
        {
            binding.wvHour.setTextSize(textSize, textSize - 2);
            binding.wvHour.setTextColor(getResources().getColor(R.color.black_99_color)
                    , getResources().getColor(R.color.black_33_color));
            binding.wvHour.setOffset(OffsetSize);
            binding.wvHour.setItemHeight(itemHeight);
            binding.wvHour.setLineConfig(lineConfig);
            binding.wvHour.setCycleDisable(true);
            binding.wvHour.setItems(startHours, selectedStartHourIndex);
            binding.wvHour.setOnWheelListener(new WheelView.OnWheelListener() {
                @Override
                public void onSelected(boolean isUserScroll, int index, String item) {
                    // 开始时间进行了选择
                    selectedStartHourIndex = index;
                    String startHourString = getSelectedStartHour();
                    int startHour = DateUtils.trimZero(startHourString);
                    // Example: index 4 is the "05" item, giving startHour 5 and an end list of 06
                    // to 29. That is always 24 entries, and 25 to 29 stand for the next day.
                    initEndHours(startHour + 1, startHour + MaxHour);
                    // Keeps the previous end index valid if the rebuilt list is shorter. As a
                    // result, the end selection keeps its offset from the start hour rather than
                    // its clock hour.
                    if (endHours.size() <= selectedEndHourIndex) {
                        selectedEndHourIndex = endHours.size() - 1;
                    }
                    binding.wvMinute.setItems(endHours, selectedEndHourIndex);
                }
            });
        }

        //endHourWheelView
        {
            // Raw end values can go up to 48, so this adapter maps them back onto a 24-hour
            // display.
            binding.wvMinute.setAdapter(new HourAdapter());
            binding.wvMinute.setTextSize(textSize, textSize - 2);
            binding.wvMinute.setTextColor(getResources().getColor(R.color.black_99_color)
                    , getResources().getColor(R.color.black_33_color));
            binding.wvMinute.setOffset(OffsetSize);
            binding.wvMinute.setItemHeight(itemHeight);
            binding.wvMinute.setLineConfig(lineConfig);
            binding.wvMinute.setCycleDisable(true);
            binding.wvMinute.setItems(endHours, selectedEndHourIndex);
            binding.wvMinute.setOnWheelListener(new WheelView.OnWheelListener() {
                @Override
                public void onSelected(boolean isUserScroll, int index, String item) {
                    // 结束时间进行了选择
                    selectedEndHourIndex = index;
                }
            });
        }

        // When no listener is set, tapping confirm does nothing and the dialog stays open.
        binding.tvConfirm.setOnClickListener(v -> {
            if (selectDateListener != null) {
                String startHourString = getSelectedStartHour();
                // This may exceed 24. For example, "30" means 06 on the following day, and the
                // listener receives it unwrapped.
                String endHourString = getSelectedEndHour();
                selectDateListener.onSelectDate(startHourString, endHourString);
                dismissAllowingStateLoss();
            }
        });

        binding.tvCancel.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });

    }


    /**
     * Zero-pads single digits, so 1 becomes "01" and 12 stays "12", before wrapping the value in
     * the _hour string. The getters rely on those two digits being the first characters.
     * initEndHours does the same for the end list.
     */
    private void initStartHours(int start, int end) {
        startHours.clear();
        StringBuilder timeString = null;
        for (int time = start; time <= end; time++) {
            timeString = new StringBuilder();
            if (time < 10) {
                timeString.append(0).append(time);
            } else {
                timeString.append(time);
            }
            startHours.add(getString(R.string._hour, timeString.toString()));
        }
    }

    private void initEndHours(int start, int end) {
        endHours.clear();
        StringBuilder timeString = null;
        for (int time = start; time <= end; time++) {
            timeString = new StringBuilder();
            if (time < 10) {
                timeString.append(0).append(time);
            } else {
                timeString.append(time);
            }
            endHours.add(getString(R.string._hour, timeString.toString()));
        }
    }


    public String getSelectedStartHour() {
        // Clamps a stale index to the last entry. If the list is empty, the index becomes -1 and
        // get throws.
        if (startHours.size() <= selectedStartHourIndex) {
            selectedStartHourIndex = startHours.size() - 1;
        }
        String startHour = startHours.get(selectedStartHourIndex);
        // Takes only the two-digit hour, dropping whatever text the _hour resource adds after it.
        return startHour.substring(0, 2);
    }

    public String getSelectedEndHour() {
        if (endHours.size() <= selectedEndHourIndex) {
            selectedEndHourIndex = endHours.size() - 1;
        }
        String endHour = endHours.get(selectedEndHourIndex);
        return endHour.substring(0, 2);
    }

    @Override
    protected BaseContract.BasePresenter initPresenter() {
        // The dialog talks to no presenter.
        return null;
    }

    class HourAdapter extends WheelView.WheelAdapter {
        @Override
        public String getText(String text) {
            // Example: "29" becomes 29, minus 24 gives 5, displayed as "05". 24 is displayed as
            // "00", and 48 is only reduced once, to "24".
            String hour = text.substring(0, 2);
            int selectedHour = DateUtils.trimZero(hour);
            if (selectedHour >= MaxHour) {
                selectedHour = selectedHour - MaxHour;
            }

            StringBuilder timeString = new StringBuilder();
            if (selectedHour < 10) {
                timeString.append(0).append(selectedHour);
            } else {
                timeString.append(selectedHour);
            }
            return getString(R.string._hour, timeString.toString());
        }
    }

}
