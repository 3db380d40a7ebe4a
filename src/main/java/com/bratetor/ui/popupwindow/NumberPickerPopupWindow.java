/*
 * Popup that shows a title, a number picker and two optional buttons, and reports the chosen
 * number through NumberPickerListener callbacks. After construction, callers set the title, button
 * texts and listeners, then configure the picker's range and starting value. setRange and
 * setRangeWithValue both funnel into configurePicker with no display labels. The negative path
 * passes -1 and dismisses the popup. The positive path passes the picker's selected value and
 * leaves closing to the listener.
 */
package com.bratetor.ui.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.R;
import com.bratetor.android.view.numberpicker.NumberPicker;
import com.bratetor.android.view.popup.BasePopupWindow;

public class NumberPickerPopupWindow extends BasePopupWindow
{
    private NumberPickerListener positiveListener;
    private NumberPickerListener negativeListener;

    @BindView(R.id.bvCustomView)
    TextView mTitleTextView;
    @BindView(R.id.btnNegative)
    Button mNegativeButton;
    @BindView(R.id.btnPositive)
    Button mPositiveButton;

    @BindView(R.id.numberPicker)
    NumberPicker mNumberPicker;

    public NumberPickerPopupWindow(Context context)
    {
        // Unlike the date popup, this takes any Context rather than an Activity.
        super(context, R.layout.popup_window_number_picker);
    }

    @Override
    protected void onViewCreated(View view)
    {

    }

    public void setTitleText(CharSequence text)
    {
        // View fields stay null until binding has run, so calling this earlier silently sets no
        // title.
        if (mTitleTextView != null)
        {
            mTitleTextView.setText(text);
        }
    }

    public void setTitleFromResource(int resId)
    {
        setTitleText(getContext().getResources().getText(resId));
    }

    public void setNegativeButton(int resId, NumberPickerListener listener)
    {
        setNegativeButton(getContext().getResources().getText(resId), listener);
    }

    public void setNegativeButton(CharSequence text, NumberPickerListener listener)
    {
        // The listener is stored before the null check, so it is kept even when the button text
        // cannot be applied yet.
        negativeListener = listener;
        if (mNegativeButton != null)
        {
            mNegativeButton.setText(text);
            mNegativeButton.setVisibility(View.VISIBLE);
        }
    }

    public void setPositiveButton(int resId, NumberPickerListener listener)
    {
        setPositiveButton(getContext().getResources().getText(resId), listener);
    }

    public void setPositiveButton(CharSequence text, NumberPickerListener listener)
    {
        positiveListener = listener;
        if (mPositiveButton != null)
        {
            mPositiveButton.setText(text);
            mPositiveButton.setVisibility(View.VISIBLE);
        }
    }

    public void setRange(int startValue, int endValue)
    {
        // Starts the picker at the low end. For example, setRange(1, 12) becomes
        // configurePicker(1, 12, null, 1).
        configurePicker(startValue, endValue, null, startValue);
    }

    public void setRangeWithValue(int startValue, int endValue, int currentValue)
    {
        // Example: setRangeWithValue(1, 12, 6) becomes configurePicker(1, 12, null, 6), so the
        // picker opens on 6.
        configurePicker(startValue, endValue, null, currentValue);
    }

    /**
     * Configure the {@link NumberPicker}'s range, displayed values and current value.
     *
     * @param startValue    The minimal value which the picker allows
     * @param endValue      The maximal value which the picker allows
     * @param displayValues The values that the picker displays, or null
     * @param currentValue  The value the picker is set to
     */
    public void configurePicker(int startValue, int endValue, String[] displayValues, int currentValue)
    {
        // No null check here, so the picker must already be bound. The bounds and display values
        // are set before setValue, so the value is applied after the new range is in place.
        mNumberPicker.setMaxValue(endValue);
        mNumberPicker.setMinValue(startValue);
        mNumberPicker.setFocusable(true);
        mNumberPicker.setFocusableInTouchMode(true);
        mNumberPicker.setDisplayedValues(displayValues);
        mNumberPicker.setValue(currentValue);
    }

    @OnClick(R.id.btnNegative)
    public void onNegativeButtonClick(View view)
    {
        if (negativeListener != null)
        {
            // -1 stands for no number chosen, and the popup is dismissed whether or not a listener
            // is set.
            negativeListener.onNumberSelected(this, -1);
        }
        dismiss();
    }

    @OnClick(R.id.btnPositive)
    public void onPositiveButtonClick(View view)
    {
        if (positiveListener != null)
        {
            // The value is read at click time, and the popup is not dismissed here, so the
            // listener decides whether to close it.
            positiveListener.onNumberSelected(this, mNumberPicker.getSelectedValue());
        }
    }
}
