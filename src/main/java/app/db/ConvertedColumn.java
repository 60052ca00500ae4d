package app.db;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares a {@link PropertyConverter} between an entity field and its database value.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface ConvertedColumn {
    /**
     * Class that converts between field values and database values.
     */
    Class<? extends PropertyConverter> converter();

    /**
     * Database type for values (e.g. Integer, String)
     */
    Class columnType();
}
