/*
 * Popup that shows a title, a date picker and two optional buttons, and reports the outcome
 * through DatePickerListener callbacks. Callers set the title, button texts, listeners and
 * starting date after construction. The view fields are filled by the binder, and button clicks
 * reach onNegativeButtonClick and onPositiveButtonClick through the debounced listeners. The
 * negative path passes a null date and dismisses the popup. The positive path passes the picker's
 * current date and leaves closing to the listener.
 */
package com.bratetor.ui.popupwindow;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bratetor.R;
import com.bratetor.android.device.DeviceInfo;
import com.bratetor.android.view.popup.BasePopupWindow;
import com.bratetor.ui.view.DatePicker;

public class DatePickerPopupWindow extends BasePopupWindow
{
    private DatePickerListener positiveListener;
    private DatePickerListener negativeListener;

    @BindView(R.id.bvCustomView)
    TextView mTitleTextView;
    @BindView(R.id.btnNegative)
    Button mNegativeButton;
    @BindView(R.id.btnPositive)
    Button mPositiveButton;

    @BindView(R.id.datePicker)
    DatePicker mDatePicker;

    public DatePickerPopupWindow (Activity activity)
    {
        super(activity, R.layout.popup_window_date_picker);
        // DeviceInfo.hideSoftKeyboard is called on the host activity as the popup is created.
        DeviceInfo.hideSoftKeyboard(activity);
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

    public void setNegativeButton(int resId, DatePickerListener listener)
    {
        setNegativeButton(getContext().getResources().getText(resId), listener);
    }

    public void setNegativeButton(CharSequence text, DatePickerListener listener)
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

    public void setPositiveButton(int resId, DatePickerListener listener)
    {
        setPositiveButton(getContext().getResources().getText(resId), listener);
    }

    public void setPositiveButton(CharSequence text, DatePickerListener listener)
    {
        positiveListener = listener;
        if (mPositiveButton != null)
        {
            mPositiveButton.setText(text);
            mPositiveButton.setVisibility(View.VISIBLE);
        }
    }

    public void setDate(int year, int month, int day)
    {
        // Unlike the setters above, this has no null check, so it requires the picker to be bound
        // already.
        mDatePicker.setDate(year, month, day);
    }

    @OnClick(R.id.btnNegative)
    public void onNegativeButtonClick(View view)
    {
        if (negativeListener != null)
        {
            // A null date stands for no date chosen, and the popup is dismissed whether or not a
            // listener is set.
            negativeListener.onDateSelected(this, null);
        }
        dismiss();
    }

    @OnClick(R.id.btnPositive)
    public void onPositiveButtonClick(View view)
    {
        if (positiveListener != null)
        {
            // The date is read at click time, and the popup is not dismissed here, so the listener
            // decides whether to close it.
            positiveListener.onDateSelected(this, mDatePicker.getDate());
        }
    }
}
