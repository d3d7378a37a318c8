/*
 * Exposes integrations by index, with a title and description, and keeps which one is selected.
 */
package integration.data;

public interface IntegrationDataManager {
    Integration getItem(int index);
    int getCount();
    String getTitle();
    String getDescription();
    void refresh();
    void select(int index);
    int getSelectedId();
    Integration getSelectedItem();
}
