/*
 * Injection contract that BaseExpenseCurrencyFragment casts its generated component to.
 */
package app.expense2;

public interface ExpenseCurrencyInjector {
    void inject(ExpenseCurrenciesBottomSheet fragment);
}
