/*
 * Wraps one JavaScript flag; the default enables it.
 */
package config2

internal class JavascriptConfig(val isJavascriptEnabled: Boolean) {

    /**
     * A plain class gets no generated toString, so it is written here.
     */
    override fun toString(): String = "JavascriptConfig(isJavascriptEnabled=$isJavascriptEnabled)"

    companion object {
        @JvmStatic
        fun defaultConfig(): JavascriptConfig = JavascriptConfig(true)
    }
}
