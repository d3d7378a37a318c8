/*
 * Injection entry point that ExpenseTypeBaseFragment.inject() calls on its generated component.
 */
package app.expense.type;

public interface ExpenseTypeComponent {
    void inject(ExpenseTypesFragment fragment);
}
