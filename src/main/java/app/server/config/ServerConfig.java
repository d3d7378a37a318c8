/*
 * Exposes a server's developer flag, URL, environment and name through getters.
 */
package app.server.config;

public interface ServerConfig {
    boolean isDeveloper();
    String getUrl();
    String getEnvironment();
    String getName();
}
