/*
 * Computes a due date from a start date and cycle length, showing the result live as either field
 * changes. Both fields open pickers on click and report edits to onTextChanged, which parses them,
 * validates without toasts, and either hides the result or shows the formatted due date. When
 * saved pregnancy info exists, loadData prefills both fields. A static bridge lets the confirm
 * listener run the same checks with toasts.
 */
package net.drarazo.mama.huaiyun.ui;

import android.feiben.inject.annotation.InjectView;
import android.feiben.template.fragment.BaseFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bratetor.android.device.NumberUtils;
import com.bratetor.android.device.StringResources;
import com.bratetor.android.util.date.DateUtils;

import java.util.Date;

import net.drarazo.mama.AppConfig;
import net.drarazo.mama.PregnancyInfo;
import net.drarazo.mama.huaiyun.util.PregnancyCalc;
import net.drarazo.mama.util.ToastHelper;

public class SetYuchanqiActivity$YuchanqiCalculateFragment extends BaseFragment
    implements TextWatcher
{

    @InjectView(2131099761)
    EditText dateInput;

    @InjectView(2131099762)
    EditText daysInput;

    @InjectView(2131099763)
    Button confirmButton;

    @InjectView(2131099764)
    TextView resultView;

    /**
     * Taken from the extra_save_to_mainpage argument; false when it is absent or there are no
     * arguments.
     */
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
        View view = inflater.inflate(2130903071, null);
        initViews(inflater, view);
        return view;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View view)
    {
        super.initViews(inflater, view);
        dateInput.setOnClickListener(new DatePickListener(dateInput));
        dateInput.addTextChangedListener(this);
        daysInput.setOnClickListener(new DaysPickListener(view, daysInput));
        daysInput.addTextChangedListener(this);
        // The watcher is already attached, so this setText fires onTextChanged. With the date
        // still empty, parsing fails and the result stays hidden.
        daysInput.setText(String.valueOf(AppConfig.defaultDays));
        confirmButton.setOnClickListener(new CalculateConfirmListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        Date date = null;
        try
        {
            // An empty or malformed date throws, which is caught so date stays null and validation
            // fails.
            date = DateUtils.parse(dateInput.getText().toString(), new String[] {
                "yyyy-MM-dd"
            });
        }
        catch(Exception exception) { }
        // Text that is not a number becomes -1, the sentinel validateInput checks for.
        int days = NumberUtils.toInt(daysInput.getText().toString(), -1);
        // showError is false so typing never raises toasts.
        if(!validateInput(date, days, false))
        {
            resultView.setVisibility(View.GONE);
        } else
        {
            Date dueDate = PregnancyCalc.calcDueDate(date, days);
            resultView.setText(StringResources.getFormattedString(getActivity(), 2131230785, new Object[] {
                DateUtils.format(dueDate, "yy\u5E74MM\u6708dd\u65E5")
            }));
            resultView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static bridge that lets other classes in the package run the private validator.
     */
    static boolean access$1200(SetYuchanqiActivity$YuchanqiCalculateFragment fragment, Date date, int days, boolean showError)
    {
        return fragment.validateInput(date, days, showError);
    }

    /**
     * Checks run in order: missing date, date after now, unparsed days, then days outside the
     * range. The first failure returns false and shows a toast only when showError is set.
     */
    private boolean validateInput(Date date, int days, boolean showError)
    {
        if(date == null)
        {
            if(showError)
                ToastHelper.showToast(getActivity(), 2131230778);
            return false;
        }
        // The start date must not be later than the current time.
        if(date.getTime() > System.currentTimeMillis())
        {
            if(showError)
                ToastHelper.showToast(getActivity(), 2131230779);
            return false;
        }
        if(days == -1)
        {
            if(showError)
                ToastHelper.showToast(getActivity(), 2131230780);
            return false;
        }
        // The range is inclusive at both ends.
        if(days < AppConfig.minDays || days > AppConfig.maxDays)
        {
            if(showError)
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
            // These setText calls fire onTextChanged, so a valid saved pair shows its due date
            // right away.
            dateInput.setText(DateUtils.format(p.getStartDate(), "yyyy-MM-dd"));
            daysInput.setText(String.valueOf(p.getCycleDays()));
        }
    }
}
