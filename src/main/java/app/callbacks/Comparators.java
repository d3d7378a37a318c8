package app.callbacks;

import com.torrinex.blue.domain.integration.expense.model.ExpenseCurrency;
import com.torrinex.blue.domain.integration.expense.model.ExpenseType;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders of the expense pickers, besides those in sorting.SortOrder: the popular currencies (most
 * used first, then by country name) and the full type list (by name). Names compare by the default
 * locale's rules.
 */
public final class Comparators {

    public static final Comparator<ExpenseCurrency> popularCurrencyOrder = (currency, otherCurrency) -> {
        int result = Long.compare(otherCurrency.getTimesUsed(), currency.getTimesUsed());
        if (result == 0) {
            result = Collator.getInstance().compare(currency.getCountryName(), otherCurrency.getCountryName());
        }
        return result;
    };

    public static final Comparator<ExpenseType> typeListOrder =
            (type, otherType) -> Collator.getInstance().compare(type.getName(), otherType.getName());

    private Comparators() {
    }
}
