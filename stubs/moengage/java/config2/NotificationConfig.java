// Stand-in for the engagement SDK's notification configuration (not served), in the form the app
// builds it: two icon drawables, a colour resource and three flags.
package config2;

public final class NotificationConfig {

    public final int smallIcon;
    public final int largeIcon;
    public final int notificationColor;
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;

    public NotificationConfig(int smallIcon, int largeIcon, int notificationColor,
                              boolean flag1, boolean flag2, boolean flag3) {
        this.smallIcon = smallIcon;
        this.largeIcon = largeIcon;
        this.notificationColor = notificationColor;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
    }
}
