/*
 * The app's service registry: implementations registered at start under their interface.
 */
package service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceHub {
    private static final ServiceHub instance = new ServiceHub();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static ServiceHub getInstance() {
        return instance;
    }

    public <T> void registerService(Class<T> type, T service) {
        services.put(type, service);
    }

    /** The implementation registered under type, or null when there is none. */
    public <T> T findServiceByName(Class<T> type) {
        return type.cast(services.get(type));
    }
}
