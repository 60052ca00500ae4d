package app.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Plain holder with no checks: any name, including null, and any orientation value are stored and
 * returned unchanged.
 */
public final class ConfigChangeMeta {

	/**
	 * Stores the name of the activity.
	 */
	@Nullable
	private String activityName;

	/**
	 * Stores the orientation of the activity.
	 */
	private int activityOrientation = -1;

	/**
	 * Returns the name of the activity.
	 *
	 * @return The name of the activity.
	 */
	@Nullable
	public final String getActivityName() {
		return activityName;
	}

	/**
	 * Returns the orientation of the activity.
	 *
	 * @return The orientation of the activity.
	 */
	public final int getActivityOrientation() {
		// Returns -1 until setActivityOrientation is called.
		return activityOrientation;
	}

	/**
	 * Sets the name of the activity.
	 *
	 * @param activityName The name of the activity.
	 */
	public final void setActivityName(@Nullable String activityName) {
		this.activityName = activityName;
	}

	/**
	 * Sets the orientation of the activity.
	 *
	 * @param activityOrientation The orientation of the activity.
	 */
	public final void setActivityOrientation(int activityOrientation) {
		this.activityOrientation = activityOrientation;
	}

	@NotNull
	@Override
	public String toString() {
		// An unset name prints as "null".
		return "ConfigChangeMeta(" +
				"activityName=" + activityName +
				", activityOrientation=" + activityOrientation +
				')';
	}
}
