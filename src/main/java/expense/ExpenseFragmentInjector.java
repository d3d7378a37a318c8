package expense;

/**
 * The generated component implements this; HiltExpenseMetadataFragment casts to it to inject
 * itself.
 */
public interface ExpenseFragmentInjector {
    void injectFragment(ExpenseMetadataFragment fragment);
}
