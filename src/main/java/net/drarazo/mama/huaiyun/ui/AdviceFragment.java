/*
 * Lists all advice entries grouped into week sections under a pinned header, then jumps to the
 * group for the current pregnancy week. A DataRequest over a week-hint repository feeds a
 * ListRequester, and the adapter is built on that requester's list. onRequestSuccess derives
 * section titles and per-section counts from the loaded list and refreshes the adapter. The saved
 * pregnancy info decides which group to select; with none, groupIndex is -1, which matches entries
 * of week 0. The requester is released in onDestroy.
 */
package net.drarazo.mama.huaiyun.ui;

import android.feiben.template.fragment.BaseListFragment;
import android.feiben.template.request.DataRequest;
import android.feiben.template.request.ListRequester;
import android.feiben.view.PinnedHeaderListView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetor.android.device.StringResources;

import java.util.ArrayList;
import java.util.List;

import net.drarazo.mama.PregnancyInfo;
import net.drarazo.mama.R;
import net.drarazo.mama.YunApplication;
import net.drarazo.mama.huaiyun.adapter.AdviceAdapter;
import net.drarazo.mama.huaiyun.data.WeekHintRepository;
import net.drarazo.mama.huaiyun.model.AdviceData;
import net.drarazo.mama.huaiyun.util.PregnancyCalc;
import net.drarazo.mama.ui.helper.CalendarProvider;

public class AdviceFragment extends BaseListFragment {

    private AdviceAdapter adapter;
    private int groupIndex;

    ListRequester presenter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataRequest dataLoader = new DataRequest(new WeekHintRepository(YunApplication.getInstance()),
        		WeekHintRepository.CACHE_KEY, null, null);
        presenter = new ListRequester(dataLoader);
		presenter.setListener(this);
        adapter = new AdviceAdapter(getActivity(), presenter.getList());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_advice, null);
        this.initViews(inflater, view);
        return view;
    }

    @Override
    protected void initViews(LayoutInflater inflater, View view) {
		super.initViews(inflater, view);

		this.getListView().setAdapter(adapter);
		// Only a PinnedHeaderListView gets the adapter as its scroll listener and a pinned header
		// view; a plain list gets neither.
		if (this.getListView() instanceof PinnedHeaderListView) {
			this.getListView().setOnScrollListener(adapter);

			// Create Pinned Header
			((PinnedHeaderListView) getListView()).setPinnedHeaderView(LayoutInflater
					.from(getActivity())
					.inflate(R.layout.list_group_view, getListView(), false));
		}

		this.getListView().setOnItemClickListener(new ItemClickListener(this));

	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
	protected void loadData() {
		super.loadData();
		// Content stays hidden until onRequestSuccess shows it.
		setContentShown(false);
		presenter.requestList();
	}

    @SuppressWarnings("unchecked")
    @Override
    public void onRequestSuccess(String tag){
    	if (tag.endsWith("_GET_LIST")) {
    		List<AdviceData> data = (List<AdviceData>) presenter.getList();
    		List<String> sectionList = new ArrayList<String>();
    		List<Integer> numberList = new ArrayList<Integer>();
    		AdviceData previousAdvice = null;
    		int previousWeek = 0, count = 0;
    		// A new section starts whenever the week differs from the previous entry's, so
    		// sections follow contiguous runs. For weeks [0,0,5,5,5,6] the sections are the week-0
    		// label, week formatted with 4 and week formatted with 5, with counts [2,3,1].
    		for (AdviceData advice : data) {
    			// The first entry seeds the running section.
    			if (previousAdvice == null) {
    				previousAdvice = advice;
    				previousWeek = previousAdvice.week;
    			}
    			if (previousAdvice.week != advice.week) {
    				// add
    				if (previousWeek == 0)
    					sectionList.add(StringResources.getString(getActivity(), R.string.before_pregnancy));
    				else
    					sectionList.add(StringResources.getFormattedString(getActivity(), R.string.pregnancy_week, previousWeek - 1));
    				// Records the size of the section just closed, before the count restarts for
    				// the new week.
    				numberList.add(count);
    				// reset count
    				count = 0;
    				previousAdvice = advice;
    				previousWeek = previousAdvice.week;
    			}
    			// count current item
    			count++;

    		}
    		// add last one
    		if (previousAdvice != null) {
    			if (previousAdvice.week == 0)
    				sectionList.add(StringResources.getString(getActivity(), R.string.before_pregnancy));
    			else
    				sectionList.add(StringResources.getFormattedString(getActivity(), R.string.pregnancy_week, previousAdvice.week - 1));
    			numberList.add(count);
    		}
    		String[] sections = new String[sectionList.size()];
    		sectionList.toArray(sections);
    		Integer[] numbers = new Integer[sectionList.size()];
    		numberList.toArray(numbers);
    		// setSections takes an int array, so the boxed counts are unboxed one by one.
    		int[] indexs = new int[numberList.size()];
    		for (int i = 0; i < numbers.length; i++)
    			indexs[i] = numbers[i];
    		adapter.setSections(sections, indexs);
    		adapter.notifyDataSetChanged();

    		PregnancyInfo pregnancy = PregnancyInfo.load(getActivity());
    		// -1 when no pregnancy info is saved; otherwise the current week from the start date,
    		// today and cycle length.
    		groupIndex = pregnancy.isEmpty() ? -1 : PregnancyCalc.calcCurrentWeek(
    				pregnancy.getStartDate(), CalendarProvider.today()
    				.getTime(), pregnancy.getCycleDays());
    		// goto position
    		scrollToCurrentGroup();
    		// Shown only after sections are set and the selection is made.
    		setContentShown(true);
    	}
    }

    private void scrollToCurrentGroup() {

		List<AdviceData> adviceList = presenter.getList();
		if (adviceList == null || adviceList.isEmpty()) {
			this.getListView().setSelection(0);
		} else {
			int adviceCount = adviceList.size();
			for (int i = 0; i < adviceCount; i++) {
				AdviceData item = adviceList.get(i);
				// Matches week == groupIndex + 1, mirroring the week-minus-one display. A current
				// week of 4 selects the first entry with week 5. If nothing matches, the selection
				// is left unchanged.
				if (item.week == groupIndex + 1) {
					this.getListView().setSelection(i);
					break;
				}
			}

		}
	}

	@Override
	public void onDestroy() {
		// Guards against presenter never having been created.
		if (presenter != null) {
			presenter.release();
		}
		super.onDestroy();
	}

}
