/*
 * Groups integer resource ids into nested holder classes whose private constructors block
 * instantiation; the Styleable arrays come with index constants that point into them.
 */
package app.resources2;

/**
 * Resource identifiers
 */
public final class AppResources {
    private AppResources() { }

    /**
     * Attribute resource ids
     */
    public static final class Attr {
        private Attr() { }

        public static final int attrOne = 2130772006;
    }

    /**
     * Drawable resource ids
     */
    public static final class Drawable2 {
        private Drawable2() { }

        public static final int drawableOne = 2130837507;
        public static final int drawableTwo = 2130837508;
        public static final int drawableThree = 2130837509;
        public static final int drawableFour = 2130837510;
        public static final int drawableFive = 2130837511;
        public static final int drawableSix = 2130837512;
    }

    /**
     * Id resource ids
     */
    public static final class Id {
        private Id() { }

        public static final int idOne = 2131297350;
        public static final int idTwo = 2131298800;
        public static final int idThree = 2131299320;
    }

    /**
     * Styleable attribute arrays and their indices
     */
    public static final class Styleable {
        private Styleable() { }

        /**
         * indexFirst, indexSecond and indexThird are positions 0, 1 and 2 in attrsFirst, so
         * indexThird reads 16842961.
         */
        public static final int[] attrsFirst = { 16842755, 16842960, 16842961 };
        public static final int indexFirst = 0;
        public static final int indexSecond = 1;
        public static final int indexThird = 2;

        /**
         * attrsSecond holds attrsFirst's first and third values, so altIndexSecond (1) reaches the
         * same id as indexThird (2); reordering either array breaks these indexes.
         */
        public static final int[] attrsSecond = { 16842755, 16842961 };
        public static final int altIndexFirst = 0;
        public static final int altIndexSecond = 1;
    }
}
