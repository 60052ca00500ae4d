/*
 * Holds one tab's display state: a title, enabled and selected flags, and int values for the
 * enabled and disabled icons. All fields are set in the constructor and can be changed later
 * through setters. Implementing Serializable lets a tab go through Java serialization; each field
 * is a String, boolean or int, so the default form covers them.
 */
package com.zalderex.utils;

import java.io.Serializable;

public class CustomTab implements Serializable {

    private String tabTitle;
    private boolean isEnabled;
    private int enabledIcon;
    private int disabledIcon;
    private boolean isSelected;

    public CustomTab(String tabTitle, boolean isEnabled, int enabledIcon, int disabledIcon, boolean isSelected) {
        this.tabTitle = tabTitle;
        this.isEnabled = isEnabled;
        this.enabledIcon = enabledIcon;
        this.disabledIcon = disabledIcon;
        this.isSelected = isSelected;
    }

    public int getDisabledIcon() {
        return disabledIcon;
    }

    public int getEnabledIcon() {
        return enabledIcon;
    }


    public String getTabTitle() {
        return tabTitle;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setDisabledIcon(int disabledIcon) {
        this.disabledIcon = disabledIcon;
    }

    /**
     * setEnabled and setSelected change their flags independently; nothing here stops a disabled
     * tab from also being selected.
     */
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setEnabledIcon(int enabledIcon) {
        this.enabledIcon = enabledIcon;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }
}
