package net.drarazo.mama.huaiyun.util;

import com.bratetor.mama.common.util.PregnancyDateUtils;

/**
 * Lays out hint and advice text for reading: each paragraph is indented.
 */
public final class WeekHintFormatter {

	private WeekHintFormatter() {
	}

	/**
	 * Null gives an empty text.
	 */
	public static CharSequence format(String content) {
		return content == null ? "" : PregnancyDateUtils.indentParagraphs(content);
	}
}
