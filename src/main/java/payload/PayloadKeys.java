package payload;

import za.m_2;

/**
 * Holds the JSON keys used in rich push message payload.
 */
public final class PayloadKeys {
	/**
	 * Each value must match the payload's JSON key spelling exactly, since JSON keys are
	 * case-sensitive, so changing a value changes which payload field it names.
	 */
	@m_2 private static final String KEY_REMIND_AFTER_HOURS = "remindAfterHours";
	@m_2 private static final String KEY_REMIND_TOMORROW_AT = "remindTomorrowAt";
	@m_2 private static final String KEY_APP_NAME_COLOR = "appNameColor";
	@m_2 private static final String KEY_SHOW_HEADER = "showHeader";
	@m_2 private static final String KEY_DISMISS_CTA = "dismissCta";
	@m_2 private static final String KEY_SCALE_TYPE = "scaleType";
	@m_2 private static final String KEY_CC = "cc";
	@m_2 private static final String KEY_CI = "ci";
	@m_2 private static final String LOG_TAG = "RichPush_6.3.0_PayloadParser";
	@m_2 private static final String ANDROID_NAMESPACE = "android";
	@m_2 private static final String KEY_INDICATOR_COLOR = "indicatorColor";
	@m_2 private static final String KEY_SHOW_LARGE_ICON = "showLargeIcon";
	@m_2 private static final String KEY_DEFAULT_ACTIONS = "defaultActions";
	@m_2 private static final String VALUE_COLLAPSED = "collapsed";
	@m_2 private static final String VALUE_EXPANDED = "expanded";
	@m_2 private static final String KEY_TYPE = "type";
	@m_2 private static final String KEY_ID = "id";
	@m_2 private static final String KEY_CONTENT = "content";
	@m_2 private static final String KEY_STYLE = "style";
	@m_2 private static final String KEY_BG_COLOR = "bgColor";
	@m_2 private static final String KEY_PROP = "prop";
	@m_2 private static final String KEY_PROPS = "props";
	@m_2 private static final String KEY_PROP1 = "prop1";
	@m_2 private static final String KEY_COLOR = "color";
	@m_2 private static final String KEY_WIDGETS = "widgets";
	@m_2 private static final String KEY_ACTIONS = "actions";
	/**
	 * This is the only key visible outside this class. As a compile-time constant it is copied
	 * into the classes that use it, so a changed value needs them recompiled.
	 */
	@m_2 public static final String KEY_CARDS = "cards";
	@m_2 private static final String KEY_ACTION_BUTTON = "actionButton";
	@m_2 private static final String KEY_AUTO_START = "autoStart";
	@m_2 private static final String KEY_NAME = "name";
	@m_2 private static final String KEY_VALUE = "value";
	@m_2 private static final String KEY_VALUE_OF = "valueOf";
	@m_2 private static final String KEY_KV_PAIRS = "kvPairs";
	@m_2 private static final String KEY_MESSAGE = "message";
}
