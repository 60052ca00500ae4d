/*
 * Non-instantiable holder that nests one int constant in an equally non-instantiable class.
 */
package app.ids;

public final class ViewIds {

    private ViewIds() {
    }

    public static final class ViewIdsNested {
        public static final int id = 2131299315;

        private ViewIdsNested() {
        }
    }
}
