/*
 * Holds a single non-null string constant; the class has no other state or behavior.
 */
package app.campaigns;

import org.jetbrains.annotations.NotNull;

public final class CampaignsConstants {
	@NotNull
	public static final String CAMPAIGNS_PREFIX = "CAMPAIGNS_CORE_1.3.0_";
}
