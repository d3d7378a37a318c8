/*
 * Interface through which the company-removal activity receives injection.
 */
package company.description;

import com.torrinex.blue.companies.remove.RemoveCompanyActivity;

public interface RemoveCompanyComponent {
    void inject(RemoveCompanyActivity activity);
}
