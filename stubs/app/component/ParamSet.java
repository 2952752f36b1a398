// Plain stand-in for the ads SDK's parameter set: values by name.
package app.component;

import java.util.HashMap;
import java.util.Map;

public class ParamSet {
    public final Map<String, c6.ParamValue> values = new HashMap<>();

    public void set(String name, c6.ParamValue value) {
        values.put(name, value);
    }
}
