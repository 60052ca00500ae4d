package config2

import kotlinx.serialization.Serializable

/**
 * Equality, hashing and copy use only the two constructor values; names added to activityNames
 * later are ignored by them.
 */
@Serializable
data class InAppConfig(
    val optOutActivities: List<String>,
    val isShowInAppInNewActivityEnabled: Boolean,
) {
    // Serialized as an optional field; seeded from optOutActivities and the default activity names.
    private val activityNames: MutableSet<String> = mutableSetOf()

    /**
     * Runs after activityNames is initialized above; the set drops names repeated across the
     * opt-out list and the defaults.
     */
    init {
        activityNames.addAll(optOutActivities)
        activityNames.addAll(DefaultActivityNames.get())
    }

    companion object {
        @JvmStatic
        fun defaultConfig(): InAppConfig =
            InAppConfig(ConfigDefaults.getDefaultOptOutActivities(), false)
    }

    /**
     * Showing in-app messages in a new activity stays off.
     */
    constructor(optOutActivities: List<String>) : this(optOutActivities, false)

    constructor(isShowInAppInNewActivityEnabled: Boolean) : this(
        optOutActivities = ConfigDefaults.getDefaultOptOutActivities(),
        isShowInAppInNewActivityEnabled = isShowInAppInNewActivityEnabled
    ) {}

    /**
     * @param optOutActivityList classes whose names are used as the opt-out activities
     */
    @Deprecated(
        message = "This function is deprecated and will be removed in 16.00.00",
        ReplaceWith("InAppConfig(List<String>, isShowInAppInNewActivityEnabled")
    )
    /**
     * A null set gives an empty opt-out list, so only the default names apply.
     */
    constructor(
        optOutActivityList: Set<Class<*>>?,
        isShowInAppInNewActivityEnabled: Boolean
    ) : this(optOutActivityList?.map { clazz -> clazz.name } ?: emptyList(), isShowInAppInNewActivityEnabled)

    /**
     * @param optOutActivityList classes whose names are used as the opt-out activities
     */
    @Deprecated(
        message = "This function is deprecated and will be removed in 16.00.00",
        ReplaceWith("InAppConfig(List<String>")
    )
    constructor(
        optOutActivityList: Set<Class<*>>?,
    ) : this(optOutActivityList?.map { clazz -> clazz.name } ?: emptyList(), false)

    /**
     * @param clazz class whose name is added to the activity names
     */
    @Deprecated(
        message = "This function is deprecated and will be removed in 16.00.00",
        ReplaceWith("InAppConfig.addScreenNames(String")
    )
    fun addClass(clazz: Class<*>) {
        activityNames.add(clazz.name)
    }

    /**
     * @param className added to the activity names
     */
    fun addClassName(className: String) {
        // Adding a name already present has no effect.
        activityNames.add(className)
    }

    /**
     * @param classNames added to the activity names
     */
    fun addClassNames(classNames: List<String>) {
        for (clazz in classNames) {
            activityNames.add(clazz)
        }
    }

    /**
     * @param clazzSet classes whose names are added to the activity names
     */
    @Deprecated(
        message = "This function is deprecated and will be removed in 16.00.00",
        ReplaceWith("InAppConfig.addScreenNames(List<String>")
    )
    fun addClassSet(clazzSet: Set<Class<*>>) {
        for (cls in clazzSet) {
            this.activityNames.add(
                cls.name
            )
        }
    }

    /**
     * Returns the backing set itself, so later add calls are visible through it.
     */
    fun getActivityNames(): Set<String> = activityNames
}
