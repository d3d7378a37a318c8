/*
 * Comparators for expense lists. A currency comparator orders ExpenseCurrency values
 * alphabetically by country name. A type comparator orders ExpenseType values by usage count, with
 * names breaking ties. Both compare text with Collator.getInstance, which is fetched on every
 * comparison and uses the default locale, so order follows the device language.
 */
package sorting;

import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency;
import com.torrinex.blue.domain.integration.expense.model.ExpenseType;

import java.io.File;
import java.text.Collator;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

/**
 * One comparator for two orders, chosen by mode. Any mode other than 1 sorts ExpenseType values.
 */
public final class SortOrder implements Comparator {

    /**
     * Shared instances. Mode 1 compares currencies, and mode 2 falls into the default type branch.
     */
    public static final SortOrder currencyOrder = new SortOrder(1);
    public static final SortOrder typeOrder = new SortOrder(2);

    public final int mode;

    public SortOrder(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 1: {
                ExpenseCurrency currency = (ExpenseCurrency) first;
                ExpenseCurrency otherCurrency = (ExpenseCurrency) second;
                Intrinsics.checkNotNullParameter(currency, "lhs");
                Intrinsics.checkNotNullParameter(otherCurrency, "rhs");
                String countryName = currency.getCountryName();
                String otherCountryName = otherCurrency.getCountryName();

                return Collator.getInstance().compare(countryName, otherCountryName);
            }
            default: {
                ExpenseType type = (ExpenseType) first;
                ExpenseType otherType = (ExpenseType) second;
                Intrinsics.checkNotNullParameter(type, "lhs");
                Intrinsics.checkNotNullParameter(otherType, "rhs");

                // most used first, then by name
                int result = (int) (otherType.getTimesUsed() - type.getTimesUsed());
                if (result == 0) {
                    String name = type.getName();
                    String otherName = otherType.getName();
                    // Only equal counts reach the name comparison. For example, two types used 4
                    // times each are ordered by name.
                    result = Collator.getInstance().compare(name, otherName);
                }

                return result;
            }
        }
    }
}
