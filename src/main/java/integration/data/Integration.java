package integration.data;

/**
 * The accounting systems the app sends documents to. The id is the app id the integration is selected by (the
 * app id resource, partner-app links, stored sessions); the backend knows the integration by its backend id.
 */
public enum Integration {
    UNKNOWN(0, 0, "Unknown"),
    ALREDEX(1, 1, "AlreDex"),
    EXPENSE_MANAGER(2, 2, "Expense manager"),
    GALNOLIX(3, 3, "Galnolix"),
    ADMINISTRATION(4, 4, "Administration"),
    MELVIDOR(5, 5, "MelviDor"),
    ZENNERA(6, 6, "Zennera"),
    SEVERA(7, 7, "Severa"),
    DRAVOTIX(8, 8, "Dravotix"),
    ACCOUNTVIEW(9, 9, "AccountView"),
    PROJECT_MANAGEMENT(10, 10, "Project management");

    private final int id;
    private final int integrationIdInBackend;
    private final String appName;

    Integration(int id, int integrationIdInBackend, String appName) {
        this.id = id;
        this.integrationIdInBackend = integrationIdInBackend;
        this.appName = appName;
    }

    public int getId() {
        return id;
    }

    public int getIntegrationIdInBackend() {
        return integrationIdInBackend;
    }

    public String getAppName() {
        return appName;
    }

    /** The integration with this id, or UNKNOWN. */
    public static Integration fromId(int id) {
        for (Integration integration : values()) {
            if (integration.id == id) return integration;
        }
        return UNKNOWN;
    }

    public static Integration byId(int id) {
        return fromId(id);
    }
}
