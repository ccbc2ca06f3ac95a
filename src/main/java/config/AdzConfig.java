/*
 * An ad zone: its code, its type and its custom parameters, which are never null.
 */
package config;

import java.util.HashMap;
import java.util.Map;

public class AdzConfig {
    public String adzCode;
    public int adzType;
    public final Map<String, String> customParams = new HashMap<>();

    public AdzConfig(String adzCode, int adzType) {
        this.adzCode = adzCode;
        this.adzType = adzType;
    }
}
