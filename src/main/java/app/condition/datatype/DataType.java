package app.condition.datatype;

/**
 * A value of a condition filter's data type, compared with the value the campaign expects.
 *
 * @param <T> the type of the value.
 */
public interface DataType<T> {

    T getValue();

    boolean isEqual(T expected);
}
