/*
 * Takes a date and cycle length entered directly. Both fields open pickers, and a static bridge
 * lets the confirm listener validate them. Unlike the calculate page, it has no live result. Here
 * the date must not be earlier than now, and loadData prefills from the saved period date rather
 * than the start date.
 */
package net.drarazo.mama.huaiyun.ui;

import android.feiben.inject.annotation.InjectView;
import android.feiben.template.fragment.BaseFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.bratetor.android.util.date.DateUtils;

import java.util.Date;

import net.drarazo.mama.AppConfig;
import net.drarazo.mama.PregnancyInfo;
import net.drarazo.mama.util.ToastHelper;

public class SetYuchanqiActivity$YuchanqiInputFragment extends BaseFragment
{

    @InjectView(2131099765)
    EditText dateInput;

    @InjectView(2131099762)
    EditText daysInput;

    @InjectView(2131099763)
    Button confirmButton;

    boolean saveToMainPage;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null)
            saveToMainPage = bundle.getBoolean("extra_save_to_mainpage", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(2130903072, null);
        initViews(inflater, view);
        return view;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View view)
    {
        super.initViews(inflater, view);
        dateInput.setOnClickListener(new DatePickListener(dateInput));
        daysInput.setOnClickListener(new DaysPickListener(view, daysInput));
        // Prefills the default cycle length; loadData overwrites it when pregnancy info is saved.
        daysInput.setText(String.valueOf(AppConfig.defaultDays));
        confirmButton.setOnClickListener(new InputConfirmListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    /**
     * Static bridge that lets other classes in the package run the private validator.
     */
    static boolean access$1200(SetYuchanqiActivity$YuchanqiInputFragment fragment, Date date, int days)
    {
        return fragment.validateInput(date, days);
    }

    /**
     * Every failure shows its toast right away. Checks run in order: missing date, past date, then
     * cycle length out of range.
     */
    private boolean validateInput(Date startDate, int days)
    {
        if(startDate == null)
        {
            ToastHelper.showToast(getActivity(), 2131230782);
            return false;
        }
        // Dates earlier than the current time are rejected.
        if(startDate.getTime() < System.currentTimeMillis())
        {
            ToastHelper.showToast(getActivity(), 2131230783);
            return false;
        }
        // The same inclusive range as the calculate page, reported with the same message.
        if(days < AppConfig.minDays || days > AppConfig.maxDays)
        {
            ToastHelper.showToast(getActivity(), 2131230781);
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    protected void loadData()
    {
        super.loadData();
        PregnancyInfo p = PregnancyInfo.load(getActivity());
        if(!p.isEmpty())
        {
            // Prefills from the saved period date.
            dateInput.setText(DateUtils.format(p.getPeriodDate(), "yyyy-MM-dd"));
            daysInput.setText(String.valueOf(p.getCycleDays()));
        }
    }
}
