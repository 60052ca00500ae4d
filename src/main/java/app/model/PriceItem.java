/*
 * Holds one priced item (name, brand, code, category, price and a taxable flag) and formats a
 * one-line name-and-price label from it.
 */
package app.model;

import com.zalderex.utils.StringUtil;

import java.io.Serializable;

public class PriceItem implements Serializable {
    public String name;
    public String brand;
    public String code;
    public String category;
    /**
     * Only price is private; the other fields are public and can be written directly as well as
     * through the setters.
     */
    private double price;
    public boolean taxable;

    /**
     * Clears the text fields and zeroes the price, but taxable keeps its current value.
     */
    public void reset() {
        name = null;
        brand = null;
        code = null;
        category = null;
        price = 0;
    }

    /**
     * Price formatting is delegated to StringUtil with the flags shown, and a null name prints as
     * "null".
     */
    public String describe() {
        return getName() + " - " + StringUtil.getFormattedStringPrice(getPrice(), false, true, false);
    }

    public String getCode() {
        return code;
    }

    public String getBrand() {
        return brand;
    }

    public double getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public boolean isTaxable() {
        return taxable;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTaxable(boolean taxable) {
        this.taxable = taxable;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }


}
