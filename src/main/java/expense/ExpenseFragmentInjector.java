/*
 * Injects an expense metadata fragment of any binding and view-model types.
 */
package expense;

public interface ExpenseFragmentInjector {
    void injectFragment(app.expense.metadata.ExpenseMetadataBaseFragment<?, ?> fragment);
}
