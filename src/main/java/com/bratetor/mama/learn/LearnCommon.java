package com.bratetor.mama.learn;

import com.bratetor.android.ABApplication;
import com.bratetor.easy.b.PagedListTask;
import com.bratetor.easy.c.TemplateDataSource;
import com.bratetor.easy.params.ParamMap;
import com.bratetor.mama.common.Validatable;
import com.bratetor.mama.learn.dao.LearnProvider;
import com.bratetor.mama.learn.dao.RemindProvider;
import com.bratetor.mama.learn.ui.fragment.WeekHintFragment;
import com.bratetor.mama.learn.ui.fragment.YuerLearnFragment;
import com.misalia.android.linkrouter.annotation.LinkObject;

import java.util.Map;

/**
 * Holds the link-router entries that expose the learn module: its two home fragments, the reminder
 * list task and the database initializer.
 */
public final class LearnCommon {

	private LearnCommon() {
	}

	/**
	 * Pregnancy week guide; a new fragment on every call.
	 */
	@LinkObject("abmm://learn/yunfragment")
	public static Object getYunFragment(Map params) {
		return new WeekHintFragment();
	}

	/**
	 * Parenting day guide; a new fragment on every call.
	 */
	@LinkObject("abmm://learn/yuerfragment")
	public static Object getYuerFragment(Map params) {
		return new YuerLearnFragment();
	}

	/**
	 * The reminder list of the pregnancy database, as a paged task keyed "_GET_LIST".
	 */
	@LinkObject("abmm://learn/remindbusiness")
	public static Object getYunRemindBusiness(Map params) {
		RemindProvider provider = new RemindProvider(ABApplication.getInstance().getApplicationContext());
		return new PagedListTask(new TemplateDataSource(provider, RemindProvider.ACTION_GET_REMIND_LIST, new ParamMap()));
	}

	/**
	 * Copies the learn and pregnancy databases out of the assets; isValid tells whether both are
	 * in place.
	 */
	@LinkObject("abmm://learn/initialize")
	public static Object getInitialize(Map params) {
		return new Validatable() {
			@Override
			public boolean isValid() {
				boolean learnReady = new LearnProvider(ABApplication.getInstance().getApplicationContext()).initialize();
				return new RemindProvider(ABApplication.getInstance().getApplicationContext()).initialize() && learnReady;
			}
		};
	}
}
