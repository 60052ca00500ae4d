/*
 * Models one form input as a serializable bean mapped by Gson, with every field exposed under a
 * snake_case JSON name so that Gson configured to honour @Expose reads and writes all of them.
 * Instances are filled by the full constructor, by the no-arg constructor plus setters, or by
 * deserialization. The helpers matchesKey, isRequired and isFilled derive answers from the stored
 * state; isRequired and isFilled tolerate null fields.
 */
package app.form;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FormField implements Serializable {


    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("required")
    private Boolean required;

    @Expose
    @SerializedName("regex")
    private String regex;

    /**
     * Primitive, so a missing JSON entry or use of the full constructor leaves it at zero.
     */
    @Expose
    @SerializedName("max_length")
    private int maxLength;

    @Expose
    @SerializedName("default_value")
    private String defaultValue;

    @Expose
    @SerializedName("value")
    private String value;

    /**
     * Starts as an empty list, but the full constructor and setOptions replace it with whatever is
     * passed, including null.
     */
    @Expose
    @SerializedName("options")
    private List<FormOption> options = new ArrayList<>();
    @Expose
    @SerializedName("is_scannable")
    private Boolean isScannable;


    @Expose
    @SerializedName("scan_api")
    private Boolean scanApi;

    @Expose
    @SerializedName("display")
    private Boolean display;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Stays null unless set or deserialized; matchesKey switches its matching mode on whether this
     * list is null.
     */
    @Expose
    @SerializedName("dependent_key")
    private List<String> dependentKeys;

    /**
     * Sets every field except maxLength, title and dependentKeys, which keep their defaults of
     * zero, null and null.
     */
    public FormField(String label, String type, String key, Boolean required, String regex, String defaultValue, String value, List<FormOption> options,Boolean isScannable, Boolean scanApi, Boolean display) {
        this.label = label;
        this.type = type;
        this.key = key;
        this.required = required;
        this.regex = regex;
        this.defaultValue = defaultValue;
        this.value = value;
        this.options = options;
        this.isScannable = isScannable;
        this.scanApi = scanApi;
        this.display = display;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Leaves options as an empty list and every other field at its default, giving Gson and
     * setter-based code an instance to fill.
     */
    public FormField(){

    }
    public String getDefaultValue() {
        return defaultValue;
    }

    public List<String> getDependentKeys() {
        return dependentKeys;
    }

    public Boolean getDisplay() {
        return display;
    }

    public String getKey() {

        return key;
    }

    public String getLabel() {
        return label;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public List<FormOption> getOptions() {
        return options;
    }

    public String getRegex() {
        return regex;
    }

    public Boolean getRequired() {
        return required;
    }

    public Boolean getScanApi() {
        return scanApi;
    }

    public Boolean getIsScannable(){
        return isScannable;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }


    /**
     * With dependentKeys null, compares the argument with this field's own key ignoring case;
     * otherwise checks dependentKeys with exact, case-sensitive equality and ignores the own key.
     * For example, with key "Email" and no dependents, matchesKey("email") is true; with
     * dependentKeys ["email"], matchesKey("Email") is false.
     */
    public boolean matchesKey(String key){
        if(dependentKeys == null){
            return getKey().equalsIgnoreCase(key);
        }
        return dependentKeys.contains(key);

    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDependentKeys(List<String> dependentKeys) {
        this.dependentKeys = dependentKeys;
    }

    public void setDisplay(Boolean display) {
        this.display = display;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setOptions(List<FormOption> options) {
        this.options = options;
    }

    public void setRegex(String regex) {
        this.regex = regex;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public void setScanApi(Boolean scanApi) {
        this.scanApi = scanApi;
    }
    public void setIsScannable(Boolean isScannable) {
        this.isScannable = isScannable;
    }

    /**
     * Turns the nullable Boolean into a primitive: null and FALSE both yield false.
     */
    public boolean isRequired() {
        return Boolean.TRUE.equals(required);
    }

    /**
     * True only for a non-null value with at least one non-whitespace character, so "  " counts as
     * unfilled.
     */
    public boolean isFilled() {
        return value != null && !value.trim().isEmpty();
    }
}
