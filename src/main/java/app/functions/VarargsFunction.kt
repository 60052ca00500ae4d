package app.functions

import kotlin.jvm.internal.FunctionBase

/**
 * A function that takes a variable number of arguments and returns a result.
 *
 * @param R the return type of the function.
 */
@SinceKotlin("1.3")
public interface VarargsFunction<out R> : Function<R>, FunctionBase<R> {
    /**
     * The number of arguments the function accepts.
     */
    override val arity: Int

    /**
     * Invokes the function with the specified arguments.
     *
     * @param args the arguments to pass to the function.
     * @return the results of calling the function with the arguments.
     */
    public operator fun invoke(vararg args: Any?): R
}
